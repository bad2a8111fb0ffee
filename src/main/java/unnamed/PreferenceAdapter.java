/*
 * Feeds a PreferenceGroup tree to a list view. rebuildList flattens every preference into
 * allPreferences, recursing depth-first through nested groups but not into nested
 * PreferenceScreens. It then builds visiblePreferences from the visible ones, honouring each
 * group's item limit Z and appending a generated expand button that summarises whatever the limit
 * hides. View types are indices into preferenceMetadata, and g and e inflate and bind rows by
 * those indices. Every flattened preference and the root get this adapter in their N field, which
 * lets them reach the shared handler and expandRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.torterix.medtimer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

public final class PreferenceAdapter extends z03 {
    public final PreferenceGroup rootGroup;
    /**
     * Runs on the main thread, where expandRunnable is posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every preference from the last flatten, in depth-first order with each group ahead of its
     * children.
     */
    public ArrayList allPreferences = new ArrayList();
    /**
     * The rows actually shown. Positions passed to a, b, c and e index into this list.
     */
    public ArrayList visiblePreferences = new ArrayList();
    /**
     * Distinct mx2 entries whose position is the view type. Entries are only ever appended, never
     * removed, so a view type number stays valid across rebuilds.
     */
    public final ArrayList preferenceMetadata = new ArrayList();
    /**
     * Removed and re-posted on the handler whenever an expand button's order changes, so at most
     * one post is pending.
     */
    public final g9 expandRunnable = new g9(this, (byte) 15);

    /**
     * Registers this adapter on the root before the first rebuild so the root can find it.
     */
    public PreferenceAdapter(PreferenceGroup preferenceGroup) {
        this.rootGroup = preferenceGroup;
        preferenceGroup.N = this;
        // A PreferenceScreen root passes its a0 flag to h, and any other group passes true.
        if (preferenceGroup instanceof PreferenceScreen) {
            h(((PreferenceScreen) preferenceGroup).a0);
        } else {
            h(true);
        }
        rebuildList();
    }

    /**
     * Sorts the group's children in place while holding the group's lock, then appends each child
     * followed by its descendants. For example, children A and a group G holding X come out as A,
     * G, X. A nested PreferenceScreen is added itself, but its children are not.
     */
    public final void flattenPreferences(ArrayList arrayList, PreferenceGroup preferenceGroup) {
        synchronized (preferenceGroup) {
            Collections.sort(preferenceGroup.V);
        }
        int size = preferenceGroup.V.size();
        for (int i = 0; i < size; i++) {
            Preference preference = preferenceGroup.E(i);
            arrayList.add(preference);
            mx2 preferenceLayout = new mx2(preference);
            // Relies on mx2 equality, so preferences with the same layout share one view type.
            if (!this.preferenceMetadata.contains(preferenceLayout)) {
                this.preferenceMetadata.add(preferenceLayout);
            }
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup2 = (PreferenceGroup) preference;
                if (!(preferenceGroup2 instanceof PreferenceScreen)) {
                    flattenPreferences(arrayList, preferenceGroup2);
                }
            }
            // Set for every child, including those inside nested groups, so each can reach this
            // adapter.
            preference.N = this;
        }
    }

    /**
     * Counts only the visible rows, not allPreferences.
     */
    @Override
    public final int a() {
        return this.visiblePreferences.size();
    }

    /**
     * Returns -1 while the inherited flag b is false; otherwise it returns the preference's d() as
     * the item id. The position must lie in 0 to a()-1, because getPreference returns null outside
     * that range.
     */
    @Override
    public final long b(int i) {
        if (!b) {
            return -1L;
        }
        return getPreference(i).d();
    }

    /**
     * Returns the existing index of this preference's mx2, or appends it. For example, with 3
     * entries and a new layout, the layout is stored at index 3 and 3 is returned.
     */
    @Override
    public final int c(int i) {
        Preference preference = getPreference(i);
        mx2 preferenceLayout = new mx2(preference);
        ArrayList arrayList = this.preferenceMetadata;
        int indexOf = arrayList.indexOf(preferenceLayout);
        if (indexOf != -1) {
            return indexOf;
        }
        int size = arrayList.size();
        arrayList.add(preferenceLayout);
        return size;
    }

    /**
     * i is a view type from c, so it indexes preferenceMetadata.
     */
    @Override
    public final y13 g(ViewGroup viewGroup, int i) {
        mx2 preferenceLayout = (mx2) this.preferenceMetadata.get(i);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Reads the first attribute of dz2.a as the default row background and falls back to the
        // platform list selector when the theme gives none.
        TypedArray obtainStyledAttributes = viewGroup.getContext().obtainStyledAttributes(null, dz2.a);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable == null) {
            drawable = o84.y(viewGroup.getContext(), android.R.drawable.list_selector_background);
        }
        // The TypedArray is recycled as soon as the drawable has been read from it.
        obtainStyledAttributes.recycle();
        View inflate = from.inflate(preferenceLayout.a, viewGroup, false);
        // A background declared by the layout itself is kept.
        if (inflate.getBackground() == null) {
            WeakHashMap viewProperties = ad4.a;
            inflate.setBackground(drawable);
        }
        ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(android.R.id.widget_frame);
        if (viewGroup2 != null) {
            int i2 = preferenceLayout.b;
            // A widget layout id of 0 means there is no widget, so the frame is hidden (GONE)
            // instead of being left empty.
            if (i2 != 0) {
                from.inflate(i2, viewGroup2);
            } else {
                viewGroup2.setVisibility(8);
            }
        }
        return new rx2(inflate);
    }

    /**
     * The position must be in range, because the preference fetched here is dereferenced at the
     * end.
     */
    @Override
    public final void e(y13 viewHolder, int i) {
        rx2 preferenceViewHolder = (rx2) viewHolder;
        Preference preference = getPreference(i);
        ColorStateList colorStateList = preferenceViewHolder.v;
        View view = preferenceViewHolder.a;
        Drawable background = view.getBackground();
        Drawable drawable = preferenceViewHolder.u;
        // A recycled holder may carry a background from another row, so the holder's own drawable
        // u is restored.
        if (background != drawable) {
            WeakHashMap viewProperties = ad4.a;
            view.setBackground(drawable);
        }
        TextView textView = (TextView) preferenceViewHolder.q(android.R.id.title);
        // Resets the title colour to the holder's stored list only when the two differ.
        if (textView != null && colorStateList != null && !textView.getTextColors().equals(colorStateList)) {
            textView.setTextColor(colorStateList);
        }
        // The preference fills the row's content last, after the background and colour reset.
        preference.n(preferenceViewHolder);
    }

    /**
     * Returns the rows shown for a group, with hidden ones replaced by one expand button. i counts
     * counted items: plain preferences and every row lifted out of a nested group. Group headers
     * do not add to i. Rows added while i is below the group's Z are shown and the rest are
     * hidden, and Z equal to Integer.MAX_VALUE means no limit. Only visible preferences (D) are
     * considered.
     */
    public final ArrayList collectVisiblePreferences(PreferenceGroup preferenceGroup) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int size = preferenceGroup.V.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            Preference preference = preferenceGroup.E(i2);
            if (preference.D) {
                int i3 = preferenceGroup.Z;
                if (i3 == Integer.MAX_VALUE || i < i3) {
                    arrayList.add(preference);
                } else {
                    arrayList2.add(preference);
                }
                // A nested PreferenceScreen stays a single row and does not add to the count.
                if (!(preference instanceof PreferenceGroup)) {
                    i++;
                } else {
                    PreferenceGroup preferenceGroup2 = (PreferenceGroup) preference;
                    if (!(preferenceGroup2 instanceof PreferenceScreen)) {
                        // A nested group is inlined only if this group or the nested group has no
                        // limit. Its rows join this level's shown or hidden list and each adds to
                        // the count.
                        if (preferenceGroup.Z == Integer.MAX_VALUE || preferenceGroup2.Z == Integer.MAX_VALUE) {
                            ArrayList collectVisiblePreferences = collectVisiblePreferences(preferenceGroup2);
                            int size2 = collectVisiblePreferences.size();
                            int i4 = 0;
                            while (i4 < size2) {
                                Object obj = collectVisiblePreferences.get(i4);
                                i4++;
                                Preference preference3 = (Preference) obj;
                                int i5 = preferenceGroup.Z;
                                if (i5 == Integer.MAX_VALUE || i < i5) {
                                    arrayList.add(preference3);
                                } else {
                                    arrayList2.add(preference3);
                                }
                                i++;
                            }
                        } else {
                            // Two limited groups nested inside each other are reported through
                            // CoroutineErrors.y, and null is returned.
                            CoroutineErrors.y("Nesting an expandable group inside of another expandable group is not supported!");
                            return null;
                        }
                    }
                }
            }
        }
        int i6 = preferenceGroup.Z;
        // The button appears only when the count exceeds Z. For example, with Z 3 and four plain
        // children, A, B and C are shown, D is hidden, i ends at 4, and a button is added. With
        // exactly three children, i ends at 3 and no button is added.
        if (i6 != Integer.MAX_VALUE && i > i6) {
            Context context = preferenceGroup.h;
            ix0 expandButton = new ix0(context, null);
            long j = preferenceGroup.j;
            expandButton.L = R.layout.expand_button;
            Context context2 = expandButton.h;
            Drawable load = o84.y(context2, R.drawable.ic_arrow_down_24dp);
            // Each property is changed only when it differs from the current value, so j() runs
            // only on real changes.
            if (expandButton.r != load) {
                expandButton.r = load;
                expandButton.q = 0;
                expandButton.j();
            }
            expandButton.q = R.drawable.ic_arrow_down_24dp;
            String string = context2.getString(R.string.expand_button_title);
            if (!TextUtils.equals(string, expandButton.o)) {
                expandButton.o = string;
                expandButton.j();
            }
            // Sets the button's order to 999. If the button already has an adapter, that adapter's
            // expandRunnable is reposted.
            if (999 != expandButton.n) {
                expandButton.n = 999;
                PreferenceAdapter preferenceAdapter = expandButton.N;
                if (preferenceAdapter != null) {
                    Handler handler = preferenceAdapter.handler;
                    g9 runnable = preferenceAdapter.expandRunnable;
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
            }
            // summary of the hidden preferences, skipping those inside an already listed group
            CharSequence charSequence = null;
            // Groups with text whose descendants are skipped. A group reached through such a group
            // is also added, so deeper levels are skipped too.
            ArrayList arrayList3 = new ArrayList();
            int size3 = arrayList2.size();
            int i7 = 0;
            while (i7 < size3) {
                Object obj2 = arrayList2.get(i7);
                i7++;
                Preference preference4 = (Preference) obj2;
                CharSequence charSequence2 = preference4.o;
                boolean isGroup = preference4 instanceof PreferenceGroup;
                if (isGroup && !TextUtils.isEmpty(charSequence2)) {
                    arrayList3.add((PreferenceGroup) preference4);
                }
                // A preference whose parent P is already listed adds nothing to the summary.
                if (arrayList3.contains(preference4.P)) {
                    if (isGroup) {
                        arrayList3.add((PreferenceGroup) preference4);
                    }
                    continue;
                }
                // Preferences with empty text o are left out of the summary.
                if (!TextUtils.isEmpty(charSequence2)) {
                    if (charSequence == null) {
                        charSequence = charSequence2;
                    } else {
                        // The first text is used alone, and each later one is merged with the
                        // running text through the summary_collapsed_preference_list format. For
                        // hidden A, B and C this gives format(format(A, B), C).
                        charSequence = context2.getString(R.string.summary_collapsed_preference_list, charSequence, charSequence2);
                    }
                }
            }
            // Receives null when no hidden preference had any text.
            expandButton.z(charSequence);
            // Derives the button's U from the group's id plus 1,000,000. For example, group id 7
            // gives 1,000,007.
            expandButton.U = j + 1000000;
            // Stores a SliderAnimator built from this adapter and the group in the button's m.
            expandButton.m = new SliderAnimator(this, preferenceGroup);
            arrayList.add(expandButton);
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Returns null instead of throwing for a position outside the visible list.
     */
    public final Preference getPreference(int i) {
        ArrayList arrayList = this.visiblePreferences;
        if (i < 0 || i >= arrayList.size()) {
            return null;
        }
        return (Preference) arrayList.get(i);
    }

    /**
     * Rebuilds both lists from the current tree and then calls the inherited a.b(). Flattening
     * must come first so every preference has N pointing to this adapter before the visible list
     * is worked out.
     */
    public final void rebuildList() {
        int size = this.allPreferences.size();
        int i = 0;
        // Clears N on the previous list first, so preferences that have left the tree no longer
        // point at this adapter. The flatten that follows sets it again for those still present.
        for (int i2 = 0; i2 < size; i2++) {
            ((Preference) this.allPreferences.get(i2)).N = null;
        }
        // The new list starts with the old size as its capacity.
        ArrayList arrayList = new ArrayList(this.allPreferences.size());
        this.allPreferences = arrayList;
        flattenPreferences(arrayList, this.rootGroup);
        this.visiblePreferences = collectVisiblePreferences(this.rootGroup);
        a.b();
        int size2 = this.allPreferences.size();
        // Calls getClass() on each entry, which throws NullPointerException on a null preference.
        while (i < size2) {
            Object obj = this.allPreferences.get(i);
            i++;
            ((Preference) obj).getClass();
        }
    }
}
