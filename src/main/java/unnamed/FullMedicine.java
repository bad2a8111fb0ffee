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
