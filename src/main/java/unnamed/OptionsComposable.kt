package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.torterix.medtimer.R

/** The options menu's version item's text (SettingsScreenContent kind 0, kind 7 here): "Version" and the app's version. */
class OptionsComposable(@JvmField val options: AppOptionsActions, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeIn(composer) { Text(stringResource(R.string.version, options.version)) }
    }
}
