/*
 * Holds one stored medicine as a plain mutable record whose public fields the rest of the code
 * reads and writes directly. Two instances are equal only when all seventeen fields match, and
 * hashCode mixes the same fields, so equal medicines hash alike. isStockManaged is derived from
 * amount alone, and toString prints just the name, id and amount.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A medicine as stored in the Medicine table. Fields are named as their columns; amount is the
 * stock in hand.
 */
public final class Medicine {
    public String medicineName;
    public int medicineId;
    public int color;
    public boolean useColor;
    public int notificationImportance;
    public int iconId;
    public double amount;
    public List refillSizes;
    public String unit;
    public double sortOrder;
    public String notes;
    public boolean showNotificationAsAlarm;
    public long productionDate;
    /**
     * MedicineStringFormatter.formatDates reads this as an epoch day and shows no date when it is
     * zero or below.
     */
    public long expirationDate;
    public boolean cannotBeSkipped;
    public double halfLifeHours;
    public double timeToPeakHours;

    public Medicine(String medicineName, int medicineId, int color, boolean useColor, int notificationImportance, int iconId, double amount, List refillSizes, String unit, double sortOrder, String notes, boolean showNotificationAsAlarm, long productionDate, long expirationDate, boolean cannotBeSkipped, double halfLifeHours, double timeToPeakHours) {
        this.medicineName = medicineName;
        this.medicineId = medicineId;
        this.color = color;
        this.useColor = useColor;
        this.notificationImportance = notificationImportance;
        this.iconId = iconId;
        this.amount = amount;
        this.refillSizes = refillSizes;
        this.unit = unit;
        this.sortOrder = sortOrder;
        this.notes = notes;
        this.showNotificationAsAlarm = showNotificationAsAlarm;
        this.productionDate = productionDate;
        this.expirationDate = expirationDate;
        this.cannotBeSkipped = cannotBeSkipped;
        this.halfLifeHours = halfLifeHours;
        this.timeToPeakHours = timeToPeakHours;
    }

    /** Whether the medicine keeps a stock (an amount is set; the medicine info dialog shows it). */
    public boolean isStockManaged() {
        // Any non-zero value counts, negatives included: an amount of -2.0 returns true, while 0.0
        // and -0.0 both return false.
        return amount != 0.0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Medicine)) return false;
        Medicine that = (Medicine) other;
        // Doubles go through Double.compare, so two NaN values match but 0.0 and -0.0 do not;
        // refillSizes is matched by the list's own equals, element by element in order.
        return Objects.equals(medicineName, that.medicineName) && medicineId == that.medicineId && color == that.color
                && useColor == that.useColor && notificationImportance == that.notificationImportance && iconId == that.iconId
                && Double.compare(amount, that.amount) == 0 && Objects.equals(refillSizes, that.refillSizes)
                && Objects.equals(unit, that.unit) && Double.compare(sortOrder, that.sortOrder) == 0
                && Objects.equals(notes, that.notes) && showNotificationAsAlarm == that.showNotificationAsAlarm
                && productionDate == that.productionDate && expirationDate == that.expirationDate
                && cannotBeSkipped == that.cannotBeSkipped && Double.compare(halfLifeHours, that.halfLifeHours) == 0
                && Double.compare(timeToPeakHours, that.timeToPeakHours) == 0;
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields equals compares, so equal medicines get equal hashes; every
        // field is public and mutable, so changing one while the object is in a hash set or is a
        // map key leaves it unfindable there.
        return Objects.hash(medicineName, medicineId, color, useColor, notificationImportance, iconId, amount, refillSizes, unit,
                sortOrder, notes, showNotificationAsAlarm, productionDate, expirationDate, cannotBeSkipped, halfLifeHours, timeToPeakHours);
    }

    @Override
    public String toString() {
        // Prints only the name, id and amount, so two unequal medicines can print alike.
        return "Medicine(medicineName=" + medicineName + ", medicineId=" + medicineId + ", amount=" + amount + ")";
    }
}
