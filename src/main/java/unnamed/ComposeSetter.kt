package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Sets a property of the layout node (a ComposeUiNode setter such as ComposeUiNode.Companion.getSetModifier()) that the composer is emitting, as Compose's Layout does with
 * Updater.set: only when inserting or when the value differs from the remembered one. Java can't
 * call Updater.set itself (Updater is an inline class, its members are `set-impl`).
 */
object ComposeSetter {
    @JvmStatic
    fun <T, V> set(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        Updater<T>(composer).set(value) { setter(this, it) }
    }

    /** Called after the key hash was set; in Compose 1.7.5 set() above already applied it. */
    @JvmStatic
    fun applyKeyHash(composer: Composer) {
    }

    /** Called between the key hash and the modifier (ManualDoseScreen); as applyKeyHash, nothing is left to do in 1.7.5. */
    @JvmStatic
    fun markUpdated(composer: Composer) {
    }
}
