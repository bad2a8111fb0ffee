/*
 * Row holder for an icon list: it binds the icon view from the row layout and attaches a click
 * listener, tied to this holder, to the foreground view.
 */
package unnamed;

import android.view.View;

import com.torterix.medtimer.R;
import com.maltaisn.icondialog.IconImageView;

public final class IconViewHolder extends ItemViewHolder {
    public final IconImageView iconView;
    public final IconListAdapter adapter;

    public IconViewHolder(IconListAdapter iconListAdapter, View view) {
        super(view);
        this.adapter = iconListAdapter;
        View value = view.findViewById(R.id.icd_imv_icon);
        // getClass throws NullPointerException if the layout lacks this id, so a wrong layout
        // fails at construction rather than at first use.
        value.getClass();
        this.iconView = (IconImageView) value;
        View value2 = view.findViewById(R.id.icd_icon_foreground);
        value2.getClass();
        value2.setOnClickListener(new ViewClickListener(this, (byte) 3));
    }
}
