package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The medicine list's composables whose restart lambdas are ComposableContent kinds 11 (the medicine
 * card; its body is MedicinesScreen's card) and 12 (a metric chart of the Compose analysis screen of
 * another version; the built analysis is the View one, so nothing shows it).
 */
public final class MedicineListKt {
    private MedicineListKt() {
    }

    public static void medicineCard(StateHolder3 state, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1294705262);
        MedicinesScreen.cardContent(state, modifier, onClick, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContent(state, modifier, onClick, (byte) 11));
        }
    }

    public static void metricChart(List data, String title, Function1 onSelect, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1012466094);
        ChartParts.metricChart(data, title, onSelect, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContent(data, title, onSelect, (byte) 12));
        }
    }
}
