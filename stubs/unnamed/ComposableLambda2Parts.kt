package unnamed

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.TextPaint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/*
 * Stand-ins for the library internals that the library kinds of ComposableLambda2 (a merged class)
 * hold inlined: an action's content (kind 1), a swipe box's actions (3), an options menu's entries
 * (9), an animated packed value (10), the typeface of a span (11), a press gesture (default); and
 * the Compose calendar's day card (kind 2), a screen that stays out of the build beside the built
 * View calendar. Nothing in the app creates those kinds. Each holds only the members they use.
 */

/** An action and its mapping to its content. */
class ActionHolder

object ActionMappers {
    @JvmField
    val mapper = ActionMappers

    fun map(holder: ActionHolder): Any? = holder
}

object ContentRenderers {
    @JvmStatic
    fun render(value: Any?, content: Any?, composer: Composer, changed: Int) {}
}

/** A swipe box's state and the builder of its actions. */
class ItemLayout

class ArrayHolder {
    @JvmField
    val items = ArrayList<Any?>()

    fun show(state: ItemLayout, composer: Composer, changed: Int) {}
}

/** An options menu's entries: label resource and value. */
class IndexedWord(@JvmField val first: Any?, @JvmField val second: Any?)

object ComposeConstants {
    @JvmField
    val OPTIONS: List<IndexedWord> = emptyList()
}

class IntLambda(@JvmField val labelId: Int, @JvmField val kind: Byte)

class MenuAction(@JvmField val onSelect: Any?, @JvmField val value: Int, @JvmField val menuState: MutableState<*>, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}

/** A boxed packed (inline-class) value, its vector converter, and an Animatable's state. */
class FlowValue(@JvmField val packed: Long) {
    companion object {
        @JvmField
        val CONVERTER: TwoWayConverter<FlowValue, AnimationVector2D> = TwoWayConverter(
            { AnimationVector2D(java.lang.Float.intBitsToFloat((it.packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(it.packed.toInt())) },
            { FlowValue((it.v1.toRawBits().toLong() shl 32) or (it.v2.toRawBits().toLong() and 0xFFFFFFFFL)) },
        )

        @JvmStatic
        fun state(animatable: Animatable<*, *>): AnimationState<*, *> = AnimationState(CONVERTER, animatable.value as FlowValue)
    }
}

/** The effect that animates toward the target, and the reader over the animation's state. */
class AnimationTarget(@JvmField val target: State<*>, @JvmField val animated: Animatable<*, *>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = null
}

class ModifierFromState(@JvmField val state: AnimationState<*, *>, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** A span's font: family, weight, style and synthesis (unboxed), the resolved typeface and the cache (its resolver: FontInternals' FontResolver). */
class FontFamilyRef
class FontWeightValue {
    companion object {
        @JvmField
        val NORMAL = FontWeightValue()
    }
}
class FontStyleValue(@JvmField val value: Int)
class FontSynthesisValue(@JvmField val value: Int)
class SpanStyleData(@JvmField val fontFamily: FontFamilyRef?, @JvmField val fontWeight: FontWeightValue?,
                    @JvmField val fontStyle: FontStyleValue?, @JvmField val fontSynthesis: FontSynthesisValue?)
open class ResolvedTypeface(@JvmField val value: Any?)
class TypefaceNode(@JvmField val resolved: ResolvedTypeface, @JvmField val previous: TypefaceNode?) {
    @JvmField
    val typeface: Any? = resolved.value
}
class TypefaceHolder(@JvmField val fontResolver: Any) {
    @JvmField
    var resolvedTypefaces: TypefaceNode? = null
}
class TypefaceSpanCompat(private val typeface: Typeface, @JvmField val kind: Byte) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

/** A press gesture: its callback, the pressed state's disposer and the pointer handler (its key: CoroutineStateMachineParts' PreferenceValue). */
class GestureCallback
class ProvidedKey(@JvmField val state: MutableState<*>, @JvmField val key: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
class PointerHandler(@JvmField val scope: CoroutineScope, @JvmField val pressed: MutableState<*>, @JvmField val key: Any?, @JvmField val callback: State<*>) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = null
}

/** The Compose calendar's card of a day's events (kind 2) and its click. */
object DayEventsCard {
    @JvmStatic
    fun dayCard(date: java.time.LocalDate?, modifier: androidx.compose.ui.Modifier, onClick: Any?, colors: Any?, tag: String, shape: Any?,
                content: Any?, composer: Composer, changed: Int, defaults: Int) {}
}

