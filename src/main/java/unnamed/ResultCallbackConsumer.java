/*
 * Consumer with two modes chosen by kind: mode 0 hands the result to the target, replacing null
 * with a new k41 built from -3, while any other kind uses the target as a string key into l41.d
 * and passes the result to each ub0 in the list stored there.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallbackConsumer implements ub0 {
    public final byte kind;
    public final Object target;

    public ResultCallbackConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        k41 nonNull;
        switch (this.kind) {
            case 0: {
                if (result == null) {
                    nonNull = new k41(-3);
                } else {
                    nonNull = (k41) result;
                }
                ((ah1) this.target).I(nonNull);
                return;
            }
            default: {
                k41 result2 = (k41) result;
                Object lock = l41.c;
                ArrayList list;
                int index;
                // The list is removed while the lock is held, so it is delivered only once; the
                // calls then run after the lock is released, and a missing key returns with
                // nothing delivered.
                synchronized (lock) {
                    bl3 map = l41.d;
                    list = (ArrayList) map.get((String) this.target);
                    if (list == null) { return; }
                    map.remove((String) this.target);
                    index = 0;
                }
                while (index < list.size()) {
                    ((ub0) list.get(index)).accept(result2);
                    index++;
                }
                return;
            }
        }
    }
}
