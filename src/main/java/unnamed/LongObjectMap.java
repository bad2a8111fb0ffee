/*
 * Maps long keys to objects in two parallel arrays kept sorted by key, so lookups binary-search
 * the first count slots. delete only puts the ThemeColors.DELETED marker into a slot and sets
 * needsGc. size, keyAt, valueAt and indexOfKey first compact the arrays by sliding live pairs
 * down, while get and put work with the markers in place. put reuses a marked slot that sits at
 * the insertion point and compacts only when the arrays are full.
 */
package unnamed;

import java.util.Arrays;

// Sorted long-keyed map; removed entries are marked and compacted lazily.
public final class LongObjectMap implements Cloneable {
    public long[] keys;
    public Object[] values;
    public int count;
    /**
     * Set by delete when it marks a slot; cleared by each compaction and by clear.
     */
    public boolean needsGc;

    /**
     * The argument is ignored; the map starts from a requested capacity of 10.
     */
    public LongObjectMap(Object defaultCapacity) {
        this(10);
    }

    public LongObjectMap(int capacity) {
        if (capacity == 0) {
            keys = ComposeUtils.EMPTY_LONGS;
            values = ComposeUtils.EMPTY_OBJECTS;
        } else {
            // Rounds the byte size up to the first (1 << i) - 12 that holds it, then converts back
            // to slots: capacity 10 is 80 bytes, the first fit is 116 at i = 7, giving 14 slots.
            int bytes = capacity * 8;
            for (int i = 4; i < 32; i++) {
                int sizeFor = (1 << i) - 12;
                if (bytes <= sizeFor) {
                    bytes = sizeFor;
                    break;
                }
            }
            int actualCapacity = bytes / 8;
            this.keys = new long[actualCapacity];
            this.values = new Object[actualCapacity];
        }
    }

    public final void clear() {
        int size = count;
        Object[] objects = values;
        // Values are nulled so stored objects are released; keys keep their old contents outside
        // the new count.
        for (int i = 0; i < size; i++) {
            objects[i] = null;
        }
        count = 0;
        needsGc = false;
    }

    public final boolean containsKey(long key) {
        return indexOfKey(key) >= 0;
    }

