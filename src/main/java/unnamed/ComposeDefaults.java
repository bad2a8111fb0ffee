/*
 * Holds a shared default list-measure result and a helper that, inside composition, remembers a
 * Subscription and hands it to a saveable remember call that yields a gr1 value.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final ListMeasureResult defaultConfig = new ListMeasureResult(
            null,
            0,
            false,
            0.0f,
            new EmptyMeasureResult(),
            0.0f,
            false,
            Coroutines.newScope(EmptyContext.EMPTY),
            ColorSpaceConversions.create(),
            ConstraintsFactory.createDefault(0, 0, 0, 0, 15),
            0,
            EmptyLists.EMPTY,
            0,
            0,
            0,
            Orientation.Vertical,
            0,
            0);

    public static final gr1 rememberSlotState(Composer composer) {
        int byt = 0;
        Object[] arr = new Object[byt];
        byte byt2 = 6;

        FunctionPair saveable = gr1.y;

        // Both checks compare the same constant, 0; the Subscription is rebuilt only when one of
        // them reports a change or when nothing has been remembered yet, which the EMPTY marker
        // signals.
        boolean invalid = composer.changed(byt) | composer.changed(byt);
        Object obj = composer.rememberedValue();
        if (invalid || obj == EmptyMarker2.EMPTY) {
            obj = new Subscription(byt2);
            composer.updateRememberedValue(obj);
        }
        return (gr1) MonthMath.rememberSaveable(arr, saveable, (Collector2) obj, composer, 0);
    }
}
