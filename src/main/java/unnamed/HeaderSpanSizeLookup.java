/*
 * Grid span lookup in which a header row takes the grid layout manager's F value as its span and
 * every other valid row takes one span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class HeaderSpanSizeLookup extends SpanLookup {
    public final IconDialogFragment owner;

    public HeaderSpanSizeLookup(IconDialogFragment iconDialogFragment) {
        super((byte) 3);
        this.owner = iconDialogFragment;
    }

    @Override // unnamed.SpanLookup
    public final int getSpanSize(int i) {
        // listAdapter and listLayout must be initialized before spans are requested; otherwise an
        // uninitialized-property error is thrown.
        IconListAdapter listAdapter = this.owner.listAdapter;
        if (listAdapter == null) {
            ComposeUtils.throwUninitializedProperty("listAdapter");
            throw null;
        }
        int a = listAdapter.getItemCount();
        // Positions outside zero to itemCount minus one get span 0.
        if (i < 0 || a <= i) {
            return 0;
        }
        ReminderState icons = this.owner.icons;
        // Until the owner has icon data, every position gets span 0.
        if (icons == null) {
            return 0;
        }
        GridLayoutManager gridLayoutManager = this.owner.listLayout;
        if (gridLayoutManager == null) {
            ComposeUtils.throwUninitializedProperty("listLayout");
            throw null;
        }
        int i2 = gridLayoutManager.F;
        ArrayList arrayList = (ArrayList) icons.cache;
        // The position indexes straight into the icons cache.
        if (arrayList.get(i) instanceof HeaderItem) {
            return i2;
        }
        return 1;
    }
}
