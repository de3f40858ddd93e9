/*
 * Declares a closeable helper that is built by a Factory from a Configuration2. It exposes a
 * writable database and a write-ahead logging switch, and it reports configure, create, upgrade,
 * downgrade and open events to a Callback that carries the schema version. The Callback's
 * companion offers best-effort deletion of a database file.
 */
package db.support

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import db.open.OpenedDatabase
import java.io.Closeable
import java.io.File

interface SupportOpenHelper: Closeable {

    val databaseName: String?
    fun interface Factory {

        fun create(configuration: Configuration2): SupportOpenHelper

    }
    abstract class Callback(val version: Int) {

        abstract fun onConfigure(db: OpenedDatabase)
        abstract fun onCreate(db: OpenedDatabase)
        abstract fun onUpgrade(db: OpenedDatabase, oldVersion: Int, newVersion: Int)
        abstract fun onDowngrade(db: OpenedDatabase, oldVersion: Int, newVersion: Int)
        abstract fun onOpen(db: OpenedDatabase)

        companion object {

            /**
             * Deletes the database file [name], unless it names an in-memory database or is blank.
             */
            fun deleteDatabase(name: String) {
                // Any name containing :memory: is skipped, whether or not it is the whole name.
                if ((name).contains(":memory:")) {
                    return
                }
                // Trimming is used only to test for a blank name; the untrimmed name is the one
                // passed for deletion.
                val databaseName = name.trim { c -> c <= ' ' }
                if (databaseName.isEmpty()) {
                    return
                }
                // Exceptions from deletion are swallowed, so the caller gets no signal about
                // whether the file was removed.
                try {
                    SQLiteDatabase.deleteDatabase(File(name))
                } catch (e: Exception) {
                    // Deletion is best effort.
                }
            }
        }

    }
    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    val writableDatabase: SupportDatabase
    class Configuration2(
        val context: Context,
        val name: String?,
        val callback: Callback,
        val allowDataLoss: Boolean,
        val useNoBackupDirectory: Boolean
    )

}
