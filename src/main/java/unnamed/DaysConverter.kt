package unnamed

import com.google.gson.Gson

/**
 * Type converter for the list columns: Reminder.days (booleans), Medicine.refillSizes (numbers)
 * and ReminderEvent.tags (strings) are stored as JSON arrays.
 */
object DaysConverter {
    private val gson = Gson()

    @JvmStatic
    fun fromString(value: String?): List<Any?>? {
        if (value == null) {
            return null
        }
        return gson.fromJson(value, List::class.java) as List<Any?>?
    }

    @JvmStatic
    fun fromList(list: List<*>?): String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }
}
