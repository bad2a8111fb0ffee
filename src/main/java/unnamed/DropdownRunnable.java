/*
 * Posts one of two adjustments to an rv1 popup's list, chosen by a fixed mode byte. Mode 0 hides
 * the list selection and re-lays out the list. Any other mode re-shows the popup with input method
 * mode 2, but only when the list is attached and not all of its items have views.
 */
package unnamed;

public final class DropdownRunnable implements Runnable {
    public final byte mode;
    public final rv1 popup;

    public DropdownRunnable(rv1 popup, byte mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        rv1 dropdownPopup = this.popup;
        switch (b) {
            // Does nothing when the popup has no list (j is null).
            case 0:
                dq0 dropdownList = dropdownPopup.j;
                if (dropdownList != null) {
                    dropdownList.setListSelectionHidden(true);
                    dropdownList.requestLayout();
                    return;
                }
                return;
            // Covers every mode except 0.
            default:
                dq0 dropdownList2 = dropdownPopup.j;
                if (dropdownList2 != null && dropdownList2.isAttachedToWindow()) {
                    dq0 dropdownList3 = dropdownPopup.j;
                    // Acts only when the adapter holds more items than there are child views and
                    // the child count is at most the popup's t. Otherwise the run does nothing.
                    if (dropdownList3.getCount() > dropdownList3.getChildCount() && dropdownList3.getChildCount() <= dropdownPopup.t) {
                        dropdownPopup.G.setInputMethodMode(2);
                        dropdownPopup.a();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
