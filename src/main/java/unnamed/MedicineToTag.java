package unnamed;

/**
 * One row of the MedicineToTag junction table: the tag tagId is set on the medicine medicineId.
 */
public final class MedicineToTag {
    public final int medicineId;
    public final int tagId;

    public MedicineToTag(int medicineId, int tagId) {
        this.medicineId = medicineId;
        this.tagId = tagId;
    }
}
