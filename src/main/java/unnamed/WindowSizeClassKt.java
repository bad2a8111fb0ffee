/*
 * Composition local that holds a CalendarSlot, plus a composable that provides a value to its
 * content and a reader with a fallback. When no value has been provided, the reader picks the
 * night or day slot from the current night mode.
 */
package unnamed;

public abstract class WindowSizeClassKt {

    public static final ProvidedKey LocalWindowSizeClass;

    static {
        DefaultValueLambda defaultValue = new DefaultValueLambda((byte) 17);
        // The key's default comes from DefaultValueLambda kind 17.
        LocalWindowSizeClass = new ProvidedKey(defaultValue, (byte) 1);
    }

    public static final void Content(
            CalendarSlot calendarSlot,
            ContentSlot content,
            Composer composer,
            int i
    ) {
        int i2;

        calendarSlot.getClass();
        composer.startRestartGroup(267272459);
        // Adds 4 when calendarSlot changed since the last composition and 2 when it did not,
        // merged with the caller's flags.
        i2 = (composer.changed(calendarSlot) ? 4 : 2) | i;
        // Masks bits 1, 2 and 16. Only the pattern 18 (16 and 2 set, 1 clear) allows skipping; for
        // example an unchanged slot (2) plus the caller's 16 gives 18.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Coroutines.provideLocal(
                    LocalWindowSizeClass.provides(calendarSlot),
                    content,
                    composer,
                    48
            );
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope t = composer.endRestartGroup();
        if (t != null) {
            // Stores a restart lambda with the same arguments, so recomposition can rerun this
            // function.
            t.updateBlock = new ClassificationLambda((byte) 4, i, calendarSlot, content);
        }
    }

    public static final CalendarSlot currentWindowSizeClass(Composer composer) {
        CalendarSlot current = (CalendarSlot) composer.consume(LocalWindowSizeClass);
        // A null provided value falls back to CalendarSlot.night in night mode, and to
        // CalendarSlot.day otherwise.
        if (current == null) {
            if (ListBuilder.isNightMode(composer)) {
                return CalendarSlot.night;
            }
            return CalendarSlot.day;
        }
        return current;
    }
}
