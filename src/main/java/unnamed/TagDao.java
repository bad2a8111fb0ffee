package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO of the Tag and MedicineToTag tables; TagRepository runs its blocks on the database.
 */
public final class TagDao {
    public final RoomDatabase database;
    public final MedicineInsertAdapter insertAdapter;
    public final MedicineInsertAdapter medicineToTagInsertAdapter;

    public TagDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MedicineInsertAdapter(this, (byte) 1);
        this.medicineToTagInsertAdapter = new MedicineInsertAdapter(this, (byte) 2);
    }
}
