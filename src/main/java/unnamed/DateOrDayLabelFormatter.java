/*
 * Turns an axis value into a label. Kind 0 treats the value as an epoch day and looks it up in a
 * map; other kinds round it to an hour index into a statistics result's labels.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Map;

public final class DateOrDayLabelFormatter implements LabelFormatter {
    public final byte kind;
    public final Object data;

    public DateOrDayLabelFormatter(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public String formatLabel(AxisContext context, double value) {
        // Throws NullPointerException for a null context.
        context.getClass();
        String result;
        if(kind == 0) {
            Map<Long, String> dateLabels = (Map<Long, String>) data;
            long epochDay = (long) value;
            result = dateLabels.get(epochDay);
            if(result == null) {
                // Days missing from the map fall back to ISO form, e.g. value 0.0 gives
                // 1970-01-01.
                result =  LocalDate.ofEpochDay(epochDay).toString();
                result.getClass();
            }
        }else{
            StatisticsResult statsDetail = (StatisticsResult) data;
            // Rounds value/24 half up, e.g. 36 gives 1.5 + 0.5 = 2.0, so hour 2; a missing or
            // blank label falls back to the number itself.
            int hour = (int) (Math.floor((value / 24.0) + 0.5f));
            String baseHourLabel = (String) ListCopier.getOrNull(hour, statsDetail.hourLabels);
            if(baseHourLabel != null) {
                if (StringTrimmer.isBlank(baseHourLabel))
                    baseHourLabel = null;
                if (baseHourLabel != null)
                    return baseHourLabel;
            }
            result = String.valueOf(hour);
        }
        return result;
    }
}
