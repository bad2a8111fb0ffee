package com.torterix.medtimer.database.backup

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

/**
 * Backup of one database table as JSON: the list of its entities with the database version that
 * wrote them, so that a restore can read older backups (fields newer than that version are
 * skipped, Gson's @Since).
 */
abstract class JSONBackup<T>(val contentClass: Class<out T>) {
    class DatabaseContentWithVersion<T>(val version: Int, val list: List<T>?)

    open fun createBackup(databaseVersion: Int, list: List<T>): JsonElement =
        registerTypeAdapters(GsonBuilder()).create().toJsonTree(DatabaseContentWithVersion(databaseVersion, list))

    /** Adds the table's type adapters; none by default. */
    open fun registerTypeAdapters(builder: GsonBuilder): GsonBuilder = builder

    /** An entity that must not be restored; one such entity rejects the whole table. */
    abstract fun isInvalid(item: T?): Boolean

    /** Writes the restored entities to the database. */
    abstract suspend fun processImport(list: List<T>)
}
