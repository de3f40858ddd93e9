/*
 * Room database callback that, each time the database is opened, asks the context's navigator to
 * enqueue migrations.
 */
package app.nav

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase

/**
 * The supplied context must implement NavigatorProvider, because onOpen casts it to that type.
 */
class ContextActionHandler(
    val context: Context,
) : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        (context as NavigatorProvider).getNavigator().enqueueMigrations()
    }
}
