/*
 * Moves medicines or reminder events between the database and JSON backups, chosen by kind: 0 for
 * medicines with their reminders and tags, 1 for reminder events. The JSONBackup base does the
 * Gson work with the adapters registered here. processImport replaces the stored data with the
 * parsed items, isInvalid judges each parsed item, and createBackup fills null reminder
 * instructions before the list is serialized.
 */
package unnamed

import com.torterix.medtimer.core.domain.backup.FullMedicineBackup
import com.torterix.medtimer.core.domain.backup.MedicineBackup
import com.torterix.medtimer.core.domain.backup.ReminderBackup
import com.torterix.medtimer.core.domain.backup.ReminderEventBackup
import com.torterix.medtimer.core.domain.backup.TagBackup
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.torterix.medtimer.database.backup.JSONBackup
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL

/**
 * The element class handed to the base is ReminderEventBackup only for kind 1; every other kind
 * uses FullMedicineBackup.
 */
class BackupExport(private val exporter: BackupRepository, private val kind: Byte) :
    JSONBackup<Any>(if (kind.toInt() == 1) ReminderEventBackup::class.java else FullMedicineBackup::class.java) {

    @Suppress("UNCHECKED_CAST")
    override suspend fun processImport(items: List<Any>) {
        if (kind.toInt() == 0) {
            // Import replaces rather than merges: all existing medicine data is cleared before the
            // first backup is inserted.
            exporter.clearAll()
            // Medicines without a sort order get consecutive ones
            var order = 1.0
            // order advances only when a gap is filled, so sort orders 0, 5, 0 become 1.0, 5.0,
            // 2.0; explicit values are kept even if they collide with assigned ones.
            for (backup in items as List<FullMedicineBackup>) {
                if (backup.medicine.sortOrder == 0.0) {
                    backup.medicine.sortOrder = order
                    order++
                }
                // The new row's id, not any id in the backup, keys the reminders and tag links
                // that follow.
                val medicineId = exporter.importMedicine(backup.medicine)
                exporter.importReminders(medicineId, backup.reminders)
                backup.importTags(medicineId)
            }
        } else {
            val eventDao = exporter.reminderEventDao
            // Every stored event is deleted before the backup's events are inserted.
            performSuspending(eventDao.dispatcher, false, true) { it.execSQL("DELETE FROM ReminderEvent") }
            // Enums are matched by name; a name that this version doesn't know made the event invalid.
            val events = (items as List<ReminderEventBackup>).mapTo(ArrayList()) { backup ->
                ReminderEvent(
                    0, backup.medicineName,
                    backup.amount,
                    backup.color,
                    backup.useColor,
                    DoseStatus.valueOf(backup.status.name),
                    backup.remindedTimestamp,
                    backup.processedTimestamp,
                    backup.reminderId, 0,
                    backup.iconId, 0, false, false,
                    backup.tags,
                    backup.lastIntervalReminderTimeInMinutes,
                    backup.notes,
                    ReminderType.valueOf(backup.reminderType.name),
                    backup.stockBefore,
                    backup.stockAfter,
                    backup.stockUnit,
                    backup.cannotBeSkipped
                )
            }
            // All mapped events are inserted in a single call; each was built with 0 in its id
            // field.
            performSuspending(eventDao.dispatcher, false, true) { eventDao.takeAction.insert(it, events) }
        }
    }

    override fun createBackup(i: Int, list: List<Any>): JsonElement {
        if (kind.toInt() == 0) {
            val reminders = list
                .flatMap { (it as FullMedicineBackup).reminders }
                .filter { it.instructions == null }
            // This changes the caller's reminder objects themselves, so null instructions stay
            // empty strings after the export.
            reminders.forEach { it.instructions = "" }
        }
        return super.createBackup(i, list)
    }

    // Gson reads a name that this version doesn't know (a newer backup's status or type) as null,
    // which the import can't store: such an entity is invalid too.
    override fun isInvalid(item: Any?): Boolean =
        if (kind.toInt() == 0) (item as FullMedicineBackup?)?.let { medicine -> medicine.reminders.any {
            // A null item counts as invalid, and a medicine without reminders is valid, since any
            // on an empty list is false.
            null in listOf<Any?>(it.outOfStockReminderType, it.expirationReminderType, it.notificationImportance) } } ?: true
        else (item as ReminderEventBackup?)?.let { null in listOf<Any?>(it.status, it.reminderType) } ?: true

    override fun registerTypeAdapters(builder: GsonBuilder): GsonBuilder {
        // Each kind gets BackupTypeAdapter for exactly the backup classes it serializes; the same
        // builder is returned.
        return if (kind.toInt() == 0) {
            builder.registerTypeAdapter(MedicineBackup::class.java, BackupTypeAdapter())
            builder.registerTypeAdapter(TagBackup::class.java, BackupTypeAdapter())
            builder.registerTypeAdapter(ReminderBackup::class.java, BackupTypeAdapter())
            builder
        } else {
            builder.registerTypeAdapter(ReminderEventBackup::class.java, BackupTypeAdapter())
            builder
        }
    }

    suspend fun FullMedicineBackup.importTags(medicineId: Int) {
        val medicineTagDao = TagRepository(exporter.tagDao)
        for (tag in tags) {
            // A tag with a null name, or with no stored tag of that name, is inserted as new;
            // otherwise the existing id is reused, so duplicate names in a backup map to one tag.
            val existingTagId = tag.name?.let { exporter.findTagIdByName(it) }
            val tagId = existingTagId ?: exporter.importTag(tag)
            medicineTagDao.setRange(medicineId, tagId)
        }
    }
}
