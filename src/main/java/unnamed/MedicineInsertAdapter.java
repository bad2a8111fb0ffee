/*
 * Supplies Room with the INSERT text and the parameter binding for three tables. Both are chosen
 * by the same kind byte, so the placeholders and the bound values stay in step. bindMedicine and
 * bindText are static helpers shared with MedicineChangeAdapter. Its UPDATE reuses the Medicine
 * parameter order and continues at the index bindMedicine returns.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapter of the medicine and tag tables; kind 0 inserts a Medicine, 1 a Tag, any other
 * kind a MedicineToTag row. An id of 0 is bound as NULL so that SQLite assigns the next one.
 */
public final class MedicineInsertAdapter extends EntityInsertAdapter<Object> {
    public final Object owner;
    public final byte kind;

    public MedicineInsertAdapter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // The column list order must match bindMedicine's indexes 1 to 17. OR ABORT fails
                // the statement on a constraint conflict, such as an existing medicineId.
                return "INSERT OR ABORT INTO `Medicine` (`medicineName`,`medicineId`,`color`,`useColor`,`notificationImportance`,`iconId`,`amount`,`refillSizes`,`unit`,`sortOrder`,`notes`,`showNotificationAsAlarm`,`productionDate`,`expirationDate`,`cannotBeSkipped`,`halfLifeHours`,`timeToPeakHours`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `Tag` (`name`,`tagId`) VALUES (?,nullif(?, 0))";
            default:
                // There is no nullif here: both ids of a link are bound as given, so a 0 stays 0.
                return "INSERT OR ABORT INTO `MedicineToTag` (`medicineId`,`tagId`) VALUES (?,?)";
        }
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                bindMedicine(statement, (Medicine) entity);
                break;
            case 1: {
                Tag tag = (Tag) entity;
                bindText(statement, 1, tag.name);
                statement.bindLong(2, tag.id);
                break;
            }
            default: {
                MedicineToTag link = (MedicineToTag) entity;
                statement.bindLong(1, link.medicineId);
                statement.bindLong(2, link.tagId);
                break;
            }
        }
    }

    /** Binds the 17 columns of Medicine to the parameters 1 to 17 and returns the next index. */
    static int bindMedicine(SQLiteStatement statement, Medicine medicine) {
        bindText(statement, 1, medicine.medicineName);
        statement.bindLong(2, medicine.medicineId);
        statement.bindLong(3, medicine.color);
        statement.bindLong(4, medicine.useColor ? 1 : 0);
        statement.bindLong(5, medicine.notificationImportance);
        statement.bindLong(6, medicine.iconId);
        statement.bindDouble(7, medicine.amount);
        // The refillSizes list is stored as one text value, built by DaysConverter.fromList.
        bindText(statement, 8, DaysConverter.fromList(medicine.refillSizes));
        bindText(statement, 9, medicine.unit);
        statement.bindDouble(10, medicine.sortOrder);
        bindText(statement, 11, medicine.notes);
        statement.bindLong(12, medicine.showNotificationAsAlarm ? 1 : 0);
        statement.bindLong(13, medicine.productionDate);
        statement.bindLong(14, medicine.expirationDate);
        statement.bindLong(15, medicine.cannotBeSkipped ? 1 : 0);
        statement.bindDouble(16, medicine.halfLifeHours);
        statement.bindDouble(17, medicine.timeToPeakHours);
        // 18 is one past the last parameter. The update adapter binds its WHERE key at that index.
        return 18;
    }

    /**
     * A null string becomes SQL NULL, so nullable text columns such as name, unit and notes
     * round-trip as NULL.
     */
    static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
