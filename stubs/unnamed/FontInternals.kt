package unnamed

import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram

/*
 * Stand-ins for the library internals that the library kinds of LambdaAdapter name: compose-ui-text's
 * font resolution (kind 0: the typeface cache of a font family resolver) and Room's cursor binding
 * (kind 4: the arguments recorded for a query, bound into the platform SQLiteQuery), and the key of a
 * content slot (default kind).
 */

/** The resolver's scope, and the weight, width and height asked for. */
interface FontScope
class WeightSpec(@JvmField val value: Int)
class WidthSpec(@JvmField val value: Int)
class HeightSpec(@JvmField val value: Int)

/** A resolved font: a typeface (value) or a cache miss. */
open class FontResult(@JvmField val value: Any?)

/** Where fonts come from. */
fun interface FontSource {
    fun resolve(scope: FontScope, weight: WeightSpec, width: Int, height: Int): FontResult
}

/** A font family resolver: its source and the head of its cache chain. */
class FontResolver(@JvmField val source: Any?, @JvmField var cache: FontCacheEntry?)

/** One entry of the typeface cache, linked in front of the previous chain; tertiary holds the typeface. */
class FontCacheEntry(result: FontResult, @JvmField val next: FontCacheEntry?) {
    @JvmField
    val tertiary: Any? = result.value
}

/** The arguments recorded for a query, by position: kind (1 long, 2 double, 3 string, 4 blob, 5 null) and value. */
class BindingInfo(
    @JvmField val kinds: IntArray, @JvmField val longs: LongArray, @JvmField val doubles: DoubleArray,
    @JvmField val strings: Array<String?>, @JvmField val blobs: Array<ByteArray?>,
)

/** What holds a query's recorded arguments. */
class ViewHolder(@JvmField val state: Any?)

/** A SupportSQLiteProgram over the platform query: each bind goes to the query. */
class QueryProgram(private val query: SQLiteQuery) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = query.bindNull(index)
    override fun bindLong(index: Int, value: Long) = query.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = query.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = query.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = query.bindBlob(index, value)
    override fun clearBindings() = query.clearBindings()
    override fun close() = query.close()
}

/** The key of a content slot's scope. */
interface ScopeKey
