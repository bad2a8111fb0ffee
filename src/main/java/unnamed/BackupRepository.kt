/*
 * Converts between the Room entities and the backup objects in both directions. Export reads a
 * snapshot of the medicines with their tags and reminders, plus the reminder events, and builds
 * one backup object per row. It copies lists so that a backup does not share the entities' list
 * objects. Import inserts one medicine or tag at a time and returns its new row id, and
 * importReminders attaches reminders to the medicine id it is given. Every write runs through
 * Room's performSuspending on the DAO's database.
 */
package unnamed

import com.torterix.medtimer.core.domain.backup.FullMedicineBackup
import com.torterix.medtimer.core.domain.backup.MedicineBackup
import com.torterix.medtimer.core.domain.backup.ReminderBackup
import com.torterix.medtimer.core.domain.backup.ReminderEventBackup
import com.torterix.medtimer.core.domain.backup.TagBackup
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.Instant
import kotlinx.coroutines.flow.first
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import unnamed.ExpirationReminderType
import unnamed.NotificationImportance
import unnamed.OutOfStockReminderType

/**
 * Converts medicines, reminders, reminder events and tags between database entities and backup
 * objects. Enum fields are converted by constant name.
 */
class BackupRepository(
    val medicineDao: MedicineDao,
    val reminderDao: ReminderDao,
    val reminderEventDao: ReminderEventDao,
    val tagDao: TagDao,
    val database: MedicineRoomDatabase
) {

    /**
     * Clears in the order reminders, medicines, then tags, with the tags step run as a
     * transaction. Each step starts only after the previous one returns.
     */
    suspend fun clearAll() {
        // The second argument false marks the block as a write and the third true runs it in a
        // transaction. A failing DELETE leaves its own table unchanged, but tables cleared by
        // earlier calls stay cleared.
        performSuspending(reminderDao.database, false, true) { it.execSQL("DELETE FROM Reminder") }
        performSuspending(medicineDao.database, false, true) { it.execSQL("DELETE FROM Medicine") }
        // Both deletes share one transaction, with the link table emptied before Tag.
        performSuspending(tagDao.database, false, true) { it.execSQL("DELETE FROM MedicineToTag"); it.execSQL("DELETE FROM Tag") }
    }

    /** The schema version of MedicineRoomDatabase (its open delegate's), written into every backup. */
    fun getVersion(): Int = 26

    suspend fun exportMedicines(): List<FullMedicineBackup> {
        // first() takes the flow's current emission and stops collecting, so database changes made
        // later are not seen by this export.
        val medicines = MedicineRepository(database).getFlow().first() as Iterable<FullMedicine>
        // The size argument is only a capacity hint. The result has one entry per medicine, in
        // query order.
        val list = ArrayList<FullMedicineBackup>()
        // A medicine with no tags or reminders still gets an entry, with empty lists.
        for (full in medicines) {
            val medicine = full.medicine
            // refillSizes goes into a new ArrayList, so the backup does not hold the entity's list
            // object. A null value stays null.
            val backup = MedicineBackup(
                medicine.medicineName,
                medicine.color,
                medicine.useColor,
                medicine.notificationImportance,
                medicine.iconId,
                medicine.amount,
                medicine.refillSizes?.let { ArrayList(it as List<Double>) },
                medicine.unit,
                medicine.sortOrder,
                medicine.notes,
                medicine.showNotificationAsAlarm,
                medicine.productionDate,
                medicine.expirationDate,
                medicine.cannotBeSkipped,
                medicine.halfLifeHours,
                medicine.timeToPeakHours
            )
            // Only the tag name is exported.
            val list2 = ArrayList<TagBackup>(full.tags.size)
            // Tag ids are dropped, and tags with the same name give duplicate entries.
            for (tag in full.tags) {
                list2.add(TagBackup(tag.name))
            }
            // Sized to the medicine's reminders, which are converted in list order.
            val list3 = ArrayList<ReminderBackup>(full.reminders.size)
            // Each enum is mapped with valueOf on its name. The stored and backup enum types must
            // declare the same constant names, or valueOf throws IllegalArgumentException.
            for (reminder in full.reminders) {
                // Times become numbers: time.minutes for the reminder time, epoch seconds for
                // instants, epoch days for dates, and whole minutes of the day for the interval
                // bounds. toSecondOfDay()/60 drops the seconds, so 08:30:45 gives 30,645/60 = 510.
                // days is copied into a new list.
                list3.add(
                    ReminderBackup(
                        reminder.id, reminder.time.minutes, reminder.createdTime.epochSecond,
                        reminder.consecutiveDays, reminder.pauseDays, reminder.instructions,
                        reminder.cycleStartDay.toEpochDay(), reminder.amount, ArrayList(reminder.days as List<Boolean>),
                        reminder.active, reminder.periodStart.toEpochDay(), reminder.periodEnd.toEpochDay(), reminder.activeDaysOfMonthMask(),
                        reminder.linkedReminderId, reminder.intervalStart.epochSecond, reminder.intervalStartsFromProcessed,
                        reminder.variableAmount, reminder.automaticallyTaken, reminder.intervalStartTimeOfDay.toSecondOfDay() / 60,
                        reminder.intervalEndTimeOfDay.toSecondOfDay() / 60, reminder.windowedInterval, reminder.outOfStockThreshold,
                        OutOfStockReminderType.valueOf(reminder.outOfStockReminderType.name),
                        ExpirationReminderType.valueOf(reminder.expirationReminderType.name),
                        NotificationImportance.valueOf(reminder.notificationImportance.name)
                    )
                )
            }
            // The reminder list is copied once more, so the backup holds its own list object.
            list.add(FullMedicineBackup(backup, list2, ArrayList(list3)))
        }
        // An empty database gives an empty list, not null.
        return list
    }

    suspend fun exportReminderEvents(): List<ReminderEventBackup> {
        // Every DoseStatus constant is passed, so that argument filters out no status. Rows keep
        // the DAO query's order.
        val queryReminderEvents = reminderEventDao.queryReminderEvents(0L, DoseStatus.entries) as List<ReminderEvent>
        val list = ArrayList<ReminderEventBackup>(queryReminderEvents.size)
        for (event in queryReminderEvents) {
            // status and reminderType follow the same name mapping. A name missing from the backup
            // enum throws IllegalArgumentException.
            val backup = ReminderEventBackup(
                event.reminderEventId, event.medicineName, event.amount, event.color,
                DoseStatus.valueOf(event.status.name), event.remindedTimestamp.epochSecond,
                event.processedTimestamp.epochSecond, event.reminderId, event.useColor, event.iconId,
                event.remainingRepeats, event.stockHandled, ReminderType.valueOf(event.reminderType.name),
                event.askForAmount, event.tags as List<String>, event.notes, event.lastIntervalReminderTimeInMinutes
            )
            list.add(backup)
        }
        return list
    }

    /**
     * A null name returns null at once, without creating a TagRepository or querying.
     */
    suspend fun findTagIdByName(name: String?): Int? {
        // Gives null when the query finds no tag.
        val tag = TagRepository(tagDao).findTagByName(name ?: return null)
        return if (tag != null) {
            tag.id
        } else {
            null
        }
    }

    /**
     * Returns the new medicine's id, which can be passed to importReminders for this medicine's
     * reminders.
     */
    suspend fun importMedicine(backup: MedicineBackup): Int {
        // The second argument is the literal 0, not a backup field. The row id comes from the
        // insert below.
        val medicine = Medicine(
            backup.name,
            0,
            backup.color,
            backup.useColor,
            backup.notificationImportance,
            backup.iconId,
            backup.amount,
            backup.refillSizes?.let { ArrayList(it) },
            backup.unit,
            backup.sortOrder,
            backup.notes,
            backup.showNotificationAsAlarm,
            backup.productionDate,
            backup.expirationDate,
            backup.cannotBeSkipped,
            backup.halfLifeHours,
            backup.timeToPeakHours,
        )
        // insertAndReturnId gives the new medicine's row id, inserted as a write in its own
        // transaction.
        val id = performSuspending(medicineDao.database, false, true) { medicineDao.insertAdapter.insertAndReturnId(it, medicine) }
        // The inserted row id comes back as a Number. toInt keeps only the low 32 bits, so
        // 2,147,483,648 would become -2,147,483,648.
        return (id as Number).toLong().toInt()
    }

    /**
     * Every reminder is attached to medicineId and inserted in one call after the loop. An empty
     * list still makes that call, with nothing to insert.
     */
    suspend fun importReminders(medicineId: Int, list: List<ReminderBackup>) {
        // Whole seconds since the epoch. The division truncates, so 5,999 ms gives 5.
        val nowSeconds = Instant.now().toEpochMilli() / 1000L
        // One Reminder is built per backup entry, in the same order.
        val reminders = ArrayList<Reminder>(list.size)
        for (reminderBackup in list) {
            var reminderId = reminderBackup.reminderId
            var timeInMinutes = reminderBackup.timeInMinutes
            var createdTimestamp = reminderBackup.createdTimestamp
            var consecutiveDays = reminderBackup.consecutiveDays
            var pauseDays = reminderBackup.pauseDays
            var instructions = reminderBackup.instructions
            var cycleStartDay = reminderBackup.cycleStartDay
            var amount = reminderBackup.amount
            // The days list is copied so that the new Reminder does not share the backup's list
            // object.
            var days = ArrayList(reminderBackup.days)
            var active = reminderBackup.active
            var periodStart = reminderBackup.periodStart
            var periodEnd = reminderBackup.periodEnd
            var activeDaysOfMonth = reminderBackup.activeDaysOfMonth
            var linkedReminderId = reminderBackup.linkedReminderId
            var intervalStart = reminderBackup.intervalStart
            var intervalStartsFromProcessed = reminderBackup.intervalStartsFromProcessed
            var variableAmount = reminderBackup.variableAmount
            var automaticallyTaken = reminderBackup.automaticallyTaken
            var intervalStartTimeOfDay = reminderBackup.intervalStartTimeOfDay
            var intervalEndTimeOfDay = reminderBackup.intervalEndTimeOfDay
            var windowedInterval = reminderBackup.windowedInterval
            var outOfStockThreshold = reminderBackup.outOfStockThreshold
            // Each enum is mapped by constant name. A name that the entity enum lacks throws
            // IllegalArgumentException and stops the import before anything is inserted, since the
            // insert runs only after the loop.
            var outOfStockType = OutOfStockReminderType.valueOf(reminderBackup.outOfStockReminderType.name)
            var expirationType = ExpirationReminderType.valueOf(reminderBackup.expirationReminderType.name)
            var importance = NotificationImportance.valueOf(reminderBackup.notificationImportance.name)
            // The flag word is 1, so 1 and 2 is 0 and this test fails. Every mask below has only
            // higher bits set, so each of these branches is skipped and each field keeps its
            // backup value.
            if (1 and 2 != 0) {
                reminderId = 0
            }
            if (1 and 4 != 0) {
                timeInMinutes = 0x1E0
            }
            if (1 and 8 != 0) {
                createdTimestamp = 0L
            }
            if (1 and 0x10 != 0) {
                consecutiveDays = 1
            }
            if (1 and 0x20 != 0) {
                pauseDays = 0
            }
            if (1 and 0x40 != 0) {
                instructions = ""
            }
            if (1 and 0x80 != 0) {
                cycleStartDay = 0L
            }
            if (1 and 0x100 != 0) {
                amount = "?"
            }
            var i1: Int
            if (1 and 0x200 != 0) {
                val array = arrayOfNulls<Boolean>(7)
                val b = true
                i1 = 0
                while (i1 < 7) {
                    array[i1] = b
                    ++i1
                }
                days = arrayListOf(*array) as ArrayList<Boolean>
            }
            if (1 and 0x400 != 0) {
                active = true
            }
            if (1 and 0x800 != 0) {
                periodStart = 0L
            }
            if (1 and 0x1000 != 0) {
                periodEnd = 0L
            }
            if (1 and 0x2000 != 0) {
                activeDaysOfMonth = -1
            }
            if (1 and 0x4000 != 0) {
                linkedReminderId = 0
            }
            if (1 and 0x8000 != 0) {
                intervalStart = 0L
            }
            if (1 and 0x10000 != 0) {
                intervalStartsFromProcessed = false
            }
            if (1 and 0x20000 != 0) {
                variableAmount = false
            }
            if (1 and 0x40000 != 0) {
                automaticallyTaken = false
            }
            if (1 and 0x80000 != 0) {
                intervalStartTimeOfDay = 0x1E0
            }
            if (1 and 0x100000 != 0) {
                intervalEndTimeOfDay = 0x528
            }
            if (1 and 0x200000 != 0) {
                windowedInterval = false
            }
            if (1 and 0x400000 != 0) {
                outOfStockThreshold = 0.0
            }
            if (1 and 0x800000 != 0) {
                outOfStockType = OutOfStockReminderType.OFF
            }
            if (1 and 0x1000000 != 0) {
                expirationType = ExpirationReminderType.OFF
            }
            if (1 and 0x2000000 != 0) {
                importance = NotificationImportance.SAME_AS_MEDICINE
            }
            val reminder = Reminder(
                medicineId,
                reminderId,
                timeInMinutes,
                nowSeconds,
                consecutiveDays,
                pauseDays,
                instructions,
                cycleStartDay,
                amount,
                days,
                active,
                periodStart,
                periodEnd,
                activeDaysOfMonth,
                linkedReminderId,
                intervalStart,
                intervalStartsFromProcessed,
                variableAmount,
                automaticallyTaken,
                intervalStartTimeOfDay,
                intervalEndTimeOfDay,
                windowedInterval,
                outOfStockThreshold,
                outOfStockType,
                expirationType,
                importance
            )
            // The owning medicine is the parameter rather than the backup, and the backed-up
            // creation time is replaced by the import time in seconds (both given above).
            reminders.add(reminder)
        }
        // All reminders built above go to ReminderWriter in one write transaction. Either every
        // reminder of this call is inserted or, if the insert throws, none is.
        performSuspending(reminderDao.database, false, true, ReminderWriter(reminderDao, reminders, 1.toByte()) as (androidx.sqlite.SQLiteConnection) -> Any?)
    }

    suspend fun importTag(backup: TagBackup): Int {
        // As in importMedicine, the second argument is 0 rather than a backup value, and only the
        // name comes from the backup.
        val tag = Tag(backup.name, 0)
        // Inserted in its own write transaction, separate from any medicine insert.
        val id = performSuspending(tagDao.database, false, true) { tagDao.insertAdapter.insertAndReturnId(it, tag) }
        // Same narrowing to Int as in importMedicine.
        return (id as Number).toLong().toInt()
    }
}
