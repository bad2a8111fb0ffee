/*
 * Item-click handler for a list in a dialog: it copies the clicked row's checked state into the
 * dialog's boolean array, then passes holder's b, the position and that state to onClick on the
 * dialog's w.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    public final k6 dialog;
    public final AlertController$RecycleListView listView;
    public final n6 holder;

    public MultiChoiceClickListener(k6 dialog, AlertController$RecycleListView listView, n6 holder) {
        this.dialog = dialog;
        this.listView = listView;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        k6 dialog = this.dialog;
        boolean[] checkedItems = dialog.s;
        AbsListView listView = this.listView;
        // When s is null only onClick runs; otherwise s is updated first, so onClick already sees
        // the new state.
        if (checkedItems != null) { checkedItems[position] = listView.isItemChecked(position); }
        dialog.w.onClick(this.holder.b, position, listView.isItemChecked(position));
    }
}
