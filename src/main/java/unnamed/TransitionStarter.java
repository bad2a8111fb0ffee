/*
 * Runs a Transition's setup on its scene root at the next pre-draw, or hands off to teardown calls
 * if the root detaches first. onPreDraw unregisters itself, adds the transition to the root's list
 * from TransitionManager.b(), and pairs captured start and end values into the parallel lists r
 * and s by the match orders in transition.q. It then checks animators already running in the same
 * window, passes everything to transition.m and calls A(). onViewDetachedFromWindow unregisters
 * the same two listeners, drops the root from TransitionManager.c and calls z and j(true) instead.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Both fields are read without null checks by each handler, so they must be set before this
     * object is registered as a listener.
     */
    public Transition transition;
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        TransitionValues matchedEnd;
        ViewGroup sceneRoot = this.sceneRoot;
        Transition transition = this.transition;

        // Both listeners are removed first, so this handler runs at most once per registration,
        // the early return below included.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // If sceneRoot is no longer in TransitionManager.c, for example after
        // onViewDetachedFromWindow, remove returns false and nothing more happens; returning true
        // still lets the frame draw.
        if (!TransitionManager.c.remove(sceneRoot)) {
            return true;
        }
        ArrayMap transitionsMap = TransitionManager.b();
        // previousTransitions copies the list before this transition is added, so the loop below
        // calls z only on the other transitions.
        ArrayList oldTrans = (ArrayList) transitionsMap.get(sceneRoot);
        ArrayList previousTransitions = null;
        if (oldTrans == null) {
            oldTrans = new ArrayList();
            transitionsMap.put(sceneRoot, oldTrans);
        } else if (oldTrans.size() > 0) {
            previousTransitions = new ArrayList(oldTrans);
        }
        oldTrans.add(transition);
        transition.a(new TransitionEndListener(this, transitionsMap));

        transition.i(sceneRoot, false);
        if (previousTransitions != null) {
            Iterator iterator = previousTransitions.iterator();
            while (iterator.hasNext()) {
                ((Transition) iterator.next()).z(sceneRoot);
            }
        }
        // r and s are parallel lists: entry k of r pairs with entry k of s, and every add below
        // puts one element in each, with null on the side that has no match.
        transition.r = new ArrayList();
        transition.s = new ArrayList();
        ReminderState startValues = transition.n;
        ReminderState endValues = transition.o;
        // Working maps seeded from the captured start and end values; orders 2 to 4 remove both
        // entries once paired, so later orders and the leftover loops skip them.
        SimpleArrayMap unmatchedStart = new ArrayMap((ArrayMap) startValues.i);
        SimpleArrayMap unmatchedEnd = new ArrayMap((ArrayMap) endValues.i);
        int orderIndex = 0;
        while (true) {
            // Match orders apply in the sequence held by transition.q, so an earlier order claims
            // views before later ones see them; values other than 1 to 4 do nothing.
            int[] matchOrders = transition.q;
            if (orderIndex >= matchOrders.length) {
                break;
            }
            int matchOrder = matchOrders[orderIndex];
            if (matchOrder == 1) {
                // Order 1 pairs by the view itself: each start key is removed from unmatchedEnd,
                // and the pair is kept only if both views pass transition.u; the walk goes from
                // the last index down.
                for (int index = unmatchedStart.j - 1; index >= 0; index--) {
                    View view = (View) unmatchedStart.f(index);
                    if (view != null && transition.u(view) && (matchedEnd = (TransitionValues) unmatchedEnd.remove(view)) != null) {
                        View endView = matchedEnd.b;
                        if (transition.u(endView)) {
                            ((ArrayList) transition.r).add((TransitionValues) unmatchedStart.g(index));
                            ((ArrayList) transition.s).add(matchedEnd);
                        }
                    }
                }
            } else if (matchOrder != 2) {
                if (matchOrder != 3) {
                    if (matchOrder == 4) {
                        // Order 4 pairs the start and end views stored under the same long key in
                        // startValues.k and endValues.k; both views must pass transition.u and
                        // both must still have entries in the working maps.
                        LongSparseArray itemIdsStart = (LongSparseArray) startValues.k;
                        LongSparseArray itemIdsEnd = (LongSparseArray) endValues.k;
                        int startSize = itemIdsStart.h();
                        for (int index = 0; index < startSize; index++) {
                            View startView = (View) itemIdsStart.i(index);
                            if (startView != null && transition.u(startView)) {
                                View endView = (View) itemIdsEnd.c(itemIdsStart.e(index));
                                if (endView != null && transition.u(endView)) {
                                    TransitionValues startMatch = (TransitionValues) unmatchedStart.get(startView);
                                    TransitionValues endMatch = (TransitionValues) unmatchedEnd.get(endView);
                                    if (startMatch != null && endMatch != null) {
                                        ((ArrayList) transition.r).add(startMatch);
                                        ((ArrayList) transition.s).add(endMatch);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Order 3 does the same with views stored under the same int key in the
                    // SparseArray j of the start and end values.
                    SparseArray<View> idsStart = (SparseArray) startValues.j;
                    SparseArray<View> idsEnd = (SparseArray) endValues.j;
                    int startSize = idsStart.size();
                    for (int index = 0; index < startSize; index++) {
                        View startView = (View) idsStart.valueAt(index);
                        if (startView != null && transition.u(startView)) {
                            View endView = (View) idsEnd.get(idsStart.keyAt(index));
                            if (endView != null && transition.u(endView)) {
                                TransitionValues startMatch = (TransitionValues) unmatchedStart.get(startView);
                                TransitionValues endMatch = (TransitionValues) unmatchedEnd.get(endView);
                                if (startMatch != null && endMatch != null) {
                                    ((ArrayList) transition.r).add(startMatch);
                                    ((ArrayList) transition.s).add(endMatch);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // Order 2 pairs the view at each index of startValues.l with the view stored in
                // endValues.l under simpleArrayMapStart.f(index), with the same checks as orders 3
                // and 4.
                SimpleArrayMap simpleArrayMapStart = (ArrayMap) startValues.l;
                SimpleArrayMap simpleArrayMapEnd = (ArrayMap) endValues.l;
                int startSize = simpleArrayMapStart.j;
                for (int index = 0; index < startSize; index++) {
                    View startView = (View) simpleArrayMapStart.i(index);
                    if (startView != null && transition.u(startView)) {
                        View endView = (View) simpleArrayMapEnd.get(simpleArrayMapStart.f(index));
                        if (endView != null && transition.u(endView)) {
                            TransitionValues startMatch = (TransitionValues) unmatchedStart.get(startView);
                            TransitionValues endMatch = (TransitionValues) unmatchedEnd.get(endView);
                            if (startMatch != null && endMatch != null) {
                                ((ArrayList) transition.r).add(startMatch);
                                ((ArrayList) transition.s).add(endMatch);
                                unmatchedStart.remove(startView);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            }
            orderIndex++;
        }
        // Leftover start values whose view passes transition.u get a null partner; a view present
        // only at the start adds its values to r and null to s.
        for (int index = 0; index < unmatchedStart.j; index++) {
            TransitionValues startOnly = (TransitionValues) unmatchedStart.i(index);
            if (transition.u(startOnly.b)) {
                ((ArrayList) transition.r).add(startOnly);
                ((ArrayList) transition.s).add(null);
            }
        }
        // End-only values mirror this with null in r; the two adds come in the other order, but
        // both lists still grow by one.
        for (int index = 0; index < unmatchedEnd.j; index++) {
            TransitionValues endOnly = (TransitionValues) unmatchedEnd.i(index);
            if (transition.u(endOnly.b)) {
                ((ArrayList) transition.s).add(endOnly);
                ((ArrayList) transition.r).add(null);
            }
        }

        // Animators already held in Transition.q() are checked against the new end values.
        SimpleArrayMap runningAnimators = Transition.q();
        int numOldAnims = runningAnimators.j;
        WindowId windowId = sceneRoot.getWindowId();
        // The walk goes from the last index down while entries may be removed from the map inside
        // the loop.
        for (int index = numOldAnims - 1; index >= 0; index--) {
            Animator anim = (Animator) runningAnimators.f(index);
            if (anim != null) {
                TransitionHolder oldInfo = (TransitionHolder) runningAnimators.get(anim);
                // Only animators with a target view and the same WindowId as sceneRoot are
                // considered.
                if (oldInfo != null && oldInfo.targetView != null && windowId.equals(oldInfo.windowId)) {
                    TransitionValues oldValues = oldInfo.transitionValues;
                    View oldView = oldInfo.targetView;
                    TransitionValues newValues = transition.s(oldView, true);
                    TransitionValues endValues2 = transition.o(oldView, true);
                    // When neither lookup finds values for oldView, endValues2 falls back to the
                    // entry in transition.o.i.
                    if (newValues == null && endValues2 == null) {
                        endValues2 = (TransitionValues) ((ArrayMap) transition.o.i).get(oldView);
                    }
                    // When values exist and oldInfo.transitionSet.t(oldValues, endValues2) is
                    // true, p() is called on that set; a running or started animator is cancelled,
                    // any other is only removed from the map.
                    if ((newValues != null || endValues2 != null) && oldInfo.transitionSet.t(oldValues, endValues2)) {
                        oldInfo.transitionSet.p();
                        if (anim.isRunning() || anim.isStarted()) {
                            anim.cancel();
                        } else {
                            runningAnimators.remove(anim);
                        }
                    }
                }
            }
        }
        // The root, both captured states and the paired lists go to m, and only after that is A()
        // called.
        transition.m(sceneRoot, transition.n, transition.o, transition.r, transition.s);
        transition.A();
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Like the start of onPreDraw, both listeners are removed and sceneRoot leaves
        // TransitionManager.c, so the check in onPreDraw would now fail.
        View sceneRootv = this.sceneRoot;
        sceneRootv.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRootv.removeOnAttachStateChangeListener(this);
        TransitionManager.c.remove(sceneRootv);
        // Each transition in the root's list receives z(sceneRoot); a null or empty list is
        // skipped.
        ArrayList runningTransitions = (ArrayList) TransitionManager.b().get(sceneRootv);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator iterator = runningTransitions.iterator();
            while (iterator.hasNext()) {
                ((Transition) iterator.next()).z(sceneRootv);
            }
        }
        // j(true) is called on this object's transition whether or not it is in that list.
        this.transition.j(true);
    }
}
