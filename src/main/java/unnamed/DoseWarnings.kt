@file:JvmName("DoseWarnings")

package unnamed

/** A dose warns when its medicine's stock is at or below the reminder's out-of-stock threshold. */
fun isWarning(entry: DoseEntry): Boolean =
    entry.reminder.outOfStockThreshold > 0.0 && entry.medicine.medicine.amount <= entry.reminder.outOfStockThreshold
