package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface

/*
 * Classes of the reminder notification that the first commit names but does not hold.
 */

/**
 * The notification's priority: high as soon as one dose asks for it; [channelId] (= [id]) is its
 * channel and [importance] the channel's importance (ViewWrapper kind 24 creates the channel).
 */
enum class NotificationPriority(@JvmField val channelId: String, @JvmField val importance: Int) {
    DEFAULT(BaseNotification.CHANNEL_DEFAULT, android.app.NotificationManager.IMPORTANCE_DEFAULT),
    HIGH(BaseNotification.CHANNEL_HIGH, android.app.NotificationManager.IMPORTANCE_HIGH);

    val id: String get() = channelId
}

/** A dose's priority (a medicine's own: its notification importance). */
enum class Priority { DEFAULT, HIGH }

/** The app context and settings that a notification's actions are built from. */
class NotificationParams(@JvmField val context: Context, @JvmField val settings: PrefsHolder)

/**
 * The notification's text: a line per dose (time, medicine, amount, instructions) as [text] and
 * [content]; [title] is the notification title.
 */
class ContentText(
    context: Context,
    settings: PrefsHolder,
    formatter: TimeFormatter,
    data: ReminderBatchResult,
    withTime: Boolean,
) {
    @JvmField
    val title: SpannableStringBuilder = SpannableStringBuilder(context.getString(com.torterix.medtimer.R.string.notification_title))

    @JvmField
    val text: SpannableStringBuilder = SpannableStringBuilder()

    @JvmField
    val content: SpannableStringBuilder = text

    init {
        val state = settings.state.value
        for (entry in data.events) {
            if (text.isNotEmpty()) {
                text.append('\n')
            }
            if (withTime && state.showReminderTime) {
                text.append(formatter.formatTime(entry.event.remindedTimestamp.epochSecond)).append(' ')
            }
            val start = text.length
            text.append(entry.event.medicineName)
            text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (entry.event.amount.isNotEmpty()) {
                text.append(" (").append(entry.event.amount).append(')')
            }
            val instructions = entry.reminder.instructions
            if (!instructions.isNullOrEmpty()) {
                text.append(' ').append(instructions)
            }
        }
    }
}
