/*
 * Loads one medicine row by id over a SQLite connection and returns it as a FullMedicine with its
 * reminder and tag lists, or null when no row matches. The statement is stepped twice: a first
 * pass puts an empty list for every matched medicine id into two id-keyed maps, the maps are
 * handed to the DAO, and after a reset the first row is read into a Medicine and paired with the
 * lists stored under its id. The id and DAO are fixed at construction; the connection arrives as
 * the invoke argument.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MedicineLoader implements Function1 {
    /**
     * Selects the branch in invoke: 0 takes the first case and any other value takes the default,
     * which runs the same query and mapping.
     */
    public final byte kind;
    public final int medicineId;
    /**
     * DAO used only to receive the reminder and tag maps between the two passes over the
     * statement.
     */
    public final MedicineDao database;

    public MedicineLoader(int medicineId, MedicineDao database, byte kind) {
        this.kind = kind;
        this.medicineId = medicineId;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every failure inside, checked or not, is caught below and rethrown unchanged through
        // rethrow$, so callers see the original exception type.
        try {
            byte kind = this.kind;
            MedicineDao database = this.database;
            int medicineId = this.medicineId;
            switch (kind) {
                case 0: {
                    // The argument must be a SQLiteConnection; any other type throws
                    // ClassCastException and null throws NullPointerException at the getClass()
                    // check.
                    SQLiteConnection db = (SQLiteConnection) obj;
                    db.getClass();
                    SQLiteStatement statement = db.prepare("SELECT * FROM Medicine WHERE medicineId = ?");
                    // The int id is widened to long for binding; SQLite parameters are numbered
                    // from 1, so index 1 is the single placeholder, and for id 7 the query selects
                    // rows whose medicineId is 7.
                    long medicineKey = medicineId;
                    try {
                        statement.bindLong(1, medicineKey);
                        // Column positions are looked up by name once, before any row is read; a
                        // column missing from the result makes getColumnIndexOrThrow throw, and
                        // the finally block still closes the statement.
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "medicineName");
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "medicineId");
                        int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
                        int useColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "useColor");
                        int importanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationImportance");
                        int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconId");
                        int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
                        int refillSizesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refillSizes");
                        int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
                        int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int notesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notes");
                        int alarmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "showNotificationAsAlarm");
                        int productionDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productionDate");
                        int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expirationDate");
                        int cannotBeSkippedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cannotBeSkipped");
                        int halfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "halfLifeHours");
                        int timeToPeakIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeToPeakHours");
                        // Both maps are keyed by medicine id and start with one empty list per id
                        // seen in the first pass.
                        LongSparseArray remindersByMedicine = new LongSparseArray();
                        LongSparseArray tagsByMedicine = new LongSparseArray();
                        // First pass over all matched rows: the containsKey checks keep a single
                        // list per id, so a repeated id never replaces a list already stored.
                        while (statement.step()) {
                            long reminderKey = statement.getLong(idIndex);
                            if (!remindersByMedicine.containsKey(reminderKey)) { remindersByMedicine.put(reminderKey, new ArrayList<>()); }
                            long tagKey = statement.getLong(idIndex);
                            if (!tagsByMedicine.containsKey(tagKey)) { tagsByMedicine.put(tagKey, new ArrayList<>()); }
                        }
                        // Rewinds the statement to before its first row so the next step reads the
                        // same row again; the bound id stays in place across the reset.
                        statement.reset();
                        // The connection and both id-keyed maps go to the DAO before any Medicine
                        // is built, so the lists looked up below are the ones the DAO was handed.
                        database.fetchReminders(db, remindersByMedicine);
                        database.fetchTags(db, tagsByMedicine);
                        // Only the first row is mapped; with no matching row the method returns
                        // null, and any further rows are ignored.
                        if (statement.step()) {
                            // Nullable text columns are checked with isNull first and become Java
                            // null, so the name, unit and notes may all be null.
                            String medicineName = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps only the low 32 bits.
                            int medicineIdValue = (int) statement.getLong(idIndex);
                            int color = (int) statement.getLong(colorIndex);
                            // Flags are stored as integers and any nonzero value reads as true, so
                            // 1 gives true and 0 gives false.
                            boolean useColor = (int) statement.getLong(useColorIndex) != 0;
                            int importance = (int) statement.getLong(importanceIndex);
                            int iconId = (int) statement.getLong(iconIndex);
                            double amount = statement.getDouble(amountIndex);
                            String refillSizesJson;
                            if (statement.isNull(refillSizesIndex)) {
                                refillSizesJson = null;
                            } else {
                                refillSizesJson = statement.getText(refillSizesIndex);
                            }
                            // The refill sizes text is parsed by DaysConverter.fromString only
                            // when present; a null column gives a null list rather than an empty
                            // one.
                            List refillSizes = refillSizesJson == null ? null : DaysConverter.fromString(refillSizesJson);
                            String unit = statement.isNull(unitIndex) ? null : statement.getText(unitIndex);
                            double sortOrder = statement.getDouble(sortOrderIndex);
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            boolean showAlarm = (int) statement.getLong(alarmIndex) != 0;
                            // Dates are read as raw long values and passed on without conversion.
                            long productionDate = statement.getLong(productionDateIndex);
                            long expirationDate = statement.getLong(expirationDateIndex);
                            boolean cannotBeSkipped = (int) statement.getLong(cannotBeSkippedIndex) != 0;
                            double halfLifeHours = statement.getDouble(halfLifeIndex);
                            double timeToPeakHours = statement.getDouble(timeToPeakIndex);
                            // Values go to the Medicine constructor in the same order they were
                            // read above.
                            Medicine medicine = new Medicine(medicineName, medicineIdValue, color, useColor, importance, iconId, amount, refillSizes, unit, sortOrder, notes, showAlarm, productionDate, expirationDate, cannotBeSkipped, halfLifeHours, timeToPeakHours);
                            // Reminders and tags are looked up by this row's id; a missing entry
                            // throws IllegalStateException instead of building a FullMedicine with
                            // a null list.
                            Object remindersObj = remindersByMedicine.get(statement.getLong(idIndex));
                            if (remindersObj == null) { throw new IllegalStateException("Required value was null."); }
                            List reminders = (List) remindersObj;
                            Object tagsObj = tagsByMedicine.get(statement.getLong(idIndex));
                            if (tagsObj == null) { throw new IllegalStateException("Required value was null."); }
                            List tags = (List) tagsObj;
                            // The result holds the Medicine and the two lists taken from the maps.
                            return new FullMedicine(medicine, reminders, tags);
                        }
                        return null;
                    } finally { statement.close(); }
                }
                // Runs the same steps as case 0: same query, same two passes, same mapping to a
                // FullMedicine or null.
                default: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    db.getClass();
                    SQLiteStatement statement = db.prepare("SELECT * FROM Medicine WHERE medicineId = ?");
                    long medicineKey = medicineId;
                    try {
                        // Binds the id at placeholder 1, as in case 0.
                        statement.bindLong(1, medicineKey);
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "medicineName");
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "medicineId");
                        int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
                        int useColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "useColor");
                        int importanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationImportance");
                        int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconId");
                        int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
                        int refillSizesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refillSizes");
                        int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
                        int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int notesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notes");
                        int alarmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "showNotificationAsAlarm");
                        int productionDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productionDate");
                        int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expirationDate");
                        int cannotBeSkippedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cannotBeSkipped");
                        int halfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "halfLifeHours");
                        int timeToPeakIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeToPeakHours");
                        // Id-keyed maps of empty lists, filled in the first pass and then handed
                        // to the DAO.
                        LongSparseArray remindersByMedicine = new LongSparseArray();
                        LongSparseArray tagsByMedicine = new LongSparseArray();
                        while (statement.step()) {
                            long reminderKey = statement.getLong(idIndex);
                            if (!remindersByMedicine.containsKey(reminderKey)) { remindersByMedicine.put(reminderKey, new ArrayList<>()); }
                            long tagKey = statement.getLong(idIndex);
                            if (!tagsByMedicine.containsKey(tagKey)) { tagsByMedicine.put(tagKey, new ArrayList<>()); }
                        }
                        // Rewinds for the second pass while keeping the bound id.
                        statement.reset();
                        // The maps go to the DAO before the row is mapped, as in case 0.
                        database.fetchReminders(db, remindersByMedicine);
                        database.fetchTags(db, tagsByMedicine);
                        // Only the first matching row is mapped; none gives null.
                        if (statement.step()) {
                            String medicineName = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            // Same int narrowing and nonzero-means-true flag reads as case 0.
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
                                refillSizesJson = statement.getText(refillSizesIndex);
                            }
                            // Null refill-sizes text gives a null list; otherwise
                            // DaysConverter.fromString parses it.
                            List refillSizes = refillSizesJson == null ? null : DaysConverter.fromString(refillSizesJson);
                            String unit = statement.isNull(unitIndex) ? null : statement.getText(unitIndex);
                            double sortOrder = statement.getDouble(sortOrderIndex);
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            boolean showAlarm = (int) statement.getLong(alarmIndex) != 0;
                            long productionDate = statement.getLong(productionDateIndex);
                            long expirationDate = statement.getLong(expirationDateIndex);
                            boolean cannotBeSkipped = (int) statement.getLong(cannotBeSkippedIndex) != 0;
                            double halfLifeHours = statement.getDouble(halfLifeIndex);
                            double timeToPeakHours = statement.getDouble(timeToPeakIndex);
                            Medicine medicine = new Medicine(medicineName, medicineIdValue, color, useColor, importance, iconId, amount, refillSizes, unit, sortOrder, notes, showAlarm, productionDate, expirationDate, cannotBeSkipped, halfLifeHours, timeToPeakHours);
                            // Either missing list throws IllegalStateException.
                            Object remindersObj = remindersByMedicine.get(statement.getLong(idIndex));
                            if (remindersObj == null) { throw new IllegalStateException("Required value was null."); }
                            List reminders = (List) remindersObj;
                            Object tagsObj = tagsByMedicine.get(statement.getLong(idIndex));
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
