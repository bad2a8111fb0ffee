package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Compose steps that the overview's Java composables call and Java can't call on the served API
 * (names mangled for inline-class parameters / results, or a remember step folded into a helper).
 */
object ComposeHelpers {
    /** `remember { MutableInteractionSource() }` on the first composition (the caller read the empty slot). */
    @JvmStatic
    fun newInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** Runs a layout's content inside the node that the caller started, then ends that node. */
    @JvmStatic
    fun emitContent(changed: Int, content: Function2<Composer, Int, Any?>, composer: Composer, endNode: Boolean) {
        content.invoke(composer, changed)
        if (endNode) composer.endNode()
    }

    /** LayoutCoordinates.localToWindow(offset) with the offsets packed as Offset's float bits. */
    @JvmStatic
    fun localToWindow(coordinates: LayoutCoordinates, offset: Long): Long {
        val local = Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
        val window = coordinates.localToWindow(local)
        return (window.x.toRawBits().toLong() shl 32) or (window.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** LayoutCoordinates.size packed as IntSize's (width in the high 32 bits, height in the low). */
    @JvmStatic
    fun size(coordinates: LayoutCoordinates): Long =
        (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)
}

/** foundation's clickable as the Java composables call it (its name is mangled for the Role parameter). */
object ModifierExtensions {
    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, role = null, onClick); the mask
     * marks the arguments not given (bit 2 enabled, bit 3 the label).
     */
    @JvmStatic
    fun clickable(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(source, indication, enabled = if (mask and 4 != 0) true else enabled, onClickLabel = if (mask and 8 != 0) null else label, onClick = onClick)
}

/** The action menu's enter / exit transitions: a fade with the theme's motion spec. */
object Transitions {
    @JvmStatic
    fun enter(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(spec)

    @JvmStatic
    fun exit(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(spec)
}
