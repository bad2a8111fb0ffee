package unnamed;

import android.view.View;

/**
 * Stand-in for material's package-private ChipTextInputComboView as TaggedClickListener kind 1
 * reads it (obfuscated field names kept): o (set, the OK click keeps the dialog open), j (its
 * checkable image button) and h (the view focused instead while that button is hidden).
 */
public class ChipTextInputComboView {
    public boolean o;
    public View j;
    public View h;
}
