package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/** Parts of the overview event card. */
object CardParts {
    /**
     * The modifier followed by one that reports where the card's icon box lies on screen, so that
     * the event's action menu can open at the icon.
     */
    @JvmStatic
    fun thenWith(modifier: Modifier, onPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.then(Modifier.onGloballyPositioned(onPositioned))
}
