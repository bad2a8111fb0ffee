package unnamed;

import android.os.Bundle;

import com.torterix.medtimer.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Each constructor stores different types in the same Object fields, and each method casts them
 * back, so a method only works on instances built by its matching constructor.
 */
public final class DurationPicker {
    public final Object input;
    public int maxValue;
    public final Object layout;
    public Object unitToggle;

    public DurationPicker(NavBackStackEntry entry, int maxValue) {
        this.input = entry.m;
        this.maxValue = maxValue;
        this.layout = entry.a();
        Bundle savedState = ColorSpaceConversions.bundleOf(Arrays.copyOf(new IndexedWord[0], 0));
        this.unitToggle = savedState;
        entry.o.c(savedState);
    }

    public DurationPicker(NavGraph graph) {
        this.input = graph;
        this.layout = new ChildNodes(0);
    }

    /**
     * All four keys must be present; a missing one is reported through missingKey and construction
     * ends with an exception.
     */
    public DurationPicker(Bundle bundle) {
        bundle.getClass();
        String id = bundle.getString("nav-entry-state:id");
        if (id != null) {
            this.input = id;
            this.maxValue = SaverHelper.getInt("nav-entry-state:destination-id", bundle);
            Bundle args = bundle.getBundle("nav-entry-state:args");
            if (args != null) {
                this.layout = args;
                Bundle state = bundle.getBundle("nav-entry-state:saved-state");
                if (state != null) {
                    this.unitToggle = state;
                    return;
                } else {
                    CoroutineUtils.missingKey("nav-entry-state:saved-state");
                    throw null;
                }
            } else {
                CoroutineUtils.missingKey("nav-entry-state:args");
                throw null;
            }
        } else {
            CoroutineUtils.missingKey("nav-entry-state:id");
            throw null;
        }
    }

    public DurationPicker(int i, FlowContext flowContext, FlowHandler flowHandler, Flow2 flow) {
        this.input = flow;
        this.maxValue = i;
        this.layout = flowContext;
        this.unitToggle = flowHandler;
    }

    /**
     * The text is set before the watcher is added, so the initial value does not trigger it, and
     * validate runs last to show any initial error.
     */
    public DurationPicker(TextInputEditText input, TextInputLayout layout, MaterialButtonToggleGroup unitToggle, int minutes, int maxMinutes) {
        this.input = input;
        this.layout = layout;
        this.unitToggle = unitToggle;
        this.maxValue = maxMinutes;
        DurationValue durationValue = new DurationValue(minutes, maxMinutes, (byte) 1);
        SelectionRef selectionRef = new SelectionRef();
        IntervalUnit unit = durationValue.getUnit();
        selectionRef.value = unit;
        updateSuffix(unit);
        input.setText(String.valueOf(durationValue.getAmount()));
        // The button index is the unit's ordinal, so the toggle's children must be ordered
        // minutes, hours, days, weeks, as unitForButton expects.
        unitToggle.l(unitToggle.getChildAt(((IntervalUnit) selectionRef.value).ordinal()).getId(), true);
        DurationInputListener listener = new DurationInputListener(this, selectionRef, durationValue);
        unitToggle.t.add(listener);
        input.addTextChangedListener(new InputTextWatcher(this, (byte) 1));
        validate();
    }

    /**
     * Any id other than the first three children's maps to WEEKS, including the id reported when
     * no button is checked.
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
     * The search order is direct children first, then child graphs, then the parent graph;
     * startDestination is the graph the call came from and is skipped, so recursion never goes
     * back down the same path.
     */
    public final NavDestination findDestination(int id, NavDestination startDestination, NavDestination navDeeplinkRequest, boolean dispatchToParents) {
        NavGraph currentNavGraph = (NavGraph) this.input;
        ChildNodes children = (ChildNodes) this.layout;
        NavDestination node = (NavDestination) DrawableLoader.get(children, id);
        NavDestination found = null;
        // With a request, a child counts only if it equals the request and has the same j.
        if (navDeeplinkRequest != null) {
            if (ComposeUtils.areEqual(node, navDeeplinkRequest)) {
                if (ComposeUtils.areEqual(node.j, navDeeplinkRequest.j)) {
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
            Iterator it = SequenceUtils.asSequence(new EnumIterator(children, (byte) 2)).iterator();
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                NavDestination next = (NavDestination) it.next();
                // The current graph is passed as the graph to skip, so the child never searches
                // back up into it.
                found = (next instanceof NavGraph) && !next.equals(startDestination) ? ((NavGraph) next).n.findDestination(id, currentNavGraph, navDeeplinkRequest, true) : null;
            } while (found == null);
        }
        if (found != null) {
            return found;
        }
        if (currentNavGraph.j != null) {
            boolean isOtherGraph = !currentNavGraph.j.equals(startDestination);
            NavGraph parentGraph = currentNavGraph.j;
            parentGraph.getClass();
            if (isOtherGraph) {
                return parentGraph.n.findDestination(id, currentNavGraph, navDeeplinkRequest, dispatchToParents);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Empty, non-numeric, zero or negative text counts as 1, so "0" or "abc" with HOURS gives the
     * same result as "1" with HOURS.
     */
    public final int currentValue() {
        Integer raw = TextParsing.toIntOrNull(String.valueOf(((TextInputEditText) this.input).getText()));
        int amount = raw != null ? raw.intValue() : 1;
        if (amount <= 0) {
            amount = 1;
        }
        return ResourceUtils.toMinutes(unitForButton(((MaterialButtonToggleGroup) this.unitToggle).getCheckedButtonId()), amount);
    }

    /**
     * Returns the best of the incoming match, the best child match and the parent's match, with
     * nulls dropped, or null if all three are null.
     */
    public final NavMatch collectMatches(NavMatch navMatch, Session session, boolean isMatchingParent, NavDestination lastVisited) {
        NavGraph graph = (NavGraph) this.input;
        ArrayList localMatches = new ArrayList();
        Iterator it = graph.iterator();
        while (true) {
            NavIterator navIterator = (NavIterator) it;
            NavMatch bestMatch = null;
            if (!navIterator.hasNext()) {
                break;
            }
            NavDestination destination = (NavDestination) navIterator.next();
            // lastVisited is skipped so a graph that delegated here is not matched again.
            if (!ComposeUtils.areEqual(destination, lastVisited)) {
                bestMatch = destination.d(session);
            }
            if (bestMatch != null) {
                localMatches.add(bestMatch);
            }
        }
        NavMatch bestLocalLeaf = (NavMatch) ListCopier.maxOrNull(localMatches);
        NavGraph parent = graph.j;
        // The parent is asked only when matching parents is allowed and it was not the graph just
        // visited.
        NavMatch bestMatchInHierarchy = (parent == null || !isMatchingParent || parent.equals(lastVisited)) ? null : parent.h(session, graph);
        List matches = ListBuilders.listOfNotNull(new NavMatch[]{navMatch, bestLocalLeaf, bestMatchInHierarchy});
        return (NavMatch) ListCopier.maxOrNull(matches);
    }

    public final void updateSuffix(IntervalUnit newUnit) {
        String unitString;
        TextInputLayout layout = (TextInputLayout) this.layout;
        // Cases follow IntervalUnit's declaration order, so reordering that enum changes the
        // suffixes.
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
                CoroutineErrors.noWhenBranchMatched();
                return;
        }
        layout.setSuffixText(unitString);
    }

    /**
     * Compares the converted value against maxValue; a null error clears any message shown before.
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
