/*
 * Fills a reminder notification's title, text and single action from the first event of its batch.
 * The event's reminder type picks between the expiration date and stock wording.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;

import com.torterix.medtimer.R;

/**
 * The notification of a single out-of-stock or expiration reminder: what the event is (the medicine
 * with its stock, or with its expiration date) and one action, Acknowledged (the receiver hands it
 * to ReminderNotificationController.acknowledge: CoroutineStateMachine kind 2).
 */
public final class AlertNotificationBuilder extends ReminderNotification {
    public AlertNotificationBuilder(IconRenderer repository, Context context, ReminderBatchResult result, NotificationManager notificationManager, PrefsHolder preferences) {
        // Builds the TimeFormatter from the same context and preferences, then defers to the full
        // constructor.
        this(repository, context, result, notificationManager, preferences, new TimeFormatter(context, preferences));
    }

    public AlertNotificationBuilder(IconRenderer repository, Context context, ReminderBatchResult result, NotificationManager notificationManager, PrefsHolder preferences, TimeFormatter formatter) {
        // Notification parameters are derived from the context and preferences; the parent keeps
        // the builder and the batch data that updateText uses.
        super(repository, context, result, notificationManager, new NotificationParams(context, preferences), preferences, formatter);
    }

    /** "Out of stock" / "Expiration date", "Aspirin (Stock: 18 pills)" / "Aspirin (Expiration date: ...)", Acknowledged. */
    @Override
    public void updateText() {
        // Only the first event is read, so the batch must hold at least one.
        DoseEntry entry = data.events.get(0);
        Medicine medicine = entry.medicine.medicine;
        boolean expiration = entry.event.reminderType == ReminderType.EXPIRATION_DATE;
        SpannableStringBuilder text = new SpannableStringBuilder(entry.event.medicineName);
        // The bold span covers just the name. EXCLUSIVE_EXCLUSIVE keeps the text appended after it
        // plain.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(" (").append(expiration ? new MedicineStringFormatter(context).formatDates(medicine)
                : context.getString(R.string.medicine_stock_string, StockFormatter.formatAmount(medicine.amount, StockFormatter.unitOf(medicine)))).append(')');
        Intent intent = new Intent(ReminderIntents.ACKNOWLEDGED_ACTION);
        intent.setClassName(context, ReminderIntents.RECEIVER);
        // The batch is written into the intent so the receiver knows which batch was acknowledged.
        ReminderBatch.writeToIntent(data.data, intent);
        builder.setContentTitle(context.getString(expiration ? R.string.expiration_date : R.string.out_of_stock));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setContentText(text);
        // Clears earlier actions so that running updateText again does not stack a second
        // Acknowledged button.
        builder.clearActions();
        // The notification id is the request code, so each notification gets its own pending
        // intent and FLAG_UPDATE_CURRENT does not overwrite another one's extras.
        builder.addAction(R.drawable.check2_circle, context.getString(R.string.acknowledged),
                PendingIntent.getBroadcast(context, data.data.notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
