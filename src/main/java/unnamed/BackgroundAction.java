/*
 * Runs one of eight fixed actions on an ay2 target through the yt3 base. The mode byte picks the
 * action: b asks p for a fresh copy tied to the given continuation and runs that copy's r, and r
 * does the work. Modes 0, 3 and 6 end in target.b(), and every other mode ends in target.c(). Both
 * fields are final, so each copy shares the same target and keeps the same mode, except that p
 * turns any mode outside 0 to 6 into 7.
 */
package unnamed;

public final class BackgroundAction extends yt3 implements g81 {
    /**
     * Fixed at construction. It selects which target method r calls and is copied by p.
     */
    public final byte mode;
    /**
     * The object acted on. It is shared unchanged by every copy made through p.
     */
    public final ay2 owner;

    public BackgroundAction(ay2 target, ed0 continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.owner = target;
    }

    /**
     * All branches, default included, do the same thing. Each builds a new instance through p with
     * the second argument as the continuation, runs its r with the unit value and returns that
     * unit. The scope argument is cast but p does not read it.
     */
    @Override
    public final Object b(Object obj, Object obj2) {
        byte b = this.mode;
        h94 unit = h94.a;
        se0 coroutineScope = (se0) obj;
        ed0 continuation = (ed0) obj2;
        switch (b) {
            case 0:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            case 1:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            case 2:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            case 3:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            case 4:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            case 5:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            case 6:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
            default:
                ((BackgroundAction) p(continuation, coroutineScope)).r(unit);
                return unit;
        }
    }

    /**
     * Makes a copy bound to the new continuation, keeping the owner. Modes 0 to 6 are kept as they
     * are, and any other value becomes 7; for example, a mode of 9 yields a copy with mode 7.
     */
    @Override
    public final ed0 p(ed0 continuation, Object obj) {
        byte b = this.mode;
        ay2 target = this.owner;
        switch (b) {
            case 0:
                return new BackgroundAction(target, continuation, (byte) 0);
            case 1:
                return new BackgroundAction(target, continuation, (byte) 1);
            case 2:
                return new BackgroundAction(target, continuation, (byte) 2);
            case 3:
                return new BackgroundAction(target, continuation, (byte) 3);
            case 4:
                return new BackgroundAction(target, continuation, (byte) 4);
            case 5:
                return new BackgroundAction(target, continuation, (byte) 5);
            case 6:
                return new BackgroundAction(target, continuation, (byte) 6);
            default:
                return new BackgroundAction(target, continuation, (byte) 7);
        }
    }

    /**
     * Each branch first passes the incoming value to pw1.Z and only then acts on the target. The
     * branch taken depends only on the mode, never on obj.
     */
    @Override
    public final Object r(Object obj) {
        byte b = this.mode;
        h94 unit = h94.a;
        ay2 target = this.owner;
        switch (b) {
            case 0:
                // Modes 0, 3 and 6 call b() on the target; modes 1, 2, 4, 5 and every other value
                // call c().
                pw1.Z(obj);
                target.b();
                return unit;
            case 1:
                pw1.Z(obj);
                target.c();
                return unit;
            case 2:
                pw1.Z(obj);
                target.c();
                return unit;
            case 3:
                pw1.Z(obj);
                target.b();
                return unit;
            case 4:
                pw1.Z(obj);
                target.c();
                return unit;
            case 5:
                pw1.Z(obj);
                target.c();
                return unit;
            case 6:
                pw1.Z(obj);
                target.b();
                return unit;
            default:
                pw1.Z(obj);
                target.c();
                return unit;
        }
    }
}