    public final Object get(long key) {
        // No compaction here: a marked slot reads as null, just like an absent key or a stored
        // null.
        int index = ComposeUtils.binarySearch(keys, count, key);
        if (index >= 0) {
            Object value = values[index];
            if (value != ThemeColors.DELETED) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        Object cloned = super.clone();
        cloned.getClass();
        LongObjectMap clone = (LongObjectMap) cloned;
        // The arrays are cloned so the copy can change independently; the value objects stay
        // shared.
        clone.keys = this.keys.clone();
        clone.values = this.values.clone();
        return clone;
    }

    public final int indexOfKey(long key) {
        if (needsGc) {
            int n = this.count;
            long[] longs = this.keys;
            Object[] objects = this.values;
            int dst = 0;
            // Live pairs slide down to dst and vacated values are nulled: [A, DELETED, B, C] with
            // count 4 becomes [A, B, C, null] with count 3, with order kept.
            for (int src = 0; src < n; src++) {
                Object object = objects[src];
                if (object != ThemeColors.DELETED) {
                    if (src != dst) {
                        longs[dst] = longs[src];
                        objects[dst] = object;
                        objects[src] = null;
                    }
                    dst++;
                }
            }
            this.needsGc = false;
            this.count = dst;
        }
        return ComposeUtils.binarySearch(this.keys, this.count, key);
    }

    public final long keyAt(int i) {
        // size() compacts before the bounds test, so i indexes live pairs only.
        if (i < 0 || size() <= i) {
            CoroutineErrors.throwIndexError(HashHelper.concat(i, "Expected index to be within 0..size()-1, but was "));
            return 0L;
        }
        if (needsGc) {
            int size = this.count;
            long[] longs = this.keys;
            Object[] objects = this.values;
            int dst = 0;
            for (int src = 0; src < size; src++) {
                Object object = objects[src];
                if (object != ThemeColors.DELETED) {
                    if (src != dst) {
                        longs[dst] = longs[src];
                        objects[dst] = object;
                        objects[src] = null;
                    }
                    dst++;
                }
            }
            needsGc = false;
            count = dst;
        }
        return keys[i];
    }

    public final void put(long key, Object value) {
        Object deleted = ThemeColors.DELETED;
        // A found key is overwritten in place, which also revives a marked slot.
        int index = ComposeUtils.binarySearch(keys, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // A marked slot at the insertion point ~index lies between the right neighbours, so
        // writing there keeps the order without shifting: with keys [1, 5, 9] and 5 deleted,
        // putting 3 gives [1, 3, 9].
        index = ~index;
        int size = count;
        if (index < size && values[index] == deleted) {
            keys[index] = key;
            values[index] = value;
            return;
        }
        // ensure capacity, gc deleted entries first
        if (needsGc && size >= keys.length) {
            int n = size;
            int dst = 0;
            for (int src = 0; src < n; src++) {
                Object object = values[src];
                if (object != deleted) {
                    if (src != dst) {
                        keys[dst] = keys[src];
                        values[dst] = object;
                        values[src] = null;
                    }
                    dst++;
                }
            }
            needsGc = false;
            count = dst;
            index = ComposeUtils.binarySearch(keys, dst, key);
            index = ~index;
        }
        // grow arrays if needed
        if (count >= keys.length) {
            // Uses the same rounding as the constructor: count 14 asks for 120 bytes, the first
            // fit is 244 at i = 8, so the arrays get 30 slots; Arrays.copyOf pads with 0 and null.
            int newCapacity = (count + 1) * 8;
            int actualNew = newCapacity;
            for (int i = 4; i < 32; i++) {
                int sizeFor = (1 << i) - 12;
                if (newCapacity <= sizeFor) {
                    actualNew = sizeFor;
                    break;
                }
            }
            int n = actualNew / 8;
            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }
        // ArrayCopy gets the range index to count with destination index + 1, opening slot index
        // for the new pair.
        if (count - index != 0) {
            ArrayCopy.copyLongs(keys, keys, index + 1, index, count);
            ArrayCopy.copyObjects(values, values, index + 1, index, count);
        }
        keys[index] = key;
        values[index] = value;
        count++;
    }

    public final void delete(long key) {
        // An absent or already marked key changes nothing; a live one gets the marker and is
        // dropped at the next compaction.
        int index = ComposeUtils.binarySearch(keys, count, key);
        if (index >= 0) {
            Object[] objects = values;
            Object value = objects[index];
            Object deleted = ThemeColors.DELETED;
            if (value != deleted) {
                objects[index] = deleted;
                needsGc = true;
            }
        }
    }

    public final int size() {
        if (needsGc) {
            int n = this.count;
            long[] longs = this.keys;
            Object[] objects = this.values;
            int dst = 0;
            for (int src = 0; src < n; src++) {
                Object object = objects[src];
                if (object != ThemeColors.DELETED) {
                    if (src != dst) {
                        longs[dst] = longs[src];
                        objects[dst] = object;
                        objects[src] = null;
                    }
                    dst++;
                }
            }
            this.needsGc = false;
            this.count = dst;
        }
        return this.count;
    }

    public final Object valueAt(int i) {
        if (i < 0 || size() <= i) {
            CoroutineErrors.throwIndexError(HashHelper.concat(i, "Expected index to be within 0..size()-1, but was "));
            return null;
        }
        if (needsGc) {
            int n = this.count;
            long[] longs = this.keys;
            Object[] objects = this.values;
            int dst = 0;
            for (int src = 0; src < n; src++) {
                Object object = objects[src];
                if (object != ThemeColors.DELETED) {
                    if (src != dst) {
                        longs[dst] = longs[src];
                        objects[dst] = object;
                        objects[src] = null;
                    }
                    dst++;
                }
            }
            needsGc = false;
            count = dst;
        }
        return values[i];
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        int len = count * 28;
        StringBuilder sb = new StringBuilder(len);
        sb.append('{');
        int n = count;
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            // A map holding itself prints (this Map) instead of recursing without end; two pairs
            // print as {1=a, 2=b}.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
