package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A medicine with its reminders and its tags, as MedicineLoader reads them.
 */
public final class FullMedicine {
    public final Medicine medicine;
    public final List<Reminder> reminders;
    public final List<Tag> tags;

    public FullMedicine(Medicine medicine, List reminders, List tags) {
        this.medicine = medicine;
        this.reminders = reminders;
        this.tags = tags;
    }

    /**
     * A copy of the medicine (its row, without reminders and tags) as DuplicateNameLambda makes it:
     * mask bit 0 keeps the name, bit 1 the id; with a bit clear the argument is taken. The
     * duplicate clears both (a new name, id 0: a new row). The other arguments (bits 2-17, set by
     * that caller) are not read: every other field is kept.
     */
    public static Medicine copyWith(FullMedicine source, String medicineName, int medicineId, boolean b2, Object o3, int i4,
            double d5, double d6, Object o7, boolean b8, Object o9, Object o10, double d11, Object o12, boolean b13,
            double d14, double d15, int mask) {
        Medicine m = source.medicine;
        return new Medicine((mask & 1) != 0 ? m.medicineName : medicineName, (mask & 2) != 0 ? m.medicineId : medicineId,
                m.color, m.useColor, m.notificationImportance, m.iconId, m.amount, m.refillSizes, m.unit, m.sortOrder, m.notes,
                m.showNotificationAsAlarm, m.productionDate, m.expirationDate, m.cannotBeSkipped, m.halfLifeHours, m.timeToPeakHours);
    }

    /** The medicine's name (the exporters read it from the FullMedicine). */
    public String getName() {
        return medicine.medicineName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FullMedicine)) return false;
        FullMedicine that = (FullMedicine) other;
        return Objects.equals(medicine, that.medicine) && Objects.equals(reminders, that.reminders) && Objects.equals(tags, that.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(medicine, reminders, tags);
    }
}
