package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function1;

/**
 * The overview's filter sheet (its restart lambda is ComposableContent kind 18): while the selection
 * model has it open, a sheet with the filter chips (ComposableContent kind 20); a toggled chip hands
 * the new choice to onChange.
 */
public final class FilterSheetKt {
    private FilterSheetKt() {
    }

    public static void filterSheet(SelectionModel selection, FilterState filterState, Function1 onChange, Composer composer, int changed) {
        composer = composer.startRestartGroup(-602613433);
        OverviewFilter.sheet(selection, filterState, onChange, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContent(selection, filterState, onChange, (byte) 18));
        }
    }
}
