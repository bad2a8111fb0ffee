package unnamed

import com.torterix.medtimer.core.domain.backup.FullMedicineBackup
import com.torterix.medtimer.core.domain.backup.MedicineBackup
import com.torterix.medtimer.core.domain.backup.ReminderBackup
import com.torterix.medtimer.core.domain.backup.ReminderEventBackup
import com.torterix.medtimer.core.domain.backup.TagBackup

/**
 * kind 0 imports medicines with their reminders and tags; kind 1 imports reminder events.
 */
class BackupExport(private val exporter: BackupManager2, private val kind: Byte) :
    ExportTask<Any>(if (kind.toInt() == 1) ReminderEventBackup::class.java else FullMedicineBackup::class.java) {

    @Suppress("UNCHECKED_CAST")
    override suspend fun buildContent(items: List<Any>) {
        if (kind.toInt() == 0) {
            // Everything is cleared first, so an import replaces the stored medicines rather than
            // merging with them.
            exporter.clearAll()
            // Medicines without a sort order get consecutive ones
            var order = 1.0
            for (backup in items as List<FullMedicineBackup>) {
                // A sortOrder of 0.0 counts as unset. For example, three unset medicines get 1.0,
                // 2.0 and 3.0, while medicines with a set order keep it.
                if (backup.medicine.sortOrder == 0.0) {
                    backup.medicine.sortOrder = order
                    order++
                }
                // Reminders and tag links use the id returned here, so the medicine must be
                // inserted before them.
                val medicineId = exporter.importMedicine(backup.medicine)
                exporter.importReminders(medicineId, backup.reminders)
                backup.importTags(medicineId)
            }
        } else {
            val eventDao = exporter.reminderEventDao
            // Stored events are replaced, not merged.
            eventDao.deleteAll()
            // Enums are matched by name, so valueOf throws IllegalArgumentException when a backup
            // holds a name that no longer exists.
            val events = (items as List<ReminderEventBackup>).mapTo(ArrayList()) { backup ->
                ReminderEvent(
                    medicineName = backup.medicineName,
                    amount = backup.amount,
                    color = backup.color,
                    useColor = backup.useColor,
                    status = ReminderStatus.valueOf(backup.status.name),
                    remindedTimestamp = backup.remindedTimestamp,
                    processedTimestamp = backup.processedTimestamp,
                    reminderId = backup.reminderId,
                    iconId = backup.iconId,
                    tags = backup.tags,
                    lastIntervalReminderTimeInMinutes = backup.lastIntervalReminderTimeInMinutes,
                    notes = backup.notes,
                    reminderType = ReminderType.valueOf(backup.reminderType.name),
                    stockBefore = backup.stockBefore,
                    stockAfter = backup.stockAfter,
                    stockUnit = backup.stockUnit,
                    cannotBeSkipped = backup.cannotBeSkipped
                )
            }
            eventDao.insertAll(events)
        }
    }

    override fun serializeContent(i: Int, list: List<Any>): SerializableObject {
        if (kind.toInt() == 0) {
            // Null instructions become empty strings before serializing; the backups are changed
            // in place.
            val reminders = list
                .flatMap { (it as FullMedicineBackup).reminders }
                .filter { it.instructions == null }
            reminders.forEach { it.instructions = "" }
        }
        return super.serializeContent(i, list)
    }

    override fun isCompatible(item: Any?): Boolean =
        if (kind.toInt() == 0) (item as FullMedicineBackup?) == null
        else (item as ReminderEventBackup?) == null

    override fun configure(builder: va1): va1 {
        return if (kind.toInt() == 0) {
            builder.c(MedicineBackup::class.java, BackupTypeAdapter())
            builder.c(TagBackup::class.java, BackupTypeAdapter())
            builder.c(ReminderBackup::class.java, BackupTypeAdapter())
            builder
        } else {
            builder.c(ReminderEventBackup::class.java, BackupTypeAdapter())
            builder
        }
    }

    suspend fun FullMedicineBackup.importTags(medicineId: Int) {
        val medicineTagDao = exporter.medicineTagDao
        for (tag in tags) {
            // A tag whose name matches a stored tag reuses that id; a tag without a name is always
            // imported as new.
            val existingTagId = tag.name?.let { exporter.findTagIdByName(it) }
            val tagId = existingTagId ?: exporter.importTag(tag)
            medicineTagDao.insert(MedicineTagLink(medicineId, tagId))
        }
    }
}
