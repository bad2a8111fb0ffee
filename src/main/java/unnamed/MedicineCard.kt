package unnamed

/**
 * What the medicine info dialog (SuspendTask kind 21) shows of a reminder: its medicine with the
 * medicine's tags, the reminder and the reminder's text (amount and instructions).
 */
class MedicineCard(
    @JvmField val medicine: Medicine,
    @JvmField val tags: List<Tag>,
    @JvmField val reminder: Reminder,
    @JvmField val reminderText: String,
    @JvmField val displaySettings: DisplaySettings,
)

/** How the medicine info dialog shows a medicine's name (MedicineTexts.formatName takes it). */
class DisplaySettings

/** The formatter of the medicine info dialog (SuspendTask kind 21); set once its context is known. */
class MedicineFormatter(@JvmField var medicineStringFormatter: MedicineStringFormatter?)

/** Texts of a medicine in the context's language. */
class MedicineStringFormatter(@JvmField val context: android.content.Context) {
    /** The medicine's expiration date ("" when none is set). */
    fun formatDates(medicine: Medicine): CharSequence =
        if (medicine.expirationDate <= 0L) "" else context.getString(com.torterix.medtimer.R.string.expiration_date) + ": " +
            java.time.LocalDate.ofEpochDay(medicine.expirationDate).format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM))
}

/** Name and tags of a medicine as the medicine info dialog shows them. */
object MedicineTexts {
    /** The medicine's name (the dialog shows its notes below it, so [withNotes] is false there). */
    @JvmStatic
    fun formatName(medicine: Medicine, withNotes: Boolean, settings: DisplaySettings): CharSequence =
        if (withNotes && !medicine.notes.isNullOrBlank()) "${medicine.medicineName} - ${medicine.notes}" else medicine.medicineName ?: ""

    /** The tag names, comma separated. */
    @JvmStatic
    fun formatTags(tags: List<Tag>): android.text.SpannableStringBuilder =
        android.text.SpannableStringBuilder(tags.mapNotNull { it.name }.joinToString(", "))
}

/** The icon of a reminder type (the same icons as the reminder list's rows). */
object ReminderIcons {
    @JvmStatic
    fun iconFor(type: ReminderType): Int = when (type) {
        ReminderType.CONTINUOUS_INTERVAL -> com.torterix.medtimer.R.drawable.repeat
        ReminderType.WINDOWED_INTERVAL -> com.torterix.medtimer.R.drawable.interval
        ReminderType.OUT_OF_STOCK -> com.torterix.medtimer.R.drawable.medication_pill_bottle
        ReminderType.EXPIRATION_DATE -> com.torterix.medtimer.R.drawable.ban
        else -> com.torterix.medtimer.R.drawable.calendar_week
    }
}
