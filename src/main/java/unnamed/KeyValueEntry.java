/*
 * Node that writes its string value into a kh3 receiver under the key hh3.A.
 */
package unnamed;

public final class KeyValueEntry extends r72 implements zg3 {

    public String value;

    @Override
    public final void g0(kh3 receiver) {
        String value = this.value;
        jh3 key = hh3.A;
        em1 property = ih3.a[15];
        // Calling getClass throws a NullPointerException here if hh3.A is null, before receiver.a
        // is reached.
        key.getClass();
        receiver.a(key, value);
    }
}
