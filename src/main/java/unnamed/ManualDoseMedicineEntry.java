package unnamed;

/**
 * The label must be non-null, as the constructor checks. The medicine may be null.
 */
public final class ManualDoseMedicineEntry {

    public final MedicineRecord medicine;

    public final String label;

    public ManualDoseMedicineEntry(String label, MedicineRecord medicine) {
        label.getClass();
        this.label = label;
        this.medicine = medicine;
    }

    /**
     * Copy that keeps the medicine and replaces only the label. Both arguments must be non-null.
     */
    public static ManualDoseMedicineEntry withLabel(ManualDoseMedicineEntry manualDoseMedicineEntry, String label) {
        MedicineRecord medicine = manualDoseMedicineEntry.medicine;
        manualDoseMedicineEntry.getClass();
        label.getClass();
        return new ManualDoseMedicineEntry(label, medicine);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualDoseMedicineEntry)) {
            return false;
        }
        ManualDoseMedicineEntry manualDoseMedicineEntry = (ManualDoseMedicineEntry) other;
        return Equality.areEqual(this.label, manualDoseMedicineEntry.label) && Equality.areEqual(this.medicine, manualDoseMedicineEntry.medicine);
    }

    @Override
    public final int hashCode() {
        int result = this.label.hashCode();
        MedicineRecord medicine = this.medicine;
        // A null medicine contributes 0, so entries without one still hash consistently.
        return (result * 31) + (medicine == null ? 0 : medicine.hashCode());
    }

    @Override
    public final String toString() {
        return "ManualDoseMedicineEntry(label=" + this.label + ", medicine=" + this.medicine + ")";
    }
}
