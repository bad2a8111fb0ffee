package unnamed

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

/*
 * Stand-ins for the two lambdas of compose-foundation 1.7.5's Modifier.textFieldMagnifier
 * (TextFieldSelectionManager_androidKt$textFieldMagnifier$1$1$1 and $1$2$1, package-private, so
 * Java can't name them), which MultiContentLambda kind 12 (a copy of that modifier's composed body)
 * builds. The magnifier size is kept as a PackedOffset (width in the high, height in the low 32 bits,
 * like IntSize).
 */

/** magnifierCenter: the selection magnifier's centre for the manager and the magnifier size. */
class SelectionStateLambda(
    @JvmField val manager: Any, // foundation's TextFieldSelectionManager (internal in Kotlin)
    @JvmField val size: MutableState<Any?>,
    @JvmField val kind: Byte,
) : () -> Offset {
    override fun invoke(): Offset {
        // calculateSelectionMagnifierCenterAndroid is internal (and name-mangled) in foundation
        val managerClass = Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager")
        val method = Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt")
            .getMethod("calculateSelectionMagnifierCenterAndroid-O0kMr_c", managerClass, Long::class.javaPrimitiveType)
        val packed = method.invoke(null, manager, (size.value as PackedOffset).packed) as Long
        return Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}

/** platformMagnifier: the platform magnifier at the given centre; its size goes back to the state. */
class DensityStateLambda(
    @JvmField val density: Density,
    @JvmField val size: MutableState<Any?>,
    @JvmField val kind: Byte,
) : (() -> Offset) -> Modifier {
    override fun invoke(center: () -> Offset): Modifier =
        Modifier.magnifier(
            sourceCenter = { center() },
            onSizeChanged = { dpSize ->
                val width = with(density) { dpSize.width.roundToPx() }
                val height = with(density) { dpSize.height.roundToPx() }
                size.value = PackedOffset((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))
            },
        )
}
