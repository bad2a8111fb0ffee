package unnamed;

/**
 * Gets the colour picked in the colour dialog (DialogButtonClickListener's OK), as an ARGB int.
 */
public interface ColorSelectionListener {
    void onColorSelected(int color);
}
