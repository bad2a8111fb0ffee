package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.locks.ReentrantLock

// Stand-ins for Room / sqlite-framework internals that the library kinds of DeferredAction (23:
// the framework open helper of a configuration; 26: the invalidation tracker's refresh state) and
// ActionHandler (12: the tracker's observers) hold inlined.

/** An open helper's configuration: context, file name, callback, write-ahead logging. */
class OpenHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: TransactionExecutor,
    @JvmField val writeAheadLogging: Boolean,
)

/** The open helper's callback: the schema version and its create / upgrade steps. */
abstract class TransactionExecutor(@JvmField val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

/** The framework open helper; [holder] keeps the open database (its `value`). */
class DatabaseOpenHelper(context: Context, name: String?, private val holder: ValueHolder, private val callback: TransactionExecutor) :
    SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) {
        holder.value = db
        callback.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        holder.value = db
        callback.onUpgrade(db, oldVersion, newVersion)
    }
}

/** The invalidation tracker: its refresh state, and its observers under a lock. */
class ReminderRescheduler(@JvmField val state: RescheduleState) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val observers = LinkedHashMap<Any, ChangeObserver>()
}

/** A refresh of the invalidated tables: asked for (pending) and done (complete). */
class RescheduleState {
    @Volatile
    private var pending = false

    @Volatile
    private var complete = false

    fun request() {
        pending = true
        complete = false
    }

    fun finish() {
        complete = true
    }

    fun isPending() = pending
    fun isComplete() = complete
}

/** An observer of table changes. */
fun interface ChangeObserver {
    fun onInvalidated(tables: Set<String>)
}
