package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Card colours for a container colour (a packed Color value); Java can't call CardDefaults.cardColors(Color...). */
object CardColorFactory {
    @JvmStatic
    @Composable
    fun containerColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))
}
