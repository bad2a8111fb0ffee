package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.torterix.medtimer.feature.ui.overview.OverviewFragment;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable content chosen by kind (a merged class; kind 16 is ThemeProviders' sign-up content, a
 * library copy that is out of the build). Kind 24 is the overview screen's content (ComposeLambda2
 * kind 27 runs it in the app theme): the OverviewFragment, its view model and event controller, its app
 * bar actions (MultiContentLambda kind 9), the remembered "manual-dose entry shown" state and
 * the manual-dose entry (ManualDoseEntry: ManualDoseScreen kind 2) go to OverviewScreen.content.
 */
public final class CoroutineSupplier implements Function2 {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public CoroutineSupplier(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    /** The overview's manual-dose form (DoseFormKt.doseForm): a logged dose goes to OverviewFragment.onManualDoseResult. */
    private static Function2 manualDose(OverviewFragment fragment, MutableState showManualDose) {
        ManualDoseForm form = new ManualDoseForm(fragment.getActionsViewModel(), showManualDose);
        Function2 onResult = (result, close) -> {
            fragment.onManualDoseResult((ManualDoseResult) result, (Function0) close);
            return Unit.INSTANCE;
        };
        return (composer, changed) -> {
            DoseFormKt.doseForm(form, onResult, Modifier.Companion, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 24: {
                OverviewFragment fragment = (OverviewFragment) this.target;
                MutableState showManualDose = (MutableState) this.argument;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    OverviewScreen.content(fragment, fragment.getOverviewViewModel(), fragment.overviewController,
                            // The app bar's actions: MultiContentLambda kind 9 (AppBarActions with the fragment's actions).
                            (Function3) new MultiContentLambda(fragment, (byte) 9), showManualDose, manualDose(fragment, showManualDose), composer,
                            fragment.overviewDayRequests.flow, (SettingsViewModel) fragment.settingsViewModelDelegate.getValue());
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CoroutineSupplier kind " + this.kind + " is not in the build");
        }
    }
}
