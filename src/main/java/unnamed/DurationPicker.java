/*
 * A holder of four loosely typed fields that each constructor fills differently: navigation entry
 * state, a graph and its child nodes, restored bundle state, flow parameters, or a duration input
 * row. Each method casts the fields to one shape, so it only works on an instance built by the
 * matching constructor. The destination and deep-link searches need the NavGraph constructor. The
 * unit, value, suffix and validation methods need the text-input constructor. Used with any other
 * instance, the casts throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.collection.SparseArrayKt;
import androidx.core.os.BundleKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import com.torterix.medtimer.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DurationPicker {
    public final Object input;
    public int maxValue;
    public final Object layout;
    public Object unitToggle;

    /**
     * Keeps the entry's id, the given int and the entry's arguments. It then has the entry write
     * its state into a fresh empty Bundle kept in unitToggle.
     */
    public DurationPicker(NavBackStackEntry entry, int maxValue) {
        this.input = entry.getId();
        this.maxValue = maxValue;
        this.layout = entry.getArguments();
        Bundle savedState = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        this.unitToggle = savedState;
        entry.saveState(savedState);
    }

    public DurationPicker(NavGraph graph) {
        this.input = graph;
        this.layout = graph.getNodes();
    }

    /**
     * Reads back entry state stored under the nav-entry-state keys. A missing id, args or
     * saved-state bundle is passed to SavedStateKeys.missingKey, and the following throw null ends
     * construction either way. A missing destination-id reads as 0.
     */
    public DurationPicker(Bundle bundle) {
        bundle.getClass();
        String id = bundle.getString("nav-entry-state:id");
        if (id != null) {
            this.input = id;
            this.maxValue = bundle.getInt("nav-entry-state:destination-id");
            Bundle args = bundle.getBundle("nav-entry-state:args");
            if (args != null) {
                this.layout = args;
                Bundle state = bundle.getBundle("nav-entry-state:saved-state");
                if (state != null) {
                    this.unitToggle = state;
                    return;
                } else {
                    SavedStateKeys.missingKey("nav-entry-state:saved-state");
                    throw null;
                }
            } else {
                SavedStateKeys.missingKey("nav-entry-state:args");
                throw null;
            }
        } else {
            SavedStateKeys.missingKey("nav-entry-state:id");
            throw null;
        }
    }

    public DurationPicker(int i, CoroutineContext flowContext, BufferOverflow flowHandler, Flow flow) {
        this.input = flow;
        this.maxValue = i;
        this.layout = flowContext;
        this.unitToggle = flowHandler;
    }

    /**
     * Splits the starting minutes into an amount and a unit through DurationValue, then shows
     * both. The listeners are attached only after the text is set and the button is checked, so
     * this setup does not trigger them. selectionRef holds the current unit, shared with
     * DurationInputListener.
     */
    public DurationPicker(TextInputEditText input, TextInputLayout layout, MaterialButtonToggleGroup unitToggle, int minutes, int maxMinutes) {
        this.input = input;
        this.layout = layout;
        this.unitToggle = unitToggle;
        this.maxValue = maxMinutes;
        DurationValue durationValue = new DurationValue(minutes, maxMinutes, (byte) 1);
        Ref.ObjectRef selectionRef = new Ref.ObjectRef();
        IntervalUnit unit = durationValue.getUnit();
        selectionRef.element = unit;
        updateSuffix(unit);
        input.setText(String.valueOf(durationValue.getAmount()));
        // The toggle's children must follow IntervalUnit ordinal order (minutes, hours, days,
        // weeks), the same order unitForButton relies on.
        unitToggle.check(unitToggle.getChildAt(((IntervalUnit) selectionRef.element).ordinal()).getId());
        DurationInputListener listener = new DurationInputListener(this, selectionRef, durationValue);
        unitToggle.addOnButtonCheckedListener(listener);
        input.addTextChangedListener(new InputTextWatcher(this, (byte) 1));
        validate();
    }

    /**
     * Maps a button id to its unit by child position 0, 1 or 2. Any other id gives WEEKS,
     * including the id returned when no button is checked.
     */
    public final IntervalUnit unitForButton(int buttonId) {
        MaterialButtonToggleGroup toggle = (MaterialButtonToggleGroup) this.unitToggle;
        if (buttonId == toggle.getChildAt(0).getId()) {
            return IntervalUnit.MINUTES;
        }
        if (buttonId == toggle.getChildAt(1).getId()) {
            return IntervalUnit.HOURS;
        }
        if (buttonId == toggle.getChildAt(2).getId()) {
            return IntervalUnit.DAYS;
        }
        return IntervalUnit.WEEKS;
    }

    /**
     * Searches this graph's direct children first. When navDeeplinkRequest is given, the child
     * must equal it and share its parent; otherwise any child with the id matches. When that fails
     * and dispatchToParents is set, it searches nested graphs other than startDestination. It then
     * climbs to the parent graph, passing the current graph as the new startDestination so it does
     * not search that graph again.
     */
    public final NavDestination findDestination(int id, NavDestination startDestination, NavDestination navDeeplinkRequest, boolean dispatchToParents) {
        NavGraph currentNavGraph = (NavGraph) this.input;
        SparseArrayCompat children = (SparseArrayCompat) this.layout;
        NavDestination node = (NavDestination) children.get(id);
        NavDestination found = null;
        if (navDeeplinkRequest != null) {
            if (Intrinsics.areEqual(node, navDeeplinkRequest)) {
                if (Intrinsics.areEqual(node.getParent(), navDeeplinkRequest.getParent())) {
                    found = node;
                }
            }
        } else if (node != null) {
            found = node;
        }
        if (found != null) {
            return found;
        }
        if (dispatchToParents) {
            Iterator it = SparseArrayKt.valueIterator(children);
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                NavDestination next = (NavDestination) it.next();
                // The do-while stops at the first nested graph that returns a match.
                found = (next instanceof NavGraph) && !next.equals(startDestination) ? new DurationPicker((NavGraph) next).findDestination(id, currentNavGraph, navDeeplinkRequest, true) : null;
            } while (found == null);
        }
        if (found != null) {
            return found;
        }
        if (currentNavGraph.getParent() != null) {
            // A parent equal to startDestination has already been searched, so returning null
            // stops the search from bouncing between graph and parent.
            boolean isOtherGraph = !currentNavGraph.getParent().equals(startDestination);
            NavGraph parentGraph = currentNavGraph.getParent();
            parentGraph.getClass();
            if (isOtherGraph) {
                return new DurationPicker(parentGraph).findDestination(id, currentNavGraph, navDeeplinkRequest, dispatchToParents);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Text that is empty or not a number counts as 1, and so do zero and negative numbers. For
     * example, "" and "-2" both become 1 before conversion to minutes with the checked unit.
     */
    public final int currentValue() {
        Integer raw = StringsKt.toIntOrNull(String.valueOf(((TextInputEditText) this.input).getText()));
        int amount = raw != null ? raw.intValue() : 1;
        if (amount <= 0) {
            amount = 1;
        }
        return ResourceUtils.toMinutes(unitForButton(((MaterialButtonToggleGroup) this.unitToggle).getCheckedButtonId()), amount);
    }

    /**
     * Collects deep-link matches from this graph's children, skipping lastVisited, the child the
     * search just came up from. It keeps the greatest one. When isMatchingParent is set, it also
     * recurses into the parent, starting from the parent's own match without children and marking
     * this graph as visited. The result is the greatest of navMatch, the local best and the
     * hierarchy best, or null when all three are null.
     */
    public final NavDestination.DeepLinkMatch collectMatches(NavDestination.DeepLinkMatch navMatch, NavDeepLinkRequest session, boolean isMatchingParent, NavDestination lastVisited) {
        NavGraph graph = (NavGraph) this.input;
        ArrayList localMatches = new ArrayList();
        Iterator it = graph.iterator();
        while (true) {
            // bestMatch is reset on each pass, so a skipped destination adds nothing to the list.
            Iterator navIterator = it;
            NavDestination.DeepLinkMatch bestMatch = null;
            if (!navIterator.hasNext()) {
                break;
            }
            NavDestination destination = (NavDestination) navIterator.next();
            if (!Intrinsics.areEqual(destination, lastVisited)) {
                bestMatch = destination.matchDeepLink(session);
            }
            if (bestMatch != null) {
                localMatches.add(bestMatch);
            }
        }
        NavDestination.DeepLinkMatch bestLocalLeaf = (NavDestination.DeepLinkMatch) CollectionsKt.maxOrNull((Iterable<NavDestination.DeepLinkMatch>) localMatches);
        NavGraph parent = graph.getParent();
        NavDestination.DeepLinkMatch bestMatchInHierarchy = (parent == null || !isMatchingParent || parent.equals(lastVisited)) ? null : new DurationPicker(parent).collectMatches(parent.matchDeepLinkExcludingChildren(session), session, true, graph);
        List matches = CollectionsKt.listOfNotNull(new NavDestination.DeepLinkMatch[]{navMatch, bestLocalLeaf, bestMatchInHierarchy});
        return (NavDestination.DeepLinkMatch) CollectionsKt.maxOrNull((Iterable<NavDestination.DeepLinkMatch>) matches);
    }

    /**
     * Sets the field's suffix to the localized unit name. An ordinal outside 0 to 3 throws
     * NoWhenBranchMatchedException.
     */
    public final void updateSuffix(IntervalUnit newUnit) {
        String unitString;
        TextInputLayout layout = (TextInputLayout) this.layout;
        switch (newUnit.ordinal()) {
            case 0:
                unitString = layout.getContext().getString(R.string.minutes_string);
                break;
            case 1:
                unitString = layout.getContext().getString(R.string.hours_string);
                break;
            case 2:
                unitString = layout.getContext().getString(R.string.days_string);
                break;
            case 3:
                unitString = layout.getContext().getString(R.string.weeks_string);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        layout.setSuffixText(unitString);
    }

    /**
     * Shows invalid_input only when the minutes exceed maxValue, so a value equal to the maximum
     * passes. Because currentValue never returns less than 1, empty text is flagged only when
     * maxValue is below 1.
     */
    public final void validate() {
        int amount = currentValue();
        TextInputEditText input = (TextInputEditText) this.input;
        if (amount > this.maxValue) {
            input.setError(input.getContext().getString(R.string.invalid_input));
        } else {
            input.setError(null);
        }
    }
}
