/*
 * Callback that builds an updated copy of a schedule settings object and hands it to onUpdate,
 * with mode choosing which single setting the copy changes. Each case passes one value and a bit
 * mask to ScheduleSettingsHolder.copy, and invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduleUpdateAction implements Function0 {
    public final byte mode;
    public final Function1 onUpdate;
    public final ScheduleSettingsHolder settings;

    public ScheduleUpdateAction(byte b2, Function1 contentLambda3, ScheduleSettingsHolder scheduleSettingsHolder) {
        this.mode = b2;
        this.onUpdate = contentLambda3;
        this.settings = scheduleSettingsHolder;
    }

    @Override
    public final Object invoke() {
        byte b2 = this.mode;
        Unit unit = Unit.INSTANCE;
        Function1 contentLambda3 = this.onUpdate;
        // Modes 0 and 1 pass false and true for the boolean argument. Modes 2 and 3 pass
        // ExpirationReminderType ONCE and DAILY, and 4 and 5 pass OutOfStockReminderType ONCE and
        // ALWAYS. Any other mode falls to DAILY.
        switch (b2) {
            case 0:
                // Each mask differs from 8191 (all thirteen value bits set) in one bit only. 8159
                // clears bit 5, 4095 clears bit 12 and 7167 clears bit 10, which are the positions
                // of the boolean, the last argument and the eleventh argument.
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, false, null, null, null, null, null, null, null, 8159));
                return unit;
            case 1:
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, true, null, null, null, null, null, null, null, 8159));
                return unit;
            case 2:
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, false, null, null, null, null, null, null, ExpirationReminderType.ONCE, 4095));
                return unit;
            case 3:
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, false, null, null, null, null, null, null, ExpirationReminderType.DAILY, 4095));
                return unit;
            case 4:
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, false, null, null, null, null, OutOfStockReminderType.ONCE, null, null, 7167));
                return unit;
            case 5:
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, false, null, null, null, null, OutOfStockReminderType.ALWAYS, null, null, 7167));
                return unit;
            default:
                contentLambda3.invoke(ScheduleSettingsHolder.copy(this.settings, null, null, null, null, null, false, null, null, null, null, OutOfStockReminderType.DAILY, null, null, 7167));
                return unit;
        }
    }
}
