package unnamed

import android.content.Context
import com.torterix.medtimer.R

/** The column titles of the events export. */
object MonthMath {
    /**
     * The titles of the nine columns of the events CSV (SuspendTask kind 1): reminded time,
     * medicine, dosage, taken time, tags, interval, notes, then the reminded and taken times in ISO
     * form.
     */
    @JvmStatic
    fun exportHeaders(context: Context): List<String> = listOf(
        context.getString(R.string.time), context.getString(R.string.tab_medicine),
        context.getString(R.string.dosage), context.getString(R.string.taken),
        context.getString(R.string.tags), context.getString(R.string.interval),
        context.getString(R.string.notes),
        context.getString(R.string.time) + " (" + context.getString(R.string.iso) + ")",
        context.getString(R.string.taken) + " (" + context.getString(R.string.iso) + ")"
    )

    /** The same titles for the events PDF, whose table takes the first four. */
    @JvmStatic
    fun headerTitles(context: Context): List<String> = exportHeaders(context)
}
