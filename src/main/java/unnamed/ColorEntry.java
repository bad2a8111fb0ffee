package unnamed;

/** A parsed dose amount: its number and its unit ("" when the amount has none). */
public final class ColorEntry {
    public final double value;
    public final String unit;

    public ColorEntry(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
