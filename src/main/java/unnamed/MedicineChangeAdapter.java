/*
 * Builds the Room statement that either removes or rewrites one Medicine row. createQuery and bind
 * branch on the same null check of owner, so the SQL text and the bound parameters always agree.
 * The update form reuses MedicineInsertAdapter.bindMedicine for its first 17 parameters and puts
 * the row key last.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Delete (built without owner) or update (built with the DAO) adapter of the Medicine table; both
 * match the row by medicineId.
 */
public final class MedicineChangeAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public final Object owner;
    public final byte kind;

    public MedicineChangeAdapter(byte kind) {
        this.owner = null;
        this.kind = kind;
    }

    public MedicineChangeAdapter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (owner == null) {
            return "DELETE FROM `Medicine` WHERE `medicineId` = ?";
        }
        return "UPDATE OR ABORT `Medicine` SET `medicineName` = ?,`medicineId` = ?,`color` = ?,`useColor` = ?,`notificationImportance` = ?,`iconId` = ?,`amount` = ?,`refillSizes` = ?,`unit` = ?,`sortOrder` = ?,`notes` = ?,`showNotificationAsAlarm` = ?,`productionDate` = ?,`expirationDate` = ?,`cannotBeSkipped` = ?,`halfLifeHours` = ?,`timeToPeakHours` = ? WHERE `medicineId` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        Medicine medicine = (Medicine) entity;
        if (owner == null) {
            statement.bindLong(1, medicine.medicineId);
            return;
        }
        // bindMedicine fills parameters 1 to 17 and returns 18, which is the WHERE clause's
        // medicineId. The SET list also writes medicineId, with the same value.
        int next = MedicineInsertAdapter.bindMedicine(statement, medicine);
        statement.bindLong(next, medicine.medicineId);
    }
}
