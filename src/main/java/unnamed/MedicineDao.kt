/*
 * Moves medicines between Room and Kotlin objects. fetchReminders and fetchTags fill caller-owned
 * lists in a LongMap keyed by medicine id, while update, updateAll and decreaseStock write
 * Medicine rows through updateAdapter. Both fetch methods share one shape: they return at once
 * when there are no keys, and they hand more than 999 keys to recursiveFetchLongSparseArray with a
 * RelationChunkTask. Otherwise they build one IN query, bind every key in map order, and add each
 * result row to the list stored under its medicine id. Stored enum names are mapped back through
 * the companion converters, which throw on any name they don't list. decreaseStock chains a read,
 * an update and a second read, each in its own performSuspending call.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import kotlin.math.max

class MedicineDao(val database: RoomDatabase) {
    /**
     * The three adapters are created once per DAO and reused for every call. Kind 0 makes
     * insertAdapter write Medicine rows. deleteAdapter gets no owner, which selects the DELETE
     * statement, and updateAdapter gets this DAO as owner, which selects the UPDATE.
     */
    val insertAdapter: MedicineInsertAdapter = MedicineInsertAdapter(this, 0)
    val deleteAdapter: MedicineChangeAdapter = MedicineChangeAdapter(0)
    val updateAdapter: MedicineChangeAdapter = MedicineChangeAdapter(this, 1)

    /**
     * The map is input and output at once: its keys choose the medicines, and each non-null value
     * is a mutable list that receives that medicine's Reminder rows. Nothing is cleared first, so
     * calling twice with the same map adds every reminder twice.
     */
    fun fetchReminders(connection: SQLiteConnection, medicineIds: LongMap) {
        // An empty id map runs no query.
        if (medicineIds.size() == 0) {
            return
        }
        // Above 999 ids the fetch is split into chunks, so no statement binds more parameters than
        // SQLite's default limit of 999.
        if (medicineIds.size() > 999) {
            recursiveFetchLongSparseArray(medicineIds, true, RelationChunkTask(this, connection, 1))
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT `medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`,`windowedInterval`,`outOfStockThreshold`,`outOfStockReminderType`,`expirationReminderType`,`notificationImportance` FROM `Reminder` WHERE `medicineRelId` IN (")
        // Writes one comma-separated ? per key, so three ids give IN (?,?,?). The bind loop below
        // fills them in the same key order.
        appendPlaceholders(builder, medicineIds.size())
        val statement = connection.prepare(builder.append(")").toString())
        val count = medicineIds.size()
        // SQLite parameters are 1-based. The i-th key binds to placeholder i + 1.
        var argIndex = 1
        for (i in 0 until count) {
            statement.bindLong(argIndex, medicineIds.keyAt(i))
            argIndex++
        }
        try {
            val keyColumn = getColumnIndex(statement, "medicineRelId")
            // If the result has no medicineRelId column, no reminders are added.
            if (keyColumn != -1) {
                while (statement.step()) {
                    // A row whose medicineRelId is not a key of the map, or whose key maps to
                    // null, is skipped.
                    val list = medicineIds.get(statement.getLong(keyColumn)) as MutableList<Reminder>?
                    if (list != null) {
                        // The indexes follow the SELECT column order. Adding or reordering a
                        // column requires shifting every index after it.
                        val medicineRelId = statement.getLong(0).toInt()
                        val reminderId = statement.getLong(1).toInt()
                        val timeInMinutes = statement.getLong(2).toInt()
                        val createdTimestamp = statement.getLong(3)
                        val consecutiveDays = statement.getLong(4).toInt()
                        val pauseDays = statement.getLong(5).toInt()
                        // Column 6 is the only one read here with a NULL check, so instructions
                        // alone keeps a stored NULL as null.
                        val instructions = if (statement.isNull(6)) null else statement.getText(6)
                        val cycleStartDay = statement.getLong(7)
                        val amount = statement.getText(8)
                        val days = DaysConverter.fromString(statement.getText(9))
                        // Booleans are stored as integers: any non-zero value reads as true, and 0
                        // reads as false.
                        val active = statement.getLong(10).toInt() != 0
                        val periodStart = statement.getLong(11)
                        val periodEnd = statement.getLong(12)
                        val activeDaysOfMonth = statement.getLong(13).toInt()
                        val linkedReminderId = statement.getLong(14).toInt()
                        val intervalStart = statement.getLong(15)
                        val intervalStartsFromProcessed = statement.getLong(16).toInt() != 0
                        val variableAmount = statement.getLong(17).toInt() != 0
                        val automaticallyTaken = statement.getLong(18).toInt() != 0
                        val intervalStartTimeOfDay = statement.getLong(19).toInt()
                        val intervalEndTimeOfDay = statement.getLong(20).toInt()
                        val windowedInterval = statement.getLong(21).toInt() != 0
                        val outOfStockThreshold = statement.getDouble(22)
                        // toOutOfStockReminderType and toNotificationImportance throw on a name
                        // they don't list, just as the expiration mapping does.
                        val outOfStockReminderType = toOutOfStockReminderType(statement.getText(23))
                        val expirationValue = statement.getText(24)
                        // An unknown stored value throws, so a single bad row aborts the fetch.
                        // The finally block still closes the statement.
                        val expirationReminderType: ExpirationReminderType? = when (expirationValue) {
                            "DAILY" -> ExpirationReminderType.DAILY
                            "ONCE" -> ExpirationReminderType.ONCE
                            "OFF" -> ExpirationReminderType.OFF
                            else -> {
                                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + expirationValue)
                                null
                            }
                        }
                        val notificationImportance = toNotificationImportance(statement.getText(25))
                        list.add(
                            Reminder(
                                medicineRelId, reminderId, timeInMinutes, createdTimestamp, consecutiveDays, pauseDays,
                                instructions, cycleStartDay, amount, days, active, periodStart, periodEnd,
                                activeDaysOfMonth, linkedReminderId, intervalStart, intervalStartsFromProcessed,
                                variableAmount, automaticallyTaken, intervalStartTimeOfDay, intervalEndTimeOfDay,
                                windowedInterval, outOfStockThreshold, outOfStockReminderType, expirationReminderType,
                                notificationImportance
                            )
                        )
                    }
                }
            }
        } finally {
            // Runs even when a conversion throws, so the statement is always released.
            statement.close()
        }
    }

    /**
     * Fills each non-null list in the map with the tags linked to that medicine. Like
     * fetchReminders, it appends without clearing the lists.
     */
    fun fetchTags(connection: SQLiteConnection, medicineIds: LongMap) {
        if (medicineIds.size() == 0) {
            return
        }
        // Same 999-parameter chunking as fetchReminders; task 0 selects tags rather than
        // reminders.
        if (medicineIds.size() > 999) {
            recursiveFetchLongSparseArray(medicineIds, true, RelationChunkTask(this, connection, 0))
            return
        }
        val builder = StringBuilder()
        // The inner join returns one row per MedicineToTag link whose tagId exists in Tag. A link
        // to a missing tag adds nothing, and a medicine with three links gets three Tag entries.
        builder.append("SELECT `Tag`.`name` AS `name`,`Tag`.`tagId` AS `tagId`,_junction.`medicineId` FROM `MedicineToTag` AS _junction INNER JOIN `Tag` ON (_junction.`tagId` = `Tag`.`tagId`) WHERE _junction.`medicineId` IN (")
        appendPlaceholders(builder, medicineIds.size())
        val statement = connection.prepare(builder.append(")").toString())
        val count = medicineIds.size()
        var argIndex = 1
        for (i in 0 until count) {
            statement.bindLong(argIndex, medicineIds.keyAt(i))
            argIndex++
        }
        try {
            while (statement.step()) {
                // Column 2 is the junction's medicineId, which groups each tag under its medicine.
                val list = medicineIds.get(statement.getLong(2)) as MutableList<Tag>?
                if (list != null) {
                    // A tag name may be NULL in the table and is kept as null.
                    val name = if (statement.isNull(0)) null else statement.getText(0)
                    val tagId = statement.getLong(1).toInt()
                    list.add(Tag(name, tagId))
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * performSuspending runs the task writable (not read-only) and inside a transaction. The call
     * suspends until the write is done, which decreaseStock relies on.
     */
    suspend fun update(medicine: Medicine) {
        performSuspending(database, false, true, MedicineUpdateTask(this, medicine, 2))
    }

    /** Updates all the given medicines in one transaction. */
    suspend fun updateAll(medicines: List<Any?>) {
        // handleMultiple runs the UPDATE once per element. bind casts each element to Medicine,
        // and an id that matches no row changes nothing.
        performSuspending(database, false, true) { connection -> updateAdapter.handleMultiple(connection, medicines) }
    }

    companion object {
        @JvmStatic
        fun toNotificationImportance(value: String): NotificationImportance? {
            // Names must match the stored text exactly, case included: "HIGH" maps, "high" throws.
            when (value) {
                "DEFAULT" -> return NotificationImportance.DEFAULT
                "HIGH" -> return NotificationImportance.HIGH
                "SAME_AS_MEDICINE" -> return NotificationImportance.SAME_AS_MEDICINE
                "HIGH_AND_ALARM" -> return NotificationImportance.HIGH_AND_ALARM
            }
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            return null
        }

        @JvmStatic
        fun toOutOfStockReminderType(value: String): OutOfStockReminderType? {
            // Follows the same exact-match rule as toNotificationImportance, for the four
            // OutOfStockReminderType names.
            when (value) {
                "OFF" -> return OutOfStockReminderType.OFF
                "ONCE" -> return OutOfStockReminderType.ONCE
                "DAILY" -> return OutOfStockReminderType.DAILY
                "ALWAYS" -> return OutOfStockReminderType.ALWAYS
            }
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            return null
        }

        // Lowers the stored stock by the given amount (not below zero) and reloads the medicine
        @JvmStatic
        suspend fun decreaseStock(dao: MedicineDao, medicineId: Int, amount: Double): Any? {
            // The first load runs read-only and outside a transaction. If the loader yields null,
            // the call returns null before any write.
            val medicine = performSuspending(
                dao.database, true, false, MedicineLoader(medicineId, dao, 1)
            ) as FullMedicine? ?: return null
            // Stock is clamped at zero: stock 3 minus amount 5 stores 0, not -2.
            medicine.medicine.amount = max(0.0, medicine.medicine.amount - amount)
            // The update runs before the reload, so the returned medicine reflects the new stock.
            dao.update(medicine.medicine)
            // The reload uses loader kind 0, runs read-only inside a transaction, and its result
            // is returned as is.
            return performSuspending(dao.database, true, true, MedicineLoader(medicineId, dao, 0))
        }
    }
}
