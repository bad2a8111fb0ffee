package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.ReminderApplication
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Jobs 5 and 6 from the app's start: the scheduler that the app starts sets the alarm of the next
 * reminder; the alarm posts its notification; the notification's actions record the dose or snooze.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationsTest {
    private val app: ReminderApplication = ApplicationProvider.getApplicationContext()
    private val component = app.generatedComponent() as ApplicationComponent
    private val db = component.databaseProvider.get() as MedicineRoomDatabase
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    init {
        // The reminder processing logs what it does (ReminderDebug); shown when a wait times out.
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    /** The app's background work (scheduler, receivers) ends with the test. */
    @After
    fun stopApp() {
        AppScheduling.stop(app)
        db.close()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() >= deadline) {
                Thread.getAllStackTraces().filter { it.key.name.startsWith("DefaultDispatcher") }.forEach { (t, st) ->
                    println("THREAD ${t.name} ${t.state}\n  " + st.take(25).joinToString("\n  "))
                }
            }
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Aspirin (stock 20) with a daily 08:00 reminder of 2; the app's scheduler sets its alarm. */
    private fun scheduledReminder(importance: NotificationImportance = NotificationImportance.DEFAULT): ShadowAlarmManager.ScheduledAlarm {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        insertAspirinReminder(db, "after food", importance)
        waitUntil("the next alarm") { alarms.scheduledAlarms.isNotEmpty() }
        return alarms.scheduledAlarms.single()
    }

    /** Android 14+: the exact-alarm permission granted while the app is open sets the alarm exact (SuspendTask2 kind 0). */
    @Test
    fun grantedExactAlarmPermissionSetsTheAlarmExact() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        insertAspirinReminder(db)
        val logs = { org.robolectric.shadows.ShadowLog.getLogsForTag("ReminderDebug").map { it.msg } }
        waitUntil("the inexact alarm") { logs().any { it.startsWith("Inexact alarm") } }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.sendBroadcast(android.content.Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        waitUntil("the exact alarm") { logs().any { it.startsWith("Exact alarm") } }
        launched.pause().stop().destroy()
    }

    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm): Notification {
        alarm.operation!!.send()
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        return notifications.allNotifications.single()
    }

    /**
     * The ringer after an alarm (ResumableTask kind 12): while a reminder has a muted phone's ringer
     * on (AudioController active, muted before; the test sets both, the part of the app that does so
     * is not in the first commit), the ringer is muted again five seconds after the notification.
     */
    @Test
    fun ringerIsMutedAgainAfterTheNotification() {
        AudioController.active = true
        AudioController.muted = true
        try {
            fire(scheduledReminder())
            waitUntil("the ringer muted again") { !AudioController.active }
            assertEquals(AudioManager.RINGER_MODE_VIBRATE, app.getSystemService(AudioManager::class.java)!!.ringerMode)
            assertFalse(AudioController.muted)
        } finally {
            AudioController.active = false
            AudioController.muted = false
        }
    }

    private fun event(id: Int): ReminderEvent? = runBlocking(Dispatchers.IO) { EventScheduler(db).loadEvent(id) }

    /** The reminder ids of the out-of-stock events, in the order they were raised. */
    private fun outOfStockRaised(): List<Int> = (runBlocking(Dispatchers.IO) { db.reminderEventDao().queryReminderEvents(0L, DoseStatus.entries) } as List<*>)
        .map { it as ReminderEvent }.filter { it.reminderType == ReminderType.OUT_OF_STOCK }.sortedBy { it.reminderEventId }.map { it.reminderId }

    /** Takes the dose of the notification that [alarm] posts. */
    private fun takeDose(alarm: ShadowAlarmManager.ScheduledAlarm) {
        val notification = fire(alarm)
        val batch = ReminderBatch.fromBundle(notification.extras)
        notification.actions[0].actionIntent.send()
        waitUntil("the taken dose") { event(batch.existingEventIds[0])?.status == DoseStatus.TAKEN }
    }

    /**
     * Out-of-stock reminders of the medicine (stock 20, doses of 2): ONCE at 18 (reminder 2) and
     * ALWAYS at 19 (reminder 3). The dose taken from the notification takes the stock to 18: both are
     * raised, each with its out-of-stock notification; the next dose (16) raises only ALWAYS again.
     * (Taken closes the dose's notification; the test closes the others between the doses.)
     */
    @Test
    fun aDoseTakingTheStockToTheThresholdRaisesTheOutOfStockReminders() {
        scheduledReminder()
        insertOutOfStockReminders(OutOfStockReminderType.ONCE to 18.0, OutOfStockReminderType.ALWAYS to 19.0)
        takeDose(alarms.scheduledAlarms.single())
        waitUntil("the two out-of-stock reminders") { outOfStockRaised().size == 2 }
        assertEquals(setOf(2, 3), outOfStockRaised().toSet())
        // Their notifications (the dose's is taken down).
        waitUntil("their notifications") { notifications.allNotifications.map { ReminderBatch.fromBundle(it.extras).reminderIds.single() }.sorted() == listOf(2, 3) }

        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        val next = alarms.scheduledAlarms.filter { it.triggerAtMs > System.currentTimeMillis() }.minBy { it.triggerAtMs }
        takeDose(next)
        // Only ALWAYS is raised again.
        waitUntil("ALWAYS raised again") { notifications.allNotifications.map { ReminderBatch.fromBundle(it.extras).reminderIds.single() } == listOf(3) }
        assertEquals(1, outOfStockRaised().count { it == 2 })
    }

    /** Out-of-stock reminders (reminder ids 2, 3, ...) of the fixture's medicine. */
    private fun insertOutOfStockReminders(vararg reminders: Pair<OutOfStockReminderType, Double>) = runBlocking(Dispatchers.IO) {
        val stock = reminders.map { (type, threshold) ->
            Reminder(1, 0, 8 * 60, 0L, 1, 0, "", 19823L, "1", List(7) { true }, true, 0L, 0L, -1, 0, 0L, false, false, false,
                480, 1320, false, threshold, type, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)
        }
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), ArrayList(stock), 1) as (androidx.sqlite.SQLiteConnection) -> Any?)
    }

    /**
     * The out-of-stock notification (AlertNotificationBuilder) tells the medicine and its stock and
     * offers only Acknowledged, which acknowledges the event (CoroutineStateMachine kind 2) and takes
     * the notification down.
     */
    @Test
    fun outOfStockNotificationIsAcknowledged() {
        scheduledReminder()
        insertOutOfStockReminders(OutOfStockReminderType.ONCE to 18.0)
        takeDose(alarms.scheduledAlarms.single())
        waitUntil("the out-of-stock notification alone") {
            notifications.allNotifications.singleOrNull()?.let { ReminderBatch.fromBundle(it.extras).reminderIds } == listOf(2)
        }
        val alert = notifications.allNotifications.single()
        assertEquals("Out of stock", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Aspirin (Stock: 18 pills)", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Acknowledged"), alert.actions.map { it.title.toString() })
        val eventId = ReminderBatch.fromBundle(alert.extras).existingEventIds.single()
        alert.actions[0].actionIntent.send()
        waitUntil("the acknowledged event") { event(eventId)?.status == DoseStatus.ACKNOWLEDGED }
        waitUntil("the cancelled notification") { notifications.allNotifications.isEmpty() }
        assertFalse(event(eventId)!!.stockHandled)
    }

    /**
     * An interval reminder (every minute, from two minutes ago): the event of its second dose keeps the
     * time that the interval counted from, the first dose's reminded time (ReminderEventCreator), which
     * the overview shows, the dose taken, as "… since last".
     */
    @Test
    fun anIntervalDoseKeepsTheTimeItsIntervalCountedFrom() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = Instant.now().epochSecond - 120
        runBlocking(Dispatchers.IO) {
            val medicineId = performSuspending(db, false, true) {
                db.medicineDao().insertAdapter.insertAndReturnId(it, Medicine("Aspirin", 0, 0, false, 3, 0, 20.0,
                    listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
            }.toInt()
            val reminder = Reminder(medicineId, 0, 1, 0L, 1, 0, "", 19823L, "2", List(7) { true }, true, 0L, 0L, -1, 0, start,
                false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)
            performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (androidx.sqlite.SQLiteConnection) -> Any?)
        }
        waitUntil("the first alarm") { alarms.scheduledAlarms.any { it.triggerAtMs == start * 1000 } }
        takeDose(alarms.scheduledAlarms.single { it.triggerAtMs == start * 1000 })
        waitUntil("the second alarm") { alarms.scheduledAlarms.any { it.triggerAtMs == (start + 60) * 1000 } }
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        takeDose(alarms.scheduledAlarms.single { it.triggerAtMs == (start + 60) * 1000 })
        assertEquals(listOf(0, (start / 60).toInt()), listOf(event(1)!!.lastIntervalReminderTimeInMinutes, event(2)!!.lastIntervalReminderTimeInMinutes))

        ComposeSupport.restartUiDispatcher()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.nodes("overview_event_").flatMap { all(it) }
            .any { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains("since last") == true } })
        launched.pause().stop().destroy()
    }

    /**
     * Two reminders due at the same time: without "Combine notifications" (the default) their alarm
     * posts a notification per event, as the boot restore does (CoroutineStateMachine kind 9); with it,
     * the next day's alarm posts one for both.
     */
    @Test
    fun combineNotificationsOnTheAlarmAsAfterBoot() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        insertAspirinReminder(db)
        insertAspirinReminder(db)
        waitUntil("the alarm of both") { alarms.scheduledAlarms.any { ReminderBatch.fromIntent(shadowOf(it.operation).savedIntent).reminderIds.size == 2 } }
        val alarm = alarms.scheduledAlarms.single()
        alarm.operation!!.send()
        val shown = { notifications.allNotifications.map { ReminderBatch.fromBundle(it.extras).existingEventIds }.toSet() }
        waitUntil("a notification per event") { notifications.allNotifications.size == 2 }
        val split = shown()
        assertTrue(split.all { it.size == 1 })
        val manager = app.getSystemService(NotificationManager::class.java)!!
        manager.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitUntil("the restored notifications") { notifications.allNotifications.size == 2 }
        assertEquals(split, shown())

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("combine_notifications", true).commit()
        manager.cancelAll()
        val tomorrow = Instant.ofEpochMilli(alarm.triggerAtMs).atZone(ZoneId.systemDefault()).plusDays(1).toInstant().toEpochMilli()
        waitUntil("the next day's alarm") { alarms.scheduledAlarms.any { it.triggerAtMs == tomorrow } }
        alarms.scheduledAlarms.single { it.triggerAtMs == tomorrow }.operation!!.send()
        waitUntil("one notification for both") { notifications.allNotifications.isNotEmpty() }
        assertEquals(2, ReminderBatch.fromBundle(notifications.allNotifications.single().extras).existingEventIds.size)
    }

    /**
     * One app run (the tests share the process with the app's background work): the alarm set at
     * start posts the notification on the reminder's channel with its actions; Taken records the
     * dose and lowers the stock, and the next day's alarm is set; that alarm's notification is
     * snoozed: a new alarm 15 minutes from now, the notification cancelled.
     */
    @Test
    fun alarmNotificationTakenAndSnooze() {
        // HIGH importance: the high channel (ReminderNotification reads the importance by ordinal).
        val alarm = scheduledReminder(NotificationImportance.HIGH)
        // Today's 08:00, also once it has passed: the reminder (created at the epoch) has not been raised today.
        val trigger = Instant.ofEpochMilli(alarm.triggerAtMs).atZone(ZoneId.systemDefault()).toLocalDateTime()
        assertEquals(LocalTime.of(8, 0), trigger.toLocalTime())
        assertEquals(LocalDateTime.now().toLocalDate(), trigger.toLocalDate())

        val notification = fire(alarm)
        // Raising it sets the next alarm: the next day's 08:00.
        val tomorrow = trigger.plusDays(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        waitUntil("the next day's alarm") { alarms.scheduledAlarms.any { it.triggerAtMs == tomorrow } }
        assertEquals(listOf("Taken", "Snooze"), notification.actions.map { it.title.toString() })
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Aspirin (2) after food"))
        assertEquals(BaseNotification.CHANNEL_HIGH, notification.channelId)
        // The channel as ViewWrapper kind 24 creates it: its name, do-not-disturb bypassed.
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(BaseNotification.CHANNEL_HIGH)
        assertEquals(app.getString(com.torterix.medtimer.R.string.notification_channel_high), channel.name)
        assertTrue(channel.canBypassDnd())

        // Taken: the event is taken, the stock lowered by the dose, the notification cancelled.
        val batch = ReminderBatch.fromBundle(notification.extras)
        notification.actions[0].actionIntent.send()
        waitUntil("the taken event") { event(batch.existingEventIds[0])?.status == DoseStatus.TAKEN }
        waitUntil("the cancelled notification") { notifications.allNotifications.isEmpty() }
        val medicine = runBlocking(Dispatchers.IO) { EventSource(db).load() }.single()
        assertEquals(18.0, medicine.medicine.amount, 0.0)
        assertNotNull(event(batch.existingEventIds[0])!!.processedTimestamp)

        // The next day's alarm stays after Taken; its notification is snoozed for the default 15 minutes.
        waitUntil("the next day's alarm after Taken") { alarms.scheduledAlarms.any { it.triggerAtMs == tomorrow } }
        val second = fire(alarms.scheduledAlarms.single { it.triggerAtMs == tomorrow })
        val before = Instant.now()
        second.actions[1].actionIntent.send()
        val expected = before.plusSeconds(15 * 60).toEpochMilli()
        waitUntil("the snooze alarm") { alarms.scheduledAlarms.any { it.triggerAtMs in expected - 5_000..expected + 60_000 } }
        waitUntil("the cancelled notification") { notifications.allNotifications.isEmpty() }
    }

    /**
     * The notification shown before a reboot is shown again after it: the boot broadcast reaches
     * TimeChangeReceiver, which restores the raised events' notifications (CoroutineStateMachine kind 9).
     */
    @Test
    fun notificationShownAgainAfterBoot() {
        val shown = raiseAspirinReminder(app, db)
        val eventIds = ReminderBatch.fromBundle(shown.extras).existingEventIds
        // The reboot takes the notification down; the system then sends BOOT_COMPLETED.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitUntil("the restored notification") { notifications.allNotifications.isNotEmpty() }
        val restored = notifications.allNotifications.single()
        assertEquals(eventIds, ReminderBatch.fromBundle(restored.extras).existingEventIds)
        assertTrue(restored.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Aspirin (2)"))
    }
}

/** Runs the main looper until [condition] holds (20 s at most) while the app's background work goes on. */
fun waitForApp(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The fixture's reminder raised as the app raises it: the alarm its scheduler sets is fired; the notification. */
fun raiseAspirinReminder(app: ReminderApplication, db: MedicineRoomDatabase): Notification {
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    insertAspirinReminder(db)
    waitForApp { alarms.scheduledAlarms.isNotEmpty() }
    alarms.scheduledAlarms.single().operation!!.send()
    waitForApp { notifications.allNotifications.isNotEmpty() }
    return notifications.allNotifications.single()
}

/** Aspirin (stock 20, pills) with a daily 08:00 reminder of 2, written as the app writes reminders. */
fun insertAspirinReminder(db: MedicineRoomDatabase, instructions: String = "",
                          importance: NotificationImportance = NotificationImportance.DEFAULT) {
    runBlocking(Dispatchers.IO) {
        val medicineId = performSuspending(db, false, true) {
            db.medicineDao().insertAdapter.insertAndReturnId(it, Medicine("Aspirin", 0, 0, false, 3, 0, 20.0,
                listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
        val reminder = Reminder(medicineId, 0, 8 * 60, 0L, 1, 0, instructions, 19823L, "2", List(7) { true }, true, 0L, 0L,
            -1, 0, 0L, false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF,
            importance)
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (androidx.sqlite.SQLiteConnection) -> Any?)
    }
}
