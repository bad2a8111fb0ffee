/*
 * View holder for a preference row that caches child views by id in a SparseArray. The constructor
 * fills the cache for title, summary, icon and two icon-frame ids, and it keeps the row's original
 * background and the title's text colors. findCachedView serves cached views first and falls back
 * to a search of the item view, storing only views that are found.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.torterix.medtimer.R;

public final class PreferenceViewHolder extends ViewHolder {
    public final SparseArray viewCache;
    public final Drawable background;
    public ColorStateList titleTextColors;
    public boolean dividerAbove;
    public boolean dividerBelow;

    public PreferenceViewHolder(View view) {
        super(view);
        this.viewCache = new SparseArray(4);
        TextView textView = (TextView) view.findViewById(android.R.id.title);
        SparseArray sparseArray = this.viewCache;
        sparseArray.put(android.R.id.title, textView);
        sparseArray.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        sparseArray.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        sparseArray.put(R.id.icon_frame, view.findViewById(R.id.icon_frame));
        sparseArray.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
        this.background = view.getBackground();
        // The title colors stay null when the row has no title view.
        if (textView != null) {
            this.titleTextColors = textView.getTextColors();
        }
    }

    public final View findCachedView(int i) {
        SparseArray sparseArray = this.viewCache;
        View view = (View) sparseArray.get(i);
        if (view != null) {
            return view;
        }
        View view2 = this.itemView;
        View findViewById = view2.findViewById(i);
        if (findViewById != null) {
            // A missing id is not stored, so each later lookup for an absent view searches the
            // view tree again.
            sparseArray.put(i, findViewById);
        }
        return findViewById;
    }
}
