package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.InputType;

import androidx.fragment.app.FragmentActivity;

import com.torterix.medtimer.R;

import kotlin.Unit;

/**
 * The first step of a linked reminder: asks for its amount (starting from the amount of the
 * reminder it is linked to). OK hands the amount to PreferenceActionHandler kind 0, which asks for
 * the delay; the new reminder is then stored through the screen's dependencies, and done runs.
 */
public final class ReminderDialog {
    public ReminderDialog(Context context, Reminder reminder, DeferredAction done) {
        FragmentActivity activity = activityOf(context);
        ScreenDependencies screen = (ScreenDependencies) done.receiver;
        ReminderEditor editor = new ReminderEditor(reminder, new TimePickers(), screen, done);
        InputResultListener listener = new PreferenceActionHandler(editor, activity, (byte) 0);
        InputDialogBuilder builder = new InputDialogBuilder(context);
        builder.title = context.getString(R.string.linked_reminder);
        builder.hintRes = R.string.amount;
        builder.initialText = reminder.amount != null ? reminder.amount : "";
        builder.inputType = InputType.TYPE_CLASS_TEXT;
        builder.onResult = text -> {
            listener.onResult((String) text);
            return Unit.INSTANCE;
        };
        builder.show();
    }

    /** The activity under the fragment's context (which may wrap it). */
    private static FragmentActivity activityOf(Context context) {
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}
