package unnamed;

/**
 * Takes the text that a dialog asked for (ReminderDialog: the linked reminder's amount).
 */
public interface InputResultListener {
    void onResult(String body);
}
