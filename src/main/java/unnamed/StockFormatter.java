package unnamed;

import java.util.regex.Pattern;

/** Medicine names and units as the statistics show them. */
public final class StockFormatter {
    /** Runs of white space, folded to one space in a name. */
    public static final Pattern pattern = Pattern.compile("\\s+");
    /** The same pattern (the medicine list's summaries name it so). */
    public static final Pattern PATTERN = pattern;

    private StockFormatter() {
    }

    /** The name without surrounding white space and with inner runs folded to one space. */
    public static String normalize(String name) {
        return pattern.matcher(name.trim()).replaceAll(" ");
    }

    /** An amount with its unit: "12 pills", "2.5 ml" (no decimals for a whole number). */
    public static String formatAmount(double amount, String unit) {
        String number = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        return unit == null || unit.isEmpty() ? number : number + " " + unit;
    }

    /** The medicine's stock unit ("" when it has none). */
    public static String unitOf(Medicine medicine) {
        return medicine.unit != null ? medicine.unit : "";
    }

    /** The stock unit of a medicine with its reminders (the medicine list's summaries). */
    public static String unitOf(FullMedicine medicine) {
        return unitOf(medicine.medicine);
    }
}
