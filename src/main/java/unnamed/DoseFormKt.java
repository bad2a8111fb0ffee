package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * The overview's manual-dose form (its restart lambda is ComposableContent kind 22): the form's
 * entry (ManualDoseEntry.content); a logged dose goes to onResult with the form's close.
 */
public final class DoseFormKt {
    private DoseFormKt() {
    }

    public static void doseForm(ManualDoseForm form, Function2 onResult, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(1487129316);
        ManualDoseEntry.content(form, onResult, modifier, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContent(form, onResult, modifier, (byte) 22));
        }
    }
}
