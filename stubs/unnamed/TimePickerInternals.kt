package unnamed

/*
 * Stand-ins for Material's package-private time picker internals that ButtonCheckListener kinds 1 /
 * default (the AM / PM toggle) reach: the picker's time model, its text-input presenter, the
 * picker view and its period selector.
 */

/** The picker's time (TimeModel): its AM / PM period. */
class PeriodModel {
    @JvmField
    var period = 0

    fun setPeriod(period: Int) {
        this.period = period
    }
}

/** The picker's text input (TimePickerTextInputPresenter) and the clock's period selector. */
class PeriodInput(@JvmField val time: PeriodModel)
class PeriodSelector(@JvmField val time: PeriodModel)

/** The clock face view (TimePickerView): its period selector once attached. */
class TimePickerView(@JvmField val C: PeriodSelector?) {
    companion object {
        @JvmField
        val F = 0
    }
}
