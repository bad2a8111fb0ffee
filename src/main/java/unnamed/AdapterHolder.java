/*
 * Builds one shared la0 at class load, wrapping a FeatureDispatch made with mode 22.
 */
package unnamed;

public abstract class AdapterHolder {
    public static final la0 adapter;

    static {
        FeatureDispatch dispatch = new FeatureDispatch((byte) 22);
        adapter = new la0(dispatch);
    }
}
