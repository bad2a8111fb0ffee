@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.view.View
import androidx.compose.foundation.lazy.layout.PrefetchRequest
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.text.AnnotatedString

/*
 * Stand-ins for the library internals that the library kinds of SwitchingComposable (a merged class)
 * hold inlined: the lazy layout's prefetch and item reuse (case 0), a canvas' draw inputs (1), a card
 * (2), a chip's label (3), the text field cursor (default); and the parts of the Compose analysis
 * screen's levels selector (5), a screen that stays out of the build beside the built View analysis.
 * Nothing in the app creates those kinds. Each holds only the members they use.
 */

/** The lazy layout's item content factory (foundation's LazyLayoutItemContentFactory). */
class ItemContentFactory(@JvmField val saveableStateHolder: SaveableStateHolder, @JvmField val itemProvider: () -> Any?)

/** The lazy layout's slot reuse policy (foundation's LazyLayoutItemReusePolicy). */
class ReusePolicy(@JvmField val factory: ItemContentFactory) : SubcomposeSlotReusePolicy {
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) = slotIds.clear()
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?) = slotId == reusableSlotId
}

/** The prefetch scheduler used under Robolectric, and the one of a view (foundation's AndroidPrefetchScheduler). */
class TestPrefetchScheduler : PrefetchScheduler {
    override fun schedulePrefetch(prefetchRequest: PrefetchRequest) {}
}

class ViewPrefetchScheduler(@JvmField val view: View) : PrefetchScheduler {
    override fun schedulePrefetch(prefetchRequest: PrefetchRequest) {}
}

/** Effect and draw lambdas (the prefetch effect, kind 4; a canvas' draw, kind 8). */
class MedicineLambda(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

/** The lazy layout's measure policy lambda (kind 14). */
class ReminderLambda(@JvmField val factory: ItemContentFactory, @JvmField val policy: Any?, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = null
}

/** The stability flags of the lazy layout's parameters. */
object LazyLayoutSupport {
    @JvmField
    val stable = 0
}

/** The traversable prefetch modifier element. */
class TraversablePrefetchElement(@JvmField val state: Any?) : Modifier.Element

/** A canvas' draw inputs. */
class DrawTarget
class DrawAttributes
class DrawOptions

/** A card's state and its body. */
class CardState

object Card {
    @JvmField
    val stable = 0

    @JvmStatic
    fun show(state: CardState, colors: Any?, modifier: Modifier, border: Any?, shape: Any?, elevation: Float, composer: Composer, changed: Int, defaults: Int) {}
}

/** A chip's label scope and chip scope, and the chip's body. */
class LabelScope
class ChipScope

object Switches {
    @JvmField
    val DEFAULT: Switches = this

    fun render(label: String, selected: Boolean, scope: ChipScope, trailing: Any?, onDelete: Any?, composer: Composer, changed: Int) {}
}

/** The analysis screen's levels selector: the change of the selected level, and the selector. */
class SelectionAction(@JvmField val actions: NotificationActions, @JvmField val onSelect: Any?, @JvmField val scrollState: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

object LevelSelector {
    @JvmStatic
    fun show(selected: Int, onChange: (Any?) -> Any?, modifier: Modifier?, visible: Boolean, composer: Composer, changed: Int) {}
}

/** The text cursor: its brush's colour (16: unspecified), the blink setting, animation, blink effect and drawer (the field's value: TextLayoutState). */
class ErrorHolder(@JvmField val color: Long)

object CompositionLocals {
    @JvmField
    val cursorBlinkEnabled = compositionLocalOf { true }
}

class CursorAnimation(@JvmField val blinkEnabled: Boolean)

class EffectLambda(@JvmField val animation: CursorAnimation, completion: Any?, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = null
}

class CursorDrawer(@JvmField val animation: CursorAnimation, @JvmField val offsetMapping: Any?, @JvmField val value: TextLayoutState,
                   @JvmField val state: InputState, @JvmField val brush: ErrorHolder) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
