package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class x54 extends n54 {
    /**
     * Set by A() to the number of children once the shared w54 is registered on each.
     */
    public int K;
    /**
     * Children in insertion order; the order decides the chain when J is false and which child
     * alone gets the delay in m().
     */
    public ArrayList I;
    // Bits of settings made on the set itself that are passed on to added children.
    public int M = 0;
    /**
     * True: A() calls A() on all children and m() adds delay i to each; false: children are
     * chained and only the first gets the delay.
     */
    public boolean J = true;
    public boolean L = false;

    public x54() {
        this.I = new ArrayList();
    }

    @Override
    public final void A() {
        // With no children, H() and n() run directly and no listener is registered.
        if (this.I.isEmpty()) {
            H();
            n();
            return;
        }
        // One w54 whose b points back to this set is registered with every child through a().
        w54 listener = new w54();
        listener.b = this;
        ArrayList arrayList = this.I;
        int size = arrayList.size();
        int i = 0;
        int i1 = 0;
        while (i1 < size) {
            Object obj = arrayList.get(i1);
            i1++;
            ((n54) obj).a(listener);
        }
        this.K = this.I.size();
        if (!this.J) {
            // Chain the children so each one starts when the previous one ends.
            int i2 = 1;
            while (i2 < this.I.size()) {
                n54 previous = (n54) this.I.get(i2 - 1);
                n54 next = (n54) this.I.get(i2);
                previous.a(new w54(next));
                i2++;
            }
            n54 first = (n54) this.I.get(0);
            if (first != null) {
                first.A();
                return;
            }
            return;
        }
        ArrayList arrayList2 = this.I;
        int size2 = arrayList2.size();
        // With J true, every child's A() is called in list order.
        while (i < size2) {
            Object obj2 = arrayList2.get(i);
            i++;
            ((n54) obj2).A();
        }
    }

    @Override
    public final void B(long duration) {
        // The set's own j is stored even when negative, but only a value of 0 or more is passed to
        // children, and through J() to later ones.
        this.j = duration;
        if (duration >= 0) {
            ArrayList arrayList = this.I;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((n54) this.I.get(i)).B(duration);
                }
            }
        }
    }

    @Override
    public final void C(k04 callback) {
        this.C = callback;
        // Bit 8 makes J() hand this callback to children added later.
        this.M |= 8;
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            ((n54) this.I.get(i)).C(callback);
        }
    }

    @Override
    public final void D(TimeInterpolator interpolator) {
        // Bit 1 makes J() pass k to later children; k is stored only after the existing children
        // are updated.
        this.M |= 1;
        ArrayList arrayList = this.I;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((n54) this.I.get(i)).D(interpolator);
            }
        }
        this.k = interpolator;
    }

    @Override
    public final void E(qq2 qq2) {
        // super.E runs first; for bit 4, J() later passes this.D to new children.
        super.E(qq2);
        this.M |= 4;
        if (this.I != null) {
            for (int i = 0; i < this.I.size(); i++) {
                ((n54) this.I.get(i)).E(qq2);
            }
        }
    }

    @Override
    public final void F() {
        // F() takes no value, so bit 2 alone tells J() to call F() on later children.
        this.M |= 2;
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            ((n54) this.I.get(i)).F();
        }
    }

    @Override
    public final void G(long startDelay) {
        // Only the set's own i changes; children receive it when m() runs.
        this.i = startDelay;
    }

    @Override
    public final String I(String indent) {
        // Each child's text follows on its own line with the indent grown by two spaces, so a
        // child sits two spaces deeper than the set and a grandchild in a nested set four deeper.
        String s = super.I(indent);
        for (int i = 0; i < this.I.size(); i++) {
            s = new StringBuilder(s).append("\n").append(((n54) this.I.get(i)).I(indent.concat("  "))).toString();
        }
        return s;
    }

    public final void J(n54 transition) {
        // p links the child to this set, and clone() repoints that link at the copy. B's value is
        // applied only if it is 0 or more: a set with j = 300 gives a new child B(300), while j =
        // -1 calls nothing.
        this.I.add(transition);
        transition.p = this;
        long j = this.j;
        if (j >= 0) {
            transition.B(j);
        }
        // The bits repeat only calls made on the set before this child was added; later calls
        // reach it through the loops in D, F, E and C.
        if ((this.M & 1) != 0) {
            transition.D(this.k);
        }
        if ((this.M & 2) != 0) {
            transition.F();
        }
        if ((this.M & 4) != 0) {
            transition.E(this.D);
        }
        if ((this.M & 8) != 0) {
            transition.C(this.C);
        }
    }

    @Override
    public final void b(View view) {
        // Children get b(view) first, and then the view joins the set's own list m; y() undoes
        // both in the same order.
        for (int i = 0; i < this.I.size(); i++) {
            ((n54) this.I.get(i)).b(view);
        }
        this.m.add(view);
    }

    @Override
    public final void d() {
        super.d();
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            ((n54) this.I.get(i)).d();
        }
    }

    @Override
    public final void e(z54 values) {
        // Runs only if u(view) passes for the set; then each child for which u(view) also passes
        // gets e(values) and is added to values.c, so values.c lists the children that handled
        // this view.
        View view = values.b;
        if (u(view)) {
            ArrayList arrayList = this.I;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                n54 transition = (n54) obj;
                if (transition.u(view)) {
                    transition.e(values);
                    values.c.add(transition);
                }
            }
        }
    }

    @Override
    public final void g(z54 values) {
        // Unlike e() and h(), g() reaches every child without the u(view) check.
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            ((n54) this.I.get(i)).g(values);
        }
    }

    @Override
    public final void h(z54 values) {
        View view = values.b;
        // Same filtering as e(), applied for h().
        if (u(view)) {
            ArrayList arrayList = this.I;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                n54 transition = (n54) obj;
                if (transition.u(view)) {
                    transition.h(values);
                    values.c.add(transition);
                }
            }
        }
    }

    @Override
    public final n54 clone() {
        x54 copy = (x54) super.clone();
        copy.I = new ArrayList();
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            n54 clone = ((n54) this.I.get(i)).clone();
            copy.I.add(clone);
            clone.p = copy;
        }
        return copy;
    }

    @Override
    public final void m(ViewGroup sceneRoot, xx startValues, xx endValues, ArrayList arrayList, ArrayList arrayList2) {
        long j = this.i;
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            n54 transition = (n54) this.I.get(i);
            // The delay is added only if positive, and to every child when J is true or only to
            // child 0 when false; for example, with i = 100, a child with i = 50 gets G(150) and
            // one with i = 0 gets G(100).
            if (j > 0 && (this.J || i == 0)) {
                long j2 = transition.i;
                if (j2 > 0) {
                    transition.G(j2 + j);
                } else {
                    transition.G(j);
                }
            }
            transition.m(sceneRoot, startValues, endValues, arrayList, arrayList2);
        }
    }

    @Override
    public final void w(ViewGroup sceneRoot) {
        // Both w() and z() do the set's own part through super before reaching the children.
        super.w(sceneRoot);
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            ((n54) this.I.get(i)).w(sceneRoot);
        }
    }

    @Override
    public final n54 x(m54 listener) {
        super.x(listener);
        return this;
    }

    @Override
    public final void y(View view) {
        for (int i = 0; i < this.I.size(); i++) {
            ((n54) this.I.get(i)).y(view);
        }
        this.m.remove(view);
    }

    @Override
    public final void z(View view) {
        super.z(view);
        int size = this.I.size();
        for (int i = 0; i < size; i++) {
            ((n54) this.I.get(i)).z(view);
        }
    }
}
