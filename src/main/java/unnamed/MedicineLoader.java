package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one medicine by id with its reminders and tags, or returns null when no row matches. Both
 * kind branches run the same code.
 */
public final class MedicineLoader implements ContentLambda3 {
    public final byte kind;
    public final int medicineId;
    public final ReminderDao database;

    public MedicineLoader(int medicineId, ReminderDao database, byte kind) {
        this.kind = kind;
        this.medicineId = medicineId;
        this.database = database;
    }

    /**
     * obj is the database connection. Any throwable, checked ones included, is rethrown without
     * being wrapped.
     */
    @Override
    public final Object c(Object obj) {
        try {
            byte kind = this.kind;
            ReminderDao database = this.database;
            int medicineId = this.medicineId;
            switch (kind) {
                case 0: {
                    lt3 db = (lt3) obj;
                    db.getClass();
                    rt3 statement = db.a("SELECT * FROM Medicine WHERE medicineId = ?");
                    // The id is widened to long to bind the single placeholder, which is 1-based.
                    long medicineKey = medicineId;
                    // The finally closes the statement on every exit: result, null or exception.
                    try {
                        statement.j(1, medicineKey);
                        // Columns are resolved by name, so the column order of SELECT * does not
                        // matter.
                        int nameIndex = ManualDoseForm.H(statement, "medicineName");
                        int idIndex = ManualDoseForm.H(statement, "medicineId");
                        int colorIndex = ManualDoseForm.H(statement, "color");
                        int useColorIndex = ManualDoseForm.H(statement, "useColor");
                        int importanceIndex = ManualDoseForm.H(statement, "notificationImportance");
                        int iconIndex = ManualDoseForm.H(statement, "iconId");
                        int amountIndex = ManualDoseForm.H(statement, "amount");
                        int refillSizesIndex = ManualDoseForm.H(statement, "refillSizes");
                        int unitIndex = ManualDoseForm.H(statement, "unit");
                        int sortOrderIndex = ManualDoseForm.H(statement, "sortOrder");
                        int notesIndex = ManualDoseForm.H(statement, "notes");
                        int alarmIndex = ManualDoseForm.H(statement, "showNotificationAsAlarm");
                        int productionDateIndex = ManualDoseForm.H(statement, "productionDate");
                        int expirationDateIndex = ManualDoseForm.H(statement, "expirationDate");
                        int cannotBeSkippedIndex = ManualDoseForm.H(statement, "cannotBeSkipped");
                        int halfLifeIndex = ManualDoseForm.H(statement, "halfLifeHours");
                        int timeToPeakIndex = ManualDoseForm.H(statement, "timeToPeakHours");
                        // Both maps are keyed by medicineId. The first pass only creates one empty
                        // list per distinct id; duplicate ids share one list.
                        lx1 remindersByMedicine = new lx1(null);
                        lx1 tagsByMedicine = new lx1(null);
                        while (statement.h()) {
                            long reminderKey = statement.getLong(idIndex);
                            if (!remindersByMedicine.b(reminderKey)) { remindersByMedicine.f(reminderKey, new ArrayList<>()); }
                            long tagKey = statement.getLong(idIndex);
                            if (!tagsByMedicine.b(tagKey)) { tagsByMedicine.f(tagKey, new ArrayList<>()); }
                        }
                        // Rewinds the statement, because the key pass consumed the rows that are
                        // read again below.
                        statement.f();
                        // Runs after the key pass, so each map already holds a list for every
                        // loaded id when passed on.
                        database.d(db, remindersByMedicine);
                        database.c(db, tagsByMedicine);
                        // Only the first matching row becomes the result; with no row the method
                        // returns null.
                        if (statement.h()) {
                            // Nullable text columns come back as null for SQL NULL instead of
                            // being read.
                            String medicineName = statement.isNull(nameIndex) ? null : statement.d(nameIndex);
                            // Integer columns are narrowed with (int). A stored 4294967297 reads
                            // as 1. Flags are tested after narrowing, so 4294967296 reads as
                            // false.
                            int medicineIdValue = (int) statement.getLong(idIndex);
                            int color = (int) statement.getLong(colorIndex);
                            boolean useColor = (int) statement.getLong(useColorIndex) != 0;
                            int importance = (int) statement.getLong(importanceIndex);
                            int iconId = (int) statement.getLong(iconIndex);
                            double amount = statement.getDouble(amountIndex);
                            String refillSizesJson;
                            if (statement.isNull(refillSizesIndex)) {
                                refillSizesJson = null;
                            } else {
                                refillSizesJson = statement.d(refillSizesIndex);
                            }
                            // refillSizes stays null when the column is NULL; otherwise it is
                            // parsed from the stored text.
                            List refillSizes = refillSizesJson == null ? null : ReminderEventAutoMigrationSpec.o(refillSizesJson);
                            String unit = statement.isNull(unitIndex) ? null : statement.d(unitIndex);
                            double sortOrder = statement.getDouble(sortOrderIndex);
                            String notes = statement.isNull(notesIndex) ? null : statement.d(notesIndex);
                            boolean showAlarm = (int) statement.getLong(alarmIndex) != 0;
                            long productionDate = statement.getLong(productionDateIndex);
                            long expirationDate = statement.getLong(expirationDateIndex);
                            boolean cannotBeSkipped = (int) statement.getLong(cannotBeSkippedIndex) != 0;
                            double halfLifeHours = statement.getDouble(halfLifeIndex);
                            double timeToPeakHours = statement.getDouble(timeToPeakIndex);
                            Medicine medicine = new Medicine(medicineName, medicineIdValue, color, useColor, importance, iconId, amount, refillSizes, unit, sortOrder, notes, showAlarm, productionDate, expirationDate, cannotBeSkipped, halfLifeHours, timeToPeakHours);
                            Object remindersObj = remindersByMedicine.c(statement.getLong(idIndex));
                            // A missing list fails with IllegalStateException rather than building
                            // a FullMedicine with a null list.
                            if (remindersObj == null) { throw new IllegalStateException("Required value was null."); }
                            List reminders = (List) remindersObj;
                            Object tagsObj = tagsByMedicine.c(statement.getLong(idIndex));
                            if (tagsObj == null) { throw new IllegalStateException("Required value was null."); }
                            List tags = (List) tagsObj;
                            return new FullMedicine(medicine, reminders, tags);
                        }
                        return null;
                    } finally { statement.close(); }
                }
                // Every kind other than 0 lands here. The body mirrors case 0, so a change must be
                // made in both.
                default: {
                    lt3 db = (lt3) obj;
                    db.getClass();
                    rt3 statement = db.a("SELECT * FROM Medicine WHERE medicineId = ?");
                    long medicineKey = medicineId;
                    try {
                        statement.j(1, medicineKey);
                        int nameIndex = ManualDoseForm.H(statement, "medicineName");
                        int idIndex = ManualDoseForm.H(statement, "medicineId");
                        int colorIndex = ManualDoseForm.H(statement, "color");
                        int useColorIndex = ManualDoseForm.H(statement, "useColor");
                        int importanceIndex = ManualDoseForm.H(statement, "notificationImportance");
                        int iconIndex = ManualDoseForm.H(statement, "iconId");
                        int amountIndex = ManualDoseForm.H(statement, "amount");
                        int refillSizesIndex = ManualDoseForm.H(statement, "refillSizes");
                        int unitIndex = ManualDoseForm.H(statement, "unit");
                        int sortOrderIndex = ManualDoseForm.H(statement, "sortOrder");
                        int notesIndex = ManualDoseForm.H(statement, "notes");
                        int alarmIndex = ManualDoseForm.H(statement, "showNotificationAsAlarm");
                        int productionDateIndex = ManualDoseForm.H(statement, "productionDate");
                        int expirationDateIndex = ManualDoseForm.H(statement, "expirationDate");
                        int cannotBeSkippedIndex = ManualDoseForm.H(statement, "cannotBeSkipped");
                        int halfLifeIndex = ManualDoseForm.H(statement, "halfLifeHours");
                        int timeToPeakIndex = ManualDoseForm.H(statement, "timeToPeakHours");
                        // Same key pass as case 0.
                        lx1 remindersByMedicine = new lx1(null);
                        lx1 tagsByMedicine = new lx1(null);
                        while (statement.h()) {
                            long reminderKey = statement.getLong(idIndex);
                            if (!remindersByMedicine.b(reminderKey)) { remindersByMedicine.f(reminderKey, new ArrayList<>()); }
                            long tagKey = statement.getLong(idIndex);
                            if (!tagsByMedicine.b(tagKey)) { tagsByMedicine.f(tagKey, new ArrayList<>()); }
                        }
                        statement.f();
                        database.d(db, remindersByMedicine);
                        database.c(db, tagsByMedicine);
                        // Same first-row rule as case 0: no row gives null.
                        if (statement.h()) {
                            String medicineName = statement.isNull(nameIndex) ? null : statement.d(nameIndex);
                            int medicineIdValue = (int) statement.getLong(idIndex);
                            int color = (int) statement.getLong(colorIndex);
                            boolean useColor = (int) statement.getLong(useColorIndex) != 0;
                            int importance = (int) statement.getLong(importanceIndex);
                            int iconId = (int) statement.getLong(iconIndex);
                            double amount = statement.getDouble(amountIndex);
                            String refillSizesJson;
                            if (statement.isNull(refillSizesIndex)) {
                                refillSizesJson = null;
                            } else {
                                refillSizesJson = statement.d(refillSizesIndex);
                            }
                            List refillSizes = refillSizesJson == null ? null : ReminderEventAutoMigrationSpec.o(refillSizesJson);
                            String unit = statement.isNull(unitIndex) ? null : statement.d(unitIndex);
                            double sortOrder = statement.getDouble(sortOrderIndex);
                            String notes = statement.isNull(notesIndex) ? null : statement.d(notesIndex);
                            boolean showAlarm = (int) statement.getLong(alarmIndex) != 0;
                            long productionDate = statement.getLong(productionDateIndex);
                            long expirationDate = statement.getLong(expirationDateIndex);
                            boolean cannotBeSkipped = (int) statement.getLong(cannotBeSkippedIndex) != 0;
                            double halfLifeHours = statement.getDouble(halfLifeIndex);
                            double timeToPeakHours = statement.getDouble(timeToPeakIndex);
                            Medicine medicine = new Medicine(medicineName, medicineIdValue, color, useColor, importance, iconId, amount, refillSizes, unit, sortOrder, notes, showAlarm, productionDate, expirationDate, cannotBeSkipped, halfLifeHours, timeToPeakHours);
                            Object remindersObj = remindersByMedicine.c(statement.getLong(idIndex));
                            // Same required-list checks as case 0.
                            if (remindersObj == null) { throw new IllegalStateException("Required value was null."); }
                            List reminders = (List) remindersObj;
                            Object tagsObj = tagsByMedicine.c(statement.getLong(idIndex));
                            if (tagsObj == null) { throw new IllegalStateException("Required value was null."); }
                            List tags = (List) tagsObj;
                            return new FullMedicine(medicine, reminders, tags);
                        }
                        return null;
                    } finally { statement.close(); }
                }
            }
        } catch (Throwable throwable) { throw rethrow$(throwable); }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T { throw (T) thrown; }
}
