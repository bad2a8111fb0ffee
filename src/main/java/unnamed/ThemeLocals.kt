package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition locals of the app's theme. */
object ThemeLocals {
    /** The app's theme values; AppTheme(content) provides them. */
    @JvmField
    val localTheme: ProvidableCompositionLocal<AppTheme> = staticCompositionLocalOf { error("AppTheme is not provided") }
}
