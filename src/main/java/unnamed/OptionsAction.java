package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The options menu's Help (SettingsScreenContent kind 0, kind 1 here): the app's help page. */
public final class OptionsAction implements Function0 {
    public final AppOptionsActions options;
    public final byte kind;

    public OptionsAction(AppOptionsActions options, byte kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.options.showHelp(null);
        return Unit.INSTANCE;
    }
}
