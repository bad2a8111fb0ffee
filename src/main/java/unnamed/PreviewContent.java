package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * The preview of the statistics chart (ComposeLambda kind 10 restarts it): the chart of the sample
 * data (ComposeLambda kind 21) in the app's theme.
 */
public final class PreviewContent {
    private PreviewContent() {
    }

    public static void show(int changed, Composer composer) {
        composer.startReplaceGroup(-1913410133);
        AppThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1913410134, true, new ComposeLambda((byte) 21), composer, 54), composer, 6);
        composer.endReplaceGroup();
    }
}
