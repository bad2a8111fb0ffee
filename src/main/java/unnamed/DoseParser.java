package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a dose amount as a number and a unit ("2", "1.5 mg", "0,5 pills"). The levels chart sums
 * the numbers of one medicine, so it needs them in one unit.
 */
public final class DoseParser {
    /** A leading number (with . or , as decimal mark), then the unit. */
    public static final Pattern palette = Pattern.compile("^\\s*(\\d+(?:[.,]\\d+)?)\\s*(.*?)\\s*$");

    private DoseParser() {
    }

    /** The amount's number and unit, or null when it does not start with a number. */
    public static ColorEntry parse(String amount) {
        if (amount == null) {
            return null;
        }
        Matcher matcher = palette.matcher(amount);
        if (!matcher.matches()) {
            return null;
        }
        return new ColorEntry(Double.parseDouble(matcher.group(1).replace(',', '.')), matcher.group(2));
    }

    public static Double parseAmount(String amount) {
        ColorEntry entry = parse(amount);
        return entry != null ? entry.value : null;
    }

    /** The distinct units of the parseable amounts, in order of appearance. */
    public static ChartSeries summarize(List amounts) {
        LinkedHashSet units = new LinkedHashSet();
        for (Object amount : amounts) {
            ColorEntry entry = parse((String) amount);
            if (entry != null) {
                units.add(entry.unit);
            }
        }
        return new ChartSeries(new ArrayList(units));
    }
}
