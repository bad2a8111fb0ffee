package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle

/**
 * The app's theme as its composables read it through ThemeLocals.localTheme: the colours (Material
 * colours and the app's own), the text styles and the motion. Colours are packed Color values
 * (Color.value as a long), the form that the Java composables pass on.
 */
class AppTheme(
    @JvmField val colors: AppColors,
    @JvmField val typography: AppTypography,
    @JvmField val motion: AppMotion,
) {
    /** The overview and the dialogs read the divider colour as `scheme.dividerColor`. */
    @JvmField val scheme: AppColors = colors
}

/** The colours that the app's composables read. */
class AppColors(scheme: ColorScheme) {
    @JvmField val primary: Long = scheme.primary.packed()
    @JvmField val onPrimary: Long = scheme.onPrimary.packed()
    @JvmField val primaryContainer: Long = scheme.primaryContainer.packed()
    @JvmField val onPrimaryContainer: Long = scheme.onPrimaryContainer.packed()
    @JvmField val accent: Long = scheme.tertiary.packed()
    @JvmField val contentColor: Long = scheme.onSurface.packed()

    /** Statistics: the text of a chart's legend. */
    @JvmField val legendTextColor: Long = scheme.onSurfaceVariant.packed()

    /** Overview event card: an event to act on (highlighted) and any other event. */
    @JvmField val activeColor: Long = scheme.secondaryContainer.packed()
    @JvmField val inactiveColor: Long = scheme.surfaceContainerHigh.packed()

    /** Statistics: the cards of the charts and the pie of a period without doses. */
    @JvmField val cardColor: Long = scheme.surfaceContainerLow.packed()
    @JvmField val emptyChartColor: Long = scheme.outlineVariant.packed()

    /** Filter chips / segmented choices. */
    @JvmField val selectedContainer: Long = scheme.secondaryContainer.packed()
    @JvmField val selectedContent: Long = scheme.onSecondaryContainer.packed()
    @JvmField val unselectedContent: Long = scheme.onSurfaceVariant.packed()

    @JvmField val dividerColor: Long = scheme.outlineVariant.copy(alpha = 0.6f).compositeOver(scheme.surface).packed()
}

/** The text styles that the app's composables read. */
class AppTypography(typography: Typography) {
    @JvmField val titleStyle: TextStyle = typography.titleMedium
    @JvmField val bodyStyle: TextStyle = typography.bodyMedium
    @JvmField val bodyText: TextStyle = typography.bodyMedium
    @JvmField val labelStyle: TextStyle = typography.labelMedium

    /** A list row's title and its second line. */
    @JvmField val primaryTextStyle: TextStyle = typography.bodyLarge
    @JvmField val secondaryTextStyle: TextStyle = typography.bodyMedium
}

/** The motion of the app's animated parts (overview action menu). */
class AppMotion {
    fun <T> defaultSpec(): FiniteAnimationSpec<T> = spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow)
}

private fun Color.packed(): Long = value.toLong()

/** The app's theme: Material 3 (light or dark as the system is) with the app's values provided to the content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val scheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = scheme) {
        val typography = MaterialTheme.typography
        val theme = remember(scheme, typography) { AppTheme(AppColors(scheme), AppTypography(typography), AppMotion()) }
        CompositionLocalProvider(ThemeLocals.localTheme provides theme, content = content)
    }
}
