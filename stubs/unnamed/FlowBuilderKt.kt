package unnamed

import androidx.compose.ui.materialize
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Stand-in for statics that R8 folded together under this name: kotlin.time's internal convertDurationUnit, compose-ui's materialize(Modifier). */
object FlowBuilderKt {
    /** compose-ui's materialize(Modifier). */
    @JvmStatic
    fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)

    @JvmStatic
    fun convertUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        val sourceInTargets = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        if (sourceInTargets > 0) return value * sourceInTargets
        val otherInThis = sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
        return value / otherInThis
    }
}
