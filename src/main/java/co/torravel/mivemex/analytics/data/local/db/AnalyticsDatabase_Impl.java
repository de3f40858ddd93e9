/*
 * Room database implementation for five analytics tables: events, their properties, users, and two
 * per-user property tables. createOpenHelper wires a RoomOpenHelper delegate that creates the
 * tables and indices, validates an existing file against the expected schema, drops everything on
 * destructive migration, and turns on foreign keys each time a connection opens. The DAO getters
 * create each DAO once, lazily and under a lock, and share it afterwards; clearAllTables empties
 * every table. The SQL in createAllTables and the expectations in onValidateSchema must describe
 * the same schema, or opening a file this code created would fail validation.
 */
package co.torravel.mivemex.analytics.data.local.db;

import android.content.Context;

import analytics.dao.EventPropertyDao;
import analytics.dao.UserEventPropertyDao;
import analytics.dao.EventDaoImpl;
import analytics.dao.EventPropertyDaoImpl;
import analytics.dao.UserEventPropertyDaoImpl;
import analytics.dao.EventDao;
import analytics.dao.UserDao;
import analytics.dao.UserPropertyDao;
import analytics.dao.UserDaoImpl;
import analytics.dao.UserPropertyDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Lazily created DAO instances, null until first requested. They are volatile so that the
     * unlocked first read in each getter sees a fully built object published under the lock.
     */
    public volatile EventDaoImpl eventDao;
    public volatile EventPropertyDaoImpl eventPropertyDao;
    public volatile UserDaoImpl userDao;
    public volatile UserEventPropertyDaoImpl userEventPropertyDao;
    public volatile UserPropertyDaoImpl userPropertyDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; the
        // tracker watches the five listed tables for changes.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "EVENTS", "EVENT_PROPERTIES", "USERS", "USER_PROPERTIES", "USER_EVENT_PROPERTIES");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 5 is the schema version Room compares with the file's stored version to decide on
        // migration. The two trailing strings are the identity hash and a legacy hash of this
        // schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the database destructively; every table is dropped and
                // then the registered callbacks are told about it.
                db.execSQL("DROP TABLE IF EXISTS `EVENTS`");
                db.execSQL("DROP TABLE IF EXISTS `EVENT_PROPERTIES`");
                db.execSQL("DROP TABLE IF EXISTS `USERS`");
                db.execSQL("DROP TABLE IF EXISTS `USER_PROPERTIES`");
                db.execSQL("DROP TABLE IF EXISTS `USER_EVENT_PROPERTIES`");
                // mCallbacks is null when no callbacks were added to the builder, so each loop
                // below is guarded.
                List callbacks = AnalyticsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List callbacks = AnalyticsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                AnalyticsDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AnalyticsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // each helper stores its last argument and returns the next, still empty set
                HashMap _columns = new HashMap<>(6);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and creation source. Here id is primary key position 1 and is not marked
                // NOT NULL, matching "id INTEGER PRIMARY KEY AUTOINCREMENT"; name is TEXT with
                // not-null true, matching "name TEXT NOT NULL".
                _columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columns.put("event_date_time", new TableInfo.Column("event_date_time", "TEXT", false, 0, null, 1));
                _columns.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
                _columns.put("always_send", new TableInfo.Column("always_send", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeys = new HashSet<>(1);
                // Links EVENTS.user_id to USERS.id; deleting a user cascades to that user's
                // events, while updates take no action.
                _foreignKeys.add(new TableInfo.ForeignKey("USERS", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
                HashSet info_indices = new HashSet<>(1);
                info_indices.add(new TableInfo.Index("index_EVENTS_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
                TableInfo info = new TableInfo("EVENTS", _columns, _foreignKeys, info_indices);
                // Reads the table's real columns, foreign keys and indices from the open file. The
                // first table that differs from the expected shape returns a failed result whose
                // message shows both shapes, and the tables after it are not checked.
                TableInfo existing = TableInfo.read(db, "EVENTS");
                if (!info.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "EVENTS(co.torravel.mivemex.analytics.data.local.db.entity.EventEntity).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                HashMap _columns2 = new HashMap<>(4);
                _columns2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columns2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columns2.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columns2.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeys2 = new HashSet<>(1);
                // Deleting an event also deletes its property rows through this cascade.
                _foreignKeys2.add(new TableInfo.ForeignKey("EVENTS", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
                HashSet info_indices2 = new HashSet<>(1);
                info_indices2.add(new TableInfo.Index("index_EVENT_PROPERTIES_event_id", false, Arrays.asList("event_id"), Arrays.asList("ASC")));
                TableInfo info2 = new TableInfo("EVENT_PROPERTIES", _columns2, _foreignKeys2, info_indices2);
                TableInfo existing2 = TableInfo.read(db, "EVENT_PROPERTIES");
                if (!info2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "EVENT_PROPERTIES(co.torravel.mivemex.analytics.data.local.db.entity.EventPropertyEntity).\n Expected:\n" + info2 + "\n Found:\n" + existing2);
                }
                HashMap _columns3 = new HashMap<>(4);
                _columns3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columns3.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columns3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columns3.put("company_id", new TableInfo.Column("company_id", "INTEGER", false, 0, null, 1));
                // USERS has no foreign keys or indices, so an existing USERS table with any index
                // would fail the comparison.
                HashSet _foreignKeys3 = new HashSet<>(0);
                HashSet info_indices3 = new HashSet<>(0);
                TableInfo info3 = new TableInfo("USERS", _columns3, _foreignKeys3, info_indices3);
                TableInfo existing3 = TableInfo.read(db, "USERS");
                if (!info3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "USERS(co.torravel.mivemex.analytics.data.local.db.entity.UserEntity).\n Expected:\n" + info3 + "\n Found:\n" + existing3);
                }
                HashMap _columns4 = new HashMap<>(4);
                _columns4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columns4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columns4.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columns4.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeys4 = new HashSet<>(1);
                // Each user property row must point at an existing user and is removed with that
                // user.
                _foreignKeys4.add(new TableInfo.ForeignKey("USERS", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
                HashSet info_indices4 = new HashSet<>(1);
                info_indices4.add(new TableInfo.Index("index_USER_PROPERTIES_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
                TableInfo info4 = new TableInfo("USER_PROPERTIES", _columns4, _foreignKeys4, info_indices4);
                TableInfo existing4 = TableInfo.read(db, "USER_PROPERTIES");
                if (!info4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "USER_PROPERTIES(co.torravel.mivemex.analytics.data.local.db.entity.UserPropertyEntity).\n Expected:\n" + info4 + "\n Found:\n" + existing4);
                }
                // Same columns, key and cascade as USER_PROPERTIES, but kept in a separate table
                // with its own index name.
                HashMap _columns5 = new HashMap<>(4);
                _columns5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columns5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columns5.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columns5.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeys5 = new HashSet<>(1);
                _foreignKeys5.add(new TableInfo.ForeignKey("USERS", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
                HashSet info_indices5 = new HashSet<>(1);
                info_indices5.add(new TableInfo.Index("index_USER_EVENT_PROPERTIES_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
                TableInfo info5 = new TableInfo("USER_EVENT_PROPERTIES", _columns5, _foreignKeys5, info_indices5);
                TableInfo existing5 = TableInfo.read(db, "USER_EVENT_PROPERTIES");
                if (!info5.equals(existing5)) {
                    return new RoomOpenHelper.ValidationResult(false, "USER_EVENT_PROPERTIES(co.torravel.mivemex.analytics.data.local.db.entity.UserEventPropertyEntity).\n Expected:\n" + info5 + "\n Found:\n" + existing5);
                }
                // All five tables matched, so validation passes with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // EVENTS references USERS before USERS is created; SQLite allows this because
                // foreign keys are checked only when rows change, not when tables are declared.
                // Each foreign-key column gets an index, matching the Index entries expected
                // during validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EVENTS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `uuid` TEXT NOT NULL, `event_date_time` TEXT, `user_id` INTEGER, `always_send` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `USERS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_EVENTS_user_id` ON `EVENTS` (`user_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EVENT_PROPERTIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `event_id` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `EVENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_EVENT_PROPERTIES_event_id` ON `EVENT_PROPERTIES` (`event_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `USERS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `company_id` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `USER_PROPERTIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `USERS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_USER_PROPERTIES_user_id` ON `USER_PROPERTIES` (`user_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `USER_EVENT_PROPERTIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `USERS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_USER_EVENT_PROPERTIES_user_id` ON `USER_EVENT_PROPERTIES` (`user_id`)");
                // Room keeps one row, id 42, holding the identity hash; the string written here
                // equals the first hash passed to RoomOpenHelper, so a later open of this file
                // finds the hash it expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ea3a487c82065f11b8dfb7c421ce299')");
            }
        }, "6ea3a487c82065f11b8dfb7c421ce299", "e22898e1e494b1aa8645f9471dff436a");
        // config.name selects the database file; with both optional flags off, the configured
        // factory builds the helper that runs the delegate above.
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // The true flag says the tables use foreign keys, so Room defers foreign-key checks during
        // the delete and the order of tables does not cause constraint errors.
        performClear(true, "EVENTS", "EVENT_PROPERTIES", "USERS", "USER_PROPERTIES", "USER_EVENT_PROPERTIES");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty.
        return new ArrayList<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the five DAO interfaces is listed with an empty list, meaning none of them needs
        // a type converter.
        HashMap typeConverters = new HashMap<>();
        typeConverters.put(EventDao.class, Collections.emptyList());
        typeConverters.put(EventPropertyDao.class, Collections.emptyList());
        typeConverters.put(UserDao.class, Collections.emptyList());
        typeConverters.put(UserPropertyDao.class, Collections.emptyList());
        typeConverters.put(UserEventPropertyDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set, because there are no automatic migrations that need specs.
        return new HashSet<>();
    }

    @Override
    public final EventDao getEventDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        EventDaoImpl dao;
        synchronized (this) {
            // The check is repeated under the lock so that two threads that both saw null build
            // only one EventDaoImpl.
            if (this.eventDao == null) {
                this.eventDao = new EventDaoImpl(this);
            }
            dao = this.eventDao;
        }
        return dao;
    }

    @Override
    public final EventPropertyDao getEventPropertyDao() {
        // Same lazy, locked creation as getEventDao, for the event property DAO.
        if (this.eventPropertyDao != null) {
            return this.eventPropertyDao;
        }
        EventPropertyDaoImpl dao;
        synchronized (this) {
            if (this.eventPropertyDao == null) {
                this.eventPropertyDao = new EventPropertyDaoImpl(this);
            }
            dao = this.eventPropertyDao;
        }
        return dao;
    }

    @Override
    public final UserDao getUserDao() {
        // Same lazy, locked creation, for the user DAO; every DAO shares this database instance as
        // its lock.
        if (this.userDao != null) {
            return this.userDao;
        }
        UserDaoImpl dao;
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            dao = this.userDao;
        }
        return dao;
    }

    @Override
    public final UserEventPropertyDao getUserEventPropertyDao() {
        // Same lazy, locked creation, for the per-user event property DAO.
        if (this.userEventPropertyDao != null) {
            return this.userEventPropertyDao;
        }
        UserEventPropertyDaoImpl dao;
        synchronized (this) {
            if (this.userEventPropertyDao == null) {
                this.userEventPropertyDao = new UserEventPropertyDaoImpl(this);
            }
            dao = this.userEventPropertyDao;
        }
        return dao;
    }

    @Override
    public final UserPropertyDao getUserPropertyDao() {
        // Same lazy, locked creation, for the user property DAO; after the first call every caller
        // gets the same instance.
        if (this.userPropertyDao != null) {
            return this.userPropertyDao;
        }
        UserPropertyDaoImpl dao;
        synchronized (this) {
            if (this.userPropertyDao == null) {
                this.userPropertyDao = new UserPropertyDaoImpl(this);
            }
            dao = this.userPropertyDao;
        }
        return dao;
    }
}
