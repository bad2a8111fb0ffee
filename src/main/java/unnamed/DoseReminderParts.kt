package unnamed

import java.time.Instant

/*
 * Classes that DoseReminderService takes and the first commit does not hold.
 */

/**
 * Holder of two app objects. DoseReminderService's: the AlarmHolder (primary) and the app-level
 * ReminderNotificationController (secondary). NotificationScheduler's: the shared preferences
 * that keep the notification id counter (cache). The custom snooze's (PreferenceActionHandler kind
 * 1): the DoseReminderService (primary) and the coroutine scope it runs in (state). A screen model's
 * (ActionHandler 7 / 15): the selection and whether its dialog is shown; the statistics view model's
 * (ActionHandler 20 / 21): the settings' shared preferences.
 */
class ReminderState @JvmOverloads constructor(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any? = null,
    @JvmField val cache: Any? = null,
    @JvmField val state: Any? = null,
    @JvmField val selection: Any? = null,
    @JvmField val dialogShown: Any? = null,
    @JvmField val preferences: Any? = null,
)

/**
 * Stores the reminder events of a batch that comes back from the notification's dialogs (custom
 * snooze, variable amount) before the reminders are scheduled again.
 */
class ReminderSync(private val eventCreator: ReminderEventCreator) {
    suspend fun save(batch: ReminderBatch) {
        eventCreator.createEvents(batch)
    }
}

/** A medicine's estimated stock. */
class StockEstimate(@JvmField val value: Double?)

/**
 * DoseReminderService's estimate (DoseReminderService imports it as SliderAnimator): the stock of
 * a medicine after a dose of [amount] logged by hand, lowered as a taken dose lowers it (its
 * out-of-stock reminders raised as there: ReminderNotificationController.lowerStock).
 */
class DoseEstimator(private val controller: ReminderNotificationController) {
    suspend fun estimate(amount: Double, medicineId: Int, instant: Instant): StockEstimate? =
        controller.lowerStock(medicineId, amount)?.let { StockEstimate(it.medicine.amount) }
}

/** Shows a batch's notification again (DoseReminderService.syncAndRefresh). */
suspend fun ReminderManager.update(batch: ReminderBatch) = handleNotification(batch)
