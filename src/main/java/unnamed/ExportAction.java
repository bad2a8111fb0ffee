package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An export item of the options menu (SettingsScreenContent kind 0): its data's export handler
 * with the format, by kind: 0 events as PDF, 1 events as CSV, 2 medicines as PDF, 3 medicines as
 * CSV (the handler gets true for CSV).
 */
public final class ExportAction implements Function0 {
    public final Function1 handler;
    public final byte kind;

    public ExportAction(Function1 handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.handler.invoke(this.kind % 2 == 1);
    }
}
