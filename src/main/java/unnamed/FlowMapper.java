/*
 * Maps a qf scope to the result of scope.b, using two mz0 specs. Mode 0 pairs an iw0 built from
 * first and adjusted by dw0.e of second with an hx0 built the same way using dw0.f, plus oj1.d(2).
 * Any other mode pairs dw0.e and dw0.f of first with a gm3 wrapping second.
 */
package unnamed;

public final class FlowMapper implements s71 {
    public final mz0 first;
    public final mz0 second;
    public final byte mode;

    public FlowMapper(mz0 firstSpec, mz0 secondSpec, byte mode) {
        this.mode = mode;
        this.first = firstSpec;
        this.second = secondSpec;
    }

    @Override
    public final Object c(Object obj) {
        byte mode = this.mode;
        mz0 second = this.second;
        mz0 first = this.first;
        qf scope = (qf)obj;
        switch(mode) {
            case 0: {
                iw0 enter = new iw0(new o54(null, new hm3(new cw0(new qw0((byte) 2), (byte) 0), first), null, null, null, 125)).a(dw0.e(second, 2));
                return scope.b(new sc0(enter, new hx0(new o54(null, new hm3(new cw0(new qw0((byte) 3), (byte) 2), first), null, null, null, 125)).a(dw0.f(second, 2))), oj1.d(2));
            }
            default: {
                return scope.b(new sc0(dw0.e(first, 2), dw0.f(first, 2)), new gm3(false, new t(second, (byte) 26)));
            }
        }
    }
}
