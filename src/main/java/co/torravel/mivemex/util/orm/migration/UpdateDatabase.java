/*
 * Upgrades the SQLite schema from an old version to a new one. Databases at or below version 14
 * are dropped and recreated from the current schema, and the counter is then treated as 14. From
 * there, each version step up to the target runs its own Migration in ascending order. The map has
 * one step for each target version from 15 through 35.
 */
package co.torravel.mivemex.util.orm.migration;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import core.app.modules.util.orm.DatabaseSchema;
import core.app.modules.util.orm.migration.Migration;
import core.app.modules.util.orm.migration.MigrationTo15;
import core.app.modules.util.orm.migration.MigrationTo16;
import core.app.modules.util.orm.migration.MigrationTo17;
import core.app.modules.util.orm.migration.MigrationTo18;
import core.app.modules.util.orm.migration.MigrationTo19;
import core.app.modules.util.orm.migration.MigrationTo20;
import core.app.modules.util.orm.migration.MigrationTo21;
import core.app.modules.util.orm.migration.MigrationTo22;
import core.app.modules.util.orm.migration.MigrationTo23;
import core.app.modules.util.orm.migration.MigrationTo24;
import core.app.modules.util.orm.migration.MigrationTo25;
import core.app.modules.util.orm.migration.MigrationTo26;
import core.app.modules.util.orm.migration.MigrationTo27;
import core.app.modules.util.orm.migration.MigrationTo28;
import core.app.modules.util.orm.migration.MigrationTo29;
import core.app.modules.util.orm.migration.MigrationTo30;
import core.app.modules.util.orm.migration.MigrationTo31;
import core.app.modules.util.orm.migration.MigrationTo32;
import core.app.modules.util.orm.migration.MigrationTo33;
import core.app.modules.util.orm.migration.MigrationTo34;
import core.app.modules.util.orm.migration.MigrationTo35;

public class UpdateDatabase {

    private static final String LOG_TAG = UpdateDatabase.class.getSimpleName();

    /**
     * Oldest version that step migrations start from; anything at or below it is rebuilt instead.
     */
    private static final int MIN_SUPPORTED_VERSION = 14;

    private final int mNewVersion;
    private final int mOldVersion;
    private final SQLiteDatabase mDatabase;

    /**
     * Note the argument order: the new version comes before the old one.
     */
    public UpdateDatabase(SQLiteDatabase database, int newVersion, int oldVersion) {
        mNewVersion = newVersion;
        mOldVersion = oldVersion;
        mDatabase = database;

    }

    /**
     * Keyed by the version a step migrates to, so key 15 turns a version 14 database into version
     * 15.
     */
    private HashMap<Integer, Migration> generateMigrationMap() {
        HashMap<Integer, Migration> ready = new HashMap<>();
        ready.put(15, new MigrationTo15());
        ready.put(16, new MigrationTo16());
        ready.put(17, new MigrationTo17());
        ready.put(18, new MigrationTo18());
        ready.put(19, new MigrationTo19());
        ready.put(20, new MigrationTo20());
        ready.put(21, new MigrationTo21());
        ready.put(22, new MigrationTo22());
        ready.put(23, new MigrationTo23());
        ready.put(24, new MigrationTo24());
        ready.put(25, new MigrationTo25());
        ready.put(26, new MigrationTo26());
        ready.put(27, new MigrationTo27());
        ready.put(28, new MigrationTo28());
        ready.put(29, new MigrationTo29());
        ready.put(30, new MigrationTo30());
        ready.put(31, new MigrationTo31());
        ready.put(32, new MigrationTo32());
        ready.put(33, new MigrationTo33());
        ready.put(34, new MigrationTo34());
        ready.put(35, new MigrationTo35());
        return ready;
    }

    private void updateAll() {

        // Every table is dropped before being created again, so any data already stored in them is
        // lost.
        DatabaseSchema.dropAllTables(mDatabase, true, true);
        DatabaseSchema.createAllTables(mDatabase, true);
    }

    public void onUpgrade() {
        int oldVersion = mOldVersion;

        // Update all first..
        if (oldVersion <= MIN_SUPPORTED_VERSION) {
            updateAll();
            // After a rebuild the loop still replays every step from 15; for example, old 10 and
            // new 20 rebuilds, then runs migrations 15 to 20.
            oldVersion = MIN_SUPPORTED_VERSION;
        }

        // ... and then the rest gradually
        HashMap<Integer, Migration> migrationMap = generateMigrationMap();
        // Example: old 30 and new 33 run migrations 31, 32 and 33 in that order. When old already
        // equals new, the loop body never runs.
        while (mNewVersion - oldVersion > 0) {
            oldVersion++;
            migrationMap.get(oldVersion).migrate(mDatabase);
            String.format("migrated to %d.", oldVersion);
        }
    }
}
