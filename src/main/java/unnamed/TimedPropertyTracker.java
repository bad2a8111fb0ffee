/*
 * Wraps a px1 source, passing a() and n() straight through, and adds two operations. resolve
 * fetches the source's v0() result, fills cachedTime and cachedDuration from it while cachedTime
 * still holds its marker, and then calls source.A0().N.b(). setWeight records a float per ed1 key
 * in the source's lazily created o4 table. That table keeps parallel arrays, keys in b, floats in
 * c and a state byte in d, with the used count in a.
 */
package unnamed;

import java.util.Arrays;

public final class TimedPropertyTracker implements bk0 {
    /**
     * cachedDuration stays 0 until the first resolve fills both cached values.
     */
    public long cachedDuration;
    public long cachedTime;
    public boolean resolved;
    public final px1 source;

    public TimedPropertyTracker(px1 delegate) {
        this.source = delegate;
        // marker value meaning "not yet computed"
        this.cachedTime = 9223372034707292159L;
        this.cachedDuration = 0L;
    }

    @Override
    public final float a() {
        return this.source.a();
    }

    /**
     * Sets resolved on every call, not only the first, and returns the source's v0() result.
     */
    public final jn1 resolve() {
        this.resolved = true;
        px1 delegate = this.source;
        jn1 result = delegate.v0();
        // The check goes through ei1.b against the constructor's marker, so only the first resolve
        // stores values. Later calls keep them even if v0() changes.
        if (ei1.b(this.cachedTime, 9223372034707292159L)) {
            this.cachedTime = bt.Q(result.c(0L));
            this.cachedDuration = result.J();
        }
        // Runs on every call, after the caching step.
        delegate.A0().N.b();
        return result;
    }

    /**
     * Adds the key with its value, or updates the value of an existing key, and tracks a state
     * byte for each entry.
     */
    public final void setWeight(ed1 key, float f) {
        px1 source = this.source;
        o4 map = source.x;
        // The table is created on first use and stored on the source, so later calls share it.
        if (map == null) {
            map = new o4();
            source.x = map;
        }
        // A negative index from en.Y is treated as "key absent" and leads to an append.
        int index = en.Y((ed1[]) map.b, key);
        if (index < 0) {
            int i = map.a;
            ed1[] keys = (ed1[]) map.b;
            // When the count equals the key array's length, all three arrays double together so
            // they stay the same length. For example, with 4 slots full, a fifth key grows each
            // array to 8.
            if (i == keys.length) {
                keys = (ed1[]) Arrays.copyOf(keys, i << 1);
                map.b = keys;
                float[] copyOf = Arrays.copyOf((float[]) map.c, i << 1);
                byte[] copyOf2 = Arrays.copyOf((byte[]) map.d, i << 1);
                map.c = copyOf;
                map.d = copyOf2;
            }
            // A new key goes at the old count with state 3, and the count rises only after all
            // three arrays are written.
            keys[i] = key;
            ((byte[]) map.d)[i] = 3;
            ((float[]) map.c)[i] = f;
            map.a = i + 1;
            return;
        }
        float[] values = (float[]) map.c;
        // Writing the value already stored changes no data. It only turns state 2 into 0 and
        // leaves any other state as it is.
        if (values[index] == f) {
            byte[] bArr = (byte[]) map.d;
            if (bArr[index] == 2) {
                bArr[index] = 0;
                return;
            }
            return;
        }
        // A different value overwrites the float and sets the state to 1, whatever it was before.
        values[index] = f;
        ((byte[]) map.d)[index] = 1;
    }

    @Override
    public final float n() {
        return this.source.n();
    }
}
