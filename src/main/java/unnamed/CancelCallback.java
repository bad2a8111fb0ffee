package unnamed;

/**
 * Told when the user cancels a dialog (its Cancel button or back).
 */
public interface CancelCallback {
    void cancel();
}
