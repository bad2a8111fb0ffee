/*
 * Holds one of three kinds of state in the shared payload and value fields, and each method
 * assumes the kind its constructor set up. With a Context, payload is a DialogParams that
 * setButton and setSingleChoiceItems fill in, and create or show turns it into an AppDialog themed
 * by value. With a FontHelper, the database methods run schema creation, migration and open-time
 * checks on a connection built around the given handle, calling the helper's delegate hooks in a
 * fixed order. With a long array, add, contains and remove treat the first value slots as a small
 * set. The static deleteDatabaseFile stands on its own.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Depending on the constructor, payload holds dialog parameters, a growable long array or a database open helper
public class DialogBuilder {
    /**
     * Each method casts payload to the type its role expects. Calling a dialog method on a
     * database-role instance, or the reverse, fails with ClassCastException.
     */
    public Object payload;
    /**
     * Dialog role: the theme id passed to the two-arg constructor, later handed to AppDialog.
     * Array role: the count of live elements in payload. FontHelper role: the int given with the
     * helper.
     */
    public int value;

    /**
     * Resolves the theme for 0 first. The two-arg constructor then resolves that result again for
     * the ContextThemeWrapper and stores it in value.
     */
    public DialogBuilder(Context context) {
        this(context, AppDialog.resolveDialogTheme(context, 0));
    }

    public DialogBuilder(FontHelper fontHelper, int value) {
        this.payload = fontHelper;
        this.value = value;
    }

    /**
     * The wrapper uses the resolved theme, but value keeps i exactly as passed. create later
     * builds the AppDialog from that unresolved value.
     */
    public DialogBuilder(Context context, int i) {
        this.payload = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveDialogTheme(context, i)));
        this.value = i;
    }

    /**
     * ":memory:" in any letter case names no file, so it returns at once. Otherwise the name is
     * checked for being blank once characters at or below the space code are trimmed from both
     * ends. A blank name such as "  " deletes nothing. SQLiteDatabase.deleteDatabase removes the
     * file together with its journal and related files. A failure there is only logged, never
     * rethrown.
     */
    public static void deleteDatabaseFile(String str) {
        if (str.equalsIgnoreCase(":memory:")) {
            return;
        }
        int length = str.length() - 1;
        int i = 0;
        boolean startFound = false;
        // Trim leading and trailing characters up to and including a space
        while (i <= length) {
            // Before the first non-blank character is found, the scan reads the left end at i.
            // After that it reads the right end at length. Trace for " a ": i moves 0→1, 'a' sets
            // startFound, length drops 2→1, 'a' stops the loop, and the kept range is "a".
            int i2 = startFound ? length : i;
            // A character counts as blank when comparing it with 32, the space code, gives zero or
            // less.
            boolean blank = ComposeUtils.compare(str.charAt(i2), 32) <= 0;
            if (startFound) {
                if (!blank) {
                    break;
                } else {
                    length--;
                }
            } else if (blank) {
                i++;
            } else {
                startFound = true;
            }
        }
        // The trimmed text only decides whether to delete. The File is built from the untrimmed
        // str.
        if (str.subSequence(i, length + 1).toString().length() != 0) {
            Log.w("SupportSQLite", "deleting the database file: ".concat(str));
            try {
                SQLiteDatabase.deleteDatabase(new File(str));
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }

    /**
     * i is the stored version and i2 the target version. migrations maps a start version to a
     * TreeMap of end versions to migrations. A path is built greedily. If one is found, its
     * migrations run between onPreMigrate and a schema validation, then onPostMigrate and
     * writeIdentity. Without a path, the tables are dropped and recreated only when i is listed in
     * migrationNotRequiredFrom. Otherwise an IllegalStateException is thrown.
     */
    public final void migrate(DatabaseHandle migration, int i, int i2) {
        FontHelper fontHelper = (FontHelper) this.payload;
        DatabaseConnection connection = new DatabaseConnection(migration);
        MedicineDatabaseDelegate delegate = (MedicineDatabaseDelegate) fontHelper.delegate;
        DatabaseConfig config = (DatabaseConfig) fontHelper.config;
        LinkedHashMap migrations = config.migrationContainer.migrations;
        Iterable path;
        // Equal versions give an empty path. No migration runs, but the validation, post-migrate
        // hook and identity write still run below.
        if (i != i2) {
            boolean upgrade = i2 > i;
            ArrayList arrayList = new ArrayList();
            int current = i;
            // Walk version by version, each step taking the farthest migration that stays within the target
            while (true) {
                MapKeyView candidates;
                if (upgrade) {
                    if (current >= i2) {
                        path = arrayList;
                        break;
                    }
                    // For an upgrade, end versions are tried largest first, so the first accepted
                    // one is the longest jump toward i2.
                    TreeMap treeMap = (TreeMap) migrations.get(current);
                    candidates = treeMap != null ? new MapKeyView(treeMap, treeMap.descendingKeySet()) : null;
                } else {
                    if (current <= i2) {
                        path = arrayList;
                        break;
                    }
                    TreeMap treeMap2 = (TreeMap) migrations.get(current);
                    // For a downgrade, end versions are tried smallest first, so again the first
                    // accepted one is the longest jump toward i2.
                    candidates = treeMap2 != null ? new MapKeyView(treeMap2, treeMap2.keySet()) : null;
                }
                if (candidates != null) {
                    Map map = (Map) candidates.map;
                    Iterator it = ((Iterable) candidates.keys).iterator();
                    boolean found = false;
                    while (it.hasNext()) {
                        int iIntValue = ((Number) it.next()).intValue();
                        // An upgrade accepts ends from current+1 through i2. A downgrade accepts
                        // ends from i2 up to, but not including, current. Example, upgrading 1→4
                        // with migrations from 1 to {2,3,5}: 5 is skipped, 3 is taken, and the
                        // search continues from 3.
                        if (upgrade ? current + 1 > iIntValue || iIntValue > i2 : i2 > iIntValue || iIntValue >= current) {
                            continue;
                        }
                        Object obj = map.get(iIntValue);
                        // getClass throws NullPointerException if the map holds a null migration
                        // for an accepted key.
                        obj.getClass();
                        arrayList.add(obj);
                        found = true;
                        current = iIntValue;
                        break;
                    }
                    if (found) {
                        continue;
                    }
                }
                // Reached when current has no entry or no acceptable end. Steps already collected
                // are dropped, and the whole path counts as missing.
                path = null;
                break;
            }
        } else {
            path = EmptyListSingleton.INSTANCE;
        }
        // Migrations run in path order on the same connection. The schema is validated only after
        // all of them have run.
        if (path != null) {
            delegate.onPreMigrate(connection);
            Iterator it3 = path.iterator();
            while (it3.hasNext()) {
                ((SchemaMigration) it3.next()).migrate(connection);
            }
            ValidationResult validation = delegate.validateSchema(connection);
            if (!validation.valid) {
                throw new IllegalStateException(("Migration didn't properly handle: " + ((String) validation.message)).toString());
            }
            delegate.onPostMigrate(connection);
            fontHelper.writeIdentity(connection);
            return;
        }
        config.getClass();
        // The destructive route needs the starting version i, not the target, to be listed. The
        // callback loop only null-checks each callback and the connection's database; it calls no
        // callback method.
        if (config.migrationNotRequiredFrom.contains(i)) {
            delegate.dropAllTables(connection);
            Iterator it4 = ((List) fontHelper.callbacks).iterator();
            while (it4.hasNext()) {
                ((DatabaseCallback) it4.next()).getClass();
                if (connection instanceof DatabaseConnection) {
                    connection.database.getClass();
                }
            }
            delegate.createAllTables(connection);
            return;
        }
        throw new IllegalStateException(("A migration from " + i + " to " + i2 + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* functions.").toString());
    }

    /**
     * Runs when the database is opened. If room_master_table exists, its stored identity hash must
     * equal the delegate's current or legacy hash. If the table is absent, the database is treated
     * as pre-packaged and checked inside an exclusive transaction. Only after onOpen and every
     * callback's onOpen succeed is the handle stored in fontHelper.database. Any throwable,
     * checked ones included, propagates unwrapped through sneakyThrow.
     */
    public final void validateAndSetup(DatabaseHandle migration) {
        try {
            FontHelper fontHelper = (FontHelper) this.payload;
            DatabaseConnection connection = new DatabaseConnection(migration);
            MedicineDatabaseDelegate delegate = (MedicineDatabaseDelegate) fontHelper.delegate;
            SqlStatement statement = connection.prepare("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
            boolean hasMasterTable;
            try {
                // No row from step means the table is missing, so hasMasterTable is false. A row
                // with 1 means it exists.
                hasMasterTable = statement.step() && statement.getLong(0) != 0;
            } catch (Throwable th) {
                // The statement goes to Sizes.closeFinally on both the failing and the normal path
                // before the code continues or rethrows.
                Sizes.closeFinally(statement, th);
                throw th;
            }
            Sizes.closeFinally(statement, null);
            if (hasMasterTable) {
                SqlStatement statement2 = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
                String strD;
                try {
                    // strD stays null when no row has id 42. Both equals calls then return false,
                    // and the message reports "found: null".
                    strD = statement2.step() ? statement2.getText(0) : null;
                } catch (Throwable th) {
                    Sizes.closeFinally(statement2, th);
                    throw th;
                }
                Sizes.closeFinally(statement2, null);
                if (!((String) delegate.identityHash).equals(strD) && !((String) delegate.legacyIdentityHash).equals(strD)) {
                    throw new IllegalStateException(("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: " + ((String) delegate.identityHash) + ", found: " + strD).toString());
                }
            } else {
                // The exclusive transaction keeps other connections out while the pre-packaged
                // schema is checked and the identity is written.
                MonthMath.execSQL(connection, "BEGIN EXCLUSIVE TRANSACTION");
                Object outcome;
                try {
                    ValidationResult validation = delegate.validateSchema(connection);
                    if (!validation.valid) {
                        throw new IllegalStateException(("Pre-packaged database has an invalid schema: " + ((String) validation.message)).toString());
                    }
                    delegate.onPostMigrate(connection);
                    fontHelper.writeIdentity(connection);
                    outcome = UnitValue.INSTANCE;
                } catch (Throwable th2) {
                    // Any failure in validation, onPostMigrate or writeIdentity is captured
                    // instead of thrown, so the commit-or-rollback choice below can run first.
                    outcome = new FailureResult(th2);
                }
                // END TRANSACTION commits only on success. On failure the transaction is rolled
                // back and the captured throwable rethrown. For example, an invalid schema leads
                // to ROLLBACK and then the IllegalStateException.
                if (!(outcome instanceof FailureResult)) {
                    MonthMath.execSQL(connection, "END TRANSACTION");
                }
                Throwable failure = Results.exceptionOrNull(outcome);
                if (failure != null) {
                    MonthMath.execSQL(connection, "ROLLBACK TRANSACTION");
                    throw failure;
                }
            }
            delegate.onOpen(connection);
            // Each callback's inner callback receives the raw DatabaseHandle, not the
            // DatabaseConnection wrapper.
            for (DatabaseCallback callback : (List<DatabaseCallback>) fontHelper.callbacks) {
                callback.getClass();
                if (connection instanceof DatabaseConnection) {
                    DatabaseHandle database = connection.database;
                    database.getClass();
                    callback.callback.onOpen(database);
                }
            }
            // Assigned last, so any failure above leaves fontHelper.database as it was.
            fontHelper.database = migration;
        } catch (Throwable th3) {
            // sneakyThrow never returns. The throw statement only satisfies the compiler, and the
            // original throwable leaves unchanged.
            throw sneakyThrow(th3);
        }
    }

    /**
     * A duplicate is ignored after a linear contains scan. When the array is full it grows to
     * max(count+1, twice its length). A zero-length array grows to 1, and a full length-4 array
     * grows to 8.
     */
    public final void add(long j) {
        if (contains(j)) {
            return;
        }
        int i = this.value;
        long[] values = (long[]) this.payload;
        if (i >= values.length) {
            values = Arrays.copyOf(values, Math.max(i + 1, values.length << 1));
            this.payload = values;
        }
        values[i] = j;
        // i equals the count read above, so value becomes i + 1 and now includes the new element.
        if (i >= this.value) {
            this.value = i + 1;
        }
    }

    /**
     * Runs when a new database file is opened. An empty sqlite_master, apart from
     * android_metadata, means a fresh file. createAllTables runs in both cases, but only a
     * non-empty file is then checked against the expected schema. After that the identity is
     * written and onCreate runs. The callback loop only null-checks each callback and the
     * connection's database.
     */
    public final void createDatabase(DatabaseHandle migration) {
        FontHelper fontHelper = (FontHelper) this.payload;
        DatabaseConnection connection = new DatabaseConnection(migration);
        MedicineDatabaseDelegate delegate = (MedicineDatabaseDelegate) fontHelper.delegate;
        SqlStatement statement = connection.prepare("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        boolean z;
        try {
            // z is true only when a row came back and the count is 0. A failed step leaves z
            // false, so the schema gets validated.
            z = statement.step() && statement.getLong(0) == 0;
        } catch (Throwable th) {
            Sizes.closeFinally(statement, th);
            throw th;
        }
        Sizes.closeFinally(statement, null);
        delegate.createAllTables(connection);
        // A database that already has tables is pre-packaged and must match the schema
        if (!z) {
            ValidationResult validation = delegate.validateSchema(connection);
            if (!validation.valid) {
                throw new IllegalStateException(("Pre-packaged database has an invalid schema: " + ((String) validation.message)).toString());
            }
        }
        fontHelper.writeIdentity(connection);
        delegate.onCreate(connection);
        Iterator it = ((List) fontHelper.callbacks).iterator();
        while (it.hasNext()) {
            ((DatabaseCallback) it.next()).getClass();
            if (connection instanceof DatabaseConnection) {
                connection.database.getClass();
            }
        }
    }

    /**
     * Only the first value slots are scanned. Stale copies left past the count by remove are never
     * matched.
     */
    public final boolean contains(long j) {
        int i = this.value;
        for (int i2 = 0; i2 < i; i2++) {
            if (((long[]) this.payload)[i2] == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first match is removed. Later elements shift left and the count drops by one.
     * Example: [5,7,9] with count 3, removing 7, gives [5,9,9] with count 2. The last slot is
     * stale and lies outside the count. An absent value changes nothing.
     */
    public final void remove(long j) {
        int i = this.value;
        for (int i2 = 0; i2 < i; i2++) {
            if (j == ((long[]) this.payload)[i2]) {
                int i3 = this.value - 1;
                while (i2 < i3) {
                    long[] values = (long[]) this.payload;
                    int i4 = i2 + 1;
                    values[i2] = values[i4];
                    i2 = i4;
                }
                this.value--;
                return;
            }
        }
    }

    /**
     * Copies the collected parameters into the new dialog's controller. A custom title view
     * replaces both the title text and the icon. Button ids -1 and -2 are DialogInterface's
     * positive and negative buttons. Each call creates a separate AppDialog from the same params.
     */
    public AppDialog create() {
        DialogParams params = (DialogParams) this.payload;
        ContextThemeWrapper themedContext = params.context;
        ContextThemeWrapper listContext = params.context;
        int i = this.value;
        AppDialog dialog = new AppDialog(themedContext, i);
        View view = params.customTitleView;
        DialogController controller = dialog.controller;
        if (view != null) {
            controller.customTitleView = view;
        } else {
            CharSequence charSequence = params.title;
            if (charSequence != null) {
                controller.title = charSequence;
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                controller.window.setTitle(charSequence);
            }
            Drawable drawable = params.icon;
            if (drawable != null) {
                controller.icon = drawable;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = params.message;
        if (charSequence2 != null) {
            controller.message = charSequence2;
            TextView textView2 = controller.messageView;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence charSequence3 = params.positiveText;
        if (charSequence3 != null) {
            controller.setButton(-1, charSequence3, params.positiveListener);
        }
        CharSequence charSequence4 = params.negativeText;
        if (charSequence4 != null) {
            controller.setButton(-2, charSequence4, params.negativeListener);
        }
        // In multi-choice mode a MultiChoiceAdapter over items is always used, and any supplied
        // adapter is ignored. Otherwise a supplied adapter wins over items. CheckedItemAdapter is
        // only built from items when there is no adapter.
        if (params.items != null || params.adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
            ListAdapter listAdapter;
            if (params.multiChoice) {
                listAdapter = new MultiChoiceAdapter(params, listContext, controller.multiChoiceItemLayout, params.items, listView);
            } else {
                int i2 = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
                listAdapter = params.adapter;
                if (listAdapter == null) {
                    listAdapter = new CheckedItemAdapter(listContext, i2, android.R.id.text1, params.items);
                }
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            // A plain click listener takes precedence. The checkbox listener is attached only when
            // no click listener is set.
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(params, controller, (byte) 0));
            } else if (params.onCheckboxClickListener != null) {
                listView.setOnItemClickListener(new MultiChoiceClickListener(params, listView, controller));
            }
            if (params.singleChoice) {
                // Modes 1 and 2 are ListView's single and multiple choice modes. A plain list
                // keeps the default mode.
                listView.setChoiceMode(1);
            } else if (params.multiChoice) {
                listView.setChoiceMode(2);
            }
            controller.listView = listView;
        }
        // A view object takes precedence over a layout id. With neither set, the controller's view
        // fields are left unchanged.
        View view2 = params.view;
        if (view2 != null) {
            controller.view = view2;
            controller.viewLayoutResId = 0;
            controller.viewSpacingSpecified = false;
        } else {
            int i3 = params.viewLayoutResId;
            if (i3 != 0) {
                controller.view = null;
                controller.viewLayoutResId = i3;
                controller.viewSpacingSpecified = false;
            }
        }
        dialog.setCancelable(params.cancelable);
        // A cancelable dialog is also made to cancel on a touch outside it.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(params.onCancelListener);
        // The dismiss listener is always cleared, whatever was set before.
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * Sets only the positive button. A second call replaces both the text and the listener.
     */
    public void setButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = (DialogParams) this.payload;
        params.positiveText = charSequence;
        params.positiveListener = onClickListener;
    }

    /**
     * i is the index of the item shown as checked. Because create prefers a supplied adapter,
     * these items are only displayed when params.adapter is null.
     */
    public final void setSingleChoiceItems(CharSequence[] charSequenceArr, int i, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = (DialogParams) this.payload;
        params.items = charSequenceArr;
        params.onClickListener = onClickListener;
        params.checkedItem = i;
        params.singleChoice = true;
    }

    /**
     * Each call creates and shows a new dialog from the same parameters.
     */
    public final AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /**
     * Leaves payload null and value 0, so any method that casts payload will fail until payload is
     * assigned.
     */
    public DialogBuilder() {}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
