/*
 * Immutable value that pairs a display label with an optional medicine and is compared by both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ManualDoseMedicineEntry {

    public final FullMedicine medicine;

    public final String label;

    public ManualDoseMedicineEntry(String label, FullMedicine medicine) {
        // A null label throws NullPointerException here, while medicine may be null.
        label.getClass();
        this.label = label;
        this.medicine = medicine;
    }

    /**
     * Returns a new entry with the given label and the same medicine, leaving the original
     * unchanged.
     */
    public static ManualDoseMedicineEntry withLabel(ManualDoseMedicineEntry manualDoseMedicineEntry, String label) {
        FullMedicine medicine = manualDoseMedicineEntry.medicine;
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
        return Intrinsics.areEqual(this.label, manualDoseMedicineEntry.label) && Intrinsics.areEqual(this.medicine, manualDoseMedicineEntry.medicine);
    }

    @Override
    public final int hashCode() {
        int result = this.label.hashCode();
        FullMedicine medicine = this.medicine;
        // A null medicine contributes 0, so an entry with label "a" and no medicine hashes to 97 *
        // 31 = 3007. This is consistent with equals treating two null medicines as equal.
        return (result * 31) + (medicine == null ? 0 : medicine.hashCode());
    }

    @Override
    public final String toString() {
        return "ManualDoseMedicineEntry(label=" + this.label + ", medicine=" + this.medicine + ")";
    }
}
