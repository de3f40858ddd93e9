/*
 * Room database implementation for five tables. One external-entity table has three child tables
 * that cascade-delete with their parent row, and a company table is keyed by code.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops the tables, turns foreign
 * keys on at each open and checks the on-disk schema against the expected TableInfo descriptions.
 * clearAllTables empties all rows in one transaction, and the invalidation tracker watches the
 * same five tables. Each DAO accessor lazily builds one shared instance behind double-checked
 * locking.
 */
package co.torravel.mivemex.common.global.data.local.db;

import android.content.Context;

import app.data.api.CompanyDao;
import app.data.api.CompanyDaoImpl;
import app.data.api.ItemDao;
import app.data.api.CountryRestrictionDaoImpl;
import app.data.api.EntryDao;
import app.data.api.ExternalEntityDaoImpl;
import app.data.api.LabelDao;
import app.data.api.ExternalEntitySignUpActionDaoImpl;
import app.data.api.SizeDao;
import app.data.api.ExternalEntitySignUpStepDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

/**
 * The volatile DAO fields start null and are each filled at most once by their accessor below.
 */
public final class GlobalDatabase_Impl extends GlobalDatabase {
  /**
   * Being volatile lets the unlocked first read in an accessor see an instance that another thread
   * fully built and published.
   */
  public volatile CountryRestrictionDaoImpl countryRestrictionDao;

  public volatile ExternalEntityDaoImpl externalEntityDao;

  public volatile ExternalEntitySignUpStepDaoImpl externalEntitySignUpStepDao;

  public volatile ExternalEntitySignUpActionDaoImpl externalEntitySignUpActionDao;

  public volatile CompanyDaoImpl companyDao;

  /**
   * Builds the helper Room opens the file through, with the delegate supplying table creation,
   * migration hooks and validation at schema version 2. The trailing two strings are the identity
   * hash and the legacy hash. RoomOpenHelper accepts a stored hash that matches either one and
   * otherwise fails with an error. The finished configuration is handed to the configured open
   * helper factory.
   */
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed at the end of this callback is the same string stored in
    // room_master_table in createAllTables. Keep the two identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates the parent table before the three tables whose foreign keys point at it, then
      // COMPANIES, then the identity row. IF NOT EXISTS makes each statement a no-op for a table
      // that is already there.
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // This id is a plain NOT NULL primary key without AUTOINCREMENT, unlike the child tables,
        // so inserted rows carry their own id values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EXTERNAL_ENTITIES` (`id` INTEGER NOT NULL, `codename` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `support_url` TEXT, `support_email` TEXT, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE removes a parent's steps when its EXTERNAL_ENTITIES row is deleted.
        // This works only while foreign keys are enabled, which onOpen turns on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EXTERNAL_ENTITY_SIGN_UP_STEPS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `external_entity_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`external_entity_id`) REFERENCES `EXTERNAL_ENTITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name and column must match the index expected in onValidateSchema, or the schema check fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EXTERNAL_ENTITY_SIGN_UP_STEPS_external_entity_id` ON `EXTERNAL_ENTITY_SIGN_UP_STEPS` (`external_entity_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `external_entity_id` INTEGER NOT NULL, `action` TEXT NOT NULL, `text` TEXT NOT NULL, `codename` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`external_entity_id`) REFERENCES `EXTERNAL_ENTITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EXTERNAL_ENTITY_SIGN_UP_ACTIONS_external_entity_id` ON `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` (`external_entity_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `external_entity_id` INTEGER NOT NULL, `code` TEXT NOT NULL, FOREIGN KEY(`external_entity_id`) REFERENCES `EXTERNAL_ENTITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS_external_entity_id` ON `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` (`external_entity_id`)");
        // COMPANIES is keyed by the text code. Its id may be NULL and has its own non-unique
        // index, so several rows may share an id or have none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `COMPANIES` (`code` TEXT NOT NULL, `id` INTEGER, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `requires_collaborator_verification` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_COMPANIES_id` ON `COMPANIES` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites rather than adds, so the table keeps a
        // single identity row however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '544d92dba88558e8ac23353ebe67ff83')");
      }

      // Drops the five data tables and then tells each registered callback about the destructive
      // migration. The callbacks run after the drops, so they see a database without these tables.
      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes every table created in createAllTables. room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `EXTERNAL_ENTITIES`");
        db.execSQL("DROP TABLE IF EXISTS `EXTERNAL_ENTITY_SIGN_UP_STEPS`");
        db.execSQL("DROP TABLE IF EXISTS `EXTERNAL_ENTITY_SIGN_UP_ACTIONS`");
        db.execSQL("DROP TABLE IF EXISTS `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS`");
        db.execSQL("DROP TABLE IF EXISTS `COMPANIES`");
        // A null callback list means none were registered, and the loop is skipped; onCreate and
        // onOpen follow the same rule.
        final List<? extends RoomDatabase.Callback> _callbacks = GlobalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to the registered callbacks; the tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = GlobalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set first so that the invalidation tracker setup and the callbacks that
      // follow can reach the open database.
      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        GlobalDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on this connection before the user callbacks run.
        GlobalDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = GlobalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Clears Room's FTS sync triggers before any migration; none of the tables created here is
      // an FTS table.
      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table, in creation order, against the structure this code expects, reading
      // the on-disk version back with TableInfo.read. The first mismatch stops the check and
      // returns false with a message naming the table and its entity class, printing the Expected
      // and Found descriptions. True is returned only after all five tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExternalEntities = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        // The third argument follows the NOT NULL clauses in createAllTables, and the fourth is the primary-key
        // position. For example, id here is (true, 1), and support_url is (false, 0) because it is
        // nullable.
        _columnsExternalEntities.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExternalEntities.put("codename", new androidx.room.util.TableInfo.Column("codename", "TEXT", true, 0, null, 1));
        _columnsExternalEntities.put("commercial_name", new androidx.room.util.TableInfo.Column("commercial_name", "TEXT", true, 0, null, 1));
        _columnsExternalEntities.put("support_url", new androidx.room.util.TableInfo.Column("support_url", "TEXT", false, 0, null, 1));
        _columnsExternalEntities.put("support_email", new androidx.room.util.TableInfo.Column("support_email", "TEXT", false, 0, null, 1));
        // The empty foreign key and index sets mean the table must have none: an extra index found
        // on disk makes the comparison fail.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysExternalEntities = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesExternalEntities = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoExternalEntities = new androidx.room.util.TableInfo("EXTERNAL_ENTITIES", _columnsExternalEntities, _foreignKeysExternalEntities, _indicesExternalEntities);
        // TableInfo.read collects the live table's columns, foreign keys and indices from SQLite,
        // so the equals call below compares like with like.
        final androidx.room.util.TableInfo _existingExternalEntities = androidx.room.util.TableInfo.read(db, "EXTERNAL_ENTITIES");
        if (!_infoExternalEntities.equals(_existingExternalEntities)) {
          // The message prints both descriptions in full so a maintainer can spot which column,
          // key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "EXTERNAL_ENTITIES(co.torravel.mivemex.common.global.data.local.db.entity.ExternalEntityEntity).\n"
                  + " Expected:\n" + _infoExternalEntities + "\n"
                  + " Found:\n" + _existingExternalEntities);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExternalEntitySignUpSteps = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // This id is (false, 1) because "INTEGER PRIMARY KEY AUTOINCREMENT" in createAllTables carries no NOT
        // NULL.
        _columnsExternalEntitySignUpSteps.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsExternalEntitySignUpSteps.put("external_entity_id", new androidx.room.util.TableInfo.Column("external_entity_id", "INTEGER", true, 0, null, 1));
        _columnsExternalEntitySignUpSteps.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsExternalEntitySignUpSteps.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysExternalEntitySignUpSteps = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // The second argument is the on-delete action and the third the on-update action. They
        // match ON UPDATE NO ACTION ON DELETE CASCADE in createAllTables.
        _foreignKeysExternalEntitySignUpSteps.add(new androidx.room.util.TableInfo.ForeignKey("EXTERNAL_ENTITIES", "CASCADE", "NO ACTION", Arrays.asList("external_entity_id"), Arrays.asList("id")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesExternalEntitySignUpSteps = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // false marks the index as non-unique. Its single column is ascending, matching the CREATE
        // INDEX in createAllTables.
        _indicesExternalEntitySignUpSteps.add(new androidx.room.util.TableInfo.Index("index_EXTERNAL_ENTITY_SIGN_UP_STEPS_external_entity_id", false, Arrays.asList("external_entity_id"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoExternalEntitySignUpSteps = new androidx.room.util.TableInfo("EXTERNAL_ENTITY_SIGN_UP_STEPS", _columnsExternalEntitySignUpSteps, _foreignKeysExternalEntitySignUpSteps, _indicesExternalEntitySignUpSteps);
        final androidx.room.util.TableInfo _existingExternalEntitySignUpSteps = androidx.room.util.TableInfo.read(db, "EXTERNAL_ENTITY_SIGN_UP_STEPS");
        if (!_infoExternalEntitySignUpSteps.equals(_existingExternalEntitySignUpSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "EXTERNAL_ENTITY_SIGN_UP_STEPS(co.torravel.mivemex.common.global.data.local.db.entity.ExternalEntitySignUpStepEntity).\n"
                  + " Expected:\n" + _infoExternalEntitySignUpSteps + "\n"
                  + " Found:\n" + _existingExternalEntitySignUpSteps);
        }
        // Same checks as for the sign-up steps table, here over six columns with the same
        // cascading foreign key and non-unique index.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExternalEntitySignUpActions = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsExternalEntitySignUpActions.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsExternalEntitySignUpActions.put("external_entity_id", new androidx.room.util.TableInfo.Column("external_entity_id", "INTEGER", true, 0, null, 1));
        _columnsExternalEntitySignUpActions.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsExternalEntitySignUpActions.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsExternalEntitySignUpActions.put("codename", new androidx.room.util.TableInfo.Column("codename", "TEXT", true, 0, null, 1));
        _columnsExternalEntitySignUpActions.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysExternalEntitySignUpActions = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        _foreignKeysExternalEntitySignUpActions.add(new androidx.room.util.TableInfo.ForeignKey("EXTERNAL_ENTITIES", "CASCADE", "NO ACTION", Arrays.asList("external_entity_id"), Arrays.asList("id")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesExternalEntitySignUpActions = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesExternalEntitySignUpActions.add(new androidx.room.util.TableInfo.Index("index_EXTERNAL_ENTITY_SIGN_UP_ACTIONS_external_entity_id", false, Arrays.asList("external_entity_id"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoExternalEntitySignUpActions = new androidx.room.util.TableInfo("EXTERNAL_ENTITY_SIGN_UP_ACTIONS", _columnsExternalEntitySignUpActions, _foreignKeysExternalEntitySignUpActions, _indicesExternalEntitySignUpActions);
        final androidx.room.util.TableInfo _existingExternalEntitySignUpActions = androidx.room.util.TableInfo.read(db, "EXTERNAL_ENTITY_SIGN_UP_ACTIONS");
        if (!_infoExternalEntitySignUpActions.equals(_existingExternalEntitySignUpActions)) {
          return new RoomOpenHelper.ValidationResult(false, "EXTERNAL_ENTITY_SIGN_UP_ACTIONS(co.torravel.mivemex.common.global.data.local.db.entity.ExternalEntitySignUpActionEntity).\n"
                  + " Expected:\n" + _infoExternalEntitySignUpActions + "\n"
                  + " Found:\n" + _existingExternalEntitySignUpActions);
        }
        // Three columns. As in the other child tables, id is nullable at key position 1, and the
        // parent link is NOT NULL, cascaded and indexed.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExternalEntityCountryRestrictions = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsExternalEntityCountryRestrictions.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsExternalEntityCountryRestrictions.put("external_entity_id", new androidx.room.util.TableInfo.Column("external_entity_id", "INTEGER", true, 0, null, 1));
        _columnsExternalEntityCountryRestrictions.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysExternalEntityCountryRestrictions = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        _foreignKeysExternalEntityCountryRestrictions.add(new androidx.room.util.TableInfo.ForeignKey("EXTERNAL_ENTITIES", "CASCADE", "NO ACTION", Arrays.asList("external_entity_id"), Arrays.asList("id")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesExternalEntityCountryRestrictions = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesExternalEntityCountryRestrictions.add(new androidx.room.util.TableInfo.Index("index_EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS_external_entity_id", false, Arrays.asList("external_entity_id"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoExternalEntityCountryRestrictions = new androidx.room.util.TableInfo("EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS", _columnsExternalEntityCountryRestrictions, _foreignKeysExternalEntityCountryRestrictions, _indicesExternalEntityCountryRestrictions);
        final androidx.room.util.TableInfo _existingExternalEntityCountryRestrictions = androidx.room.util.TableInfo.read(db, "EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS");
        if (!_infoExternalEntityCountryRestrictions.equals(_existingExternalEntityCountryRestrictions)) {
          return new RoomOpenHelper.ValidationResult(false, "EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS(co.torravel.mivemex.common.global.data.local.db.entity.ExternalEntityCountryRestrictionEntity).\n"
                  + " Expected:\n" + _infoExternalEntityCountryRestrictions + "\n"
                  + " Found:\n" + _existingExternalEntityCountryRestrictions);
        }
        // code is primary key position 1 and NOT NULL. id is (false, 0) because it is a nullable
        // ordinary column, and its index is the only one on this table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCompanies = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsCompanies.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsCompanies.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsCompanies.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCompanies.put("active", new androidx.room.util.TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsCompanies.put("requires_collaborator_verification", new androidx.room.util.TableInfo.Column("requires_collaborator_verification", "INTEGER", true, 0, null, 1));
        _columnsCompanies.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCompanies = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCompanies = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesCompanies.add(new androidx.room.util.TableInfo.Index("index_COMPANIES_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoCompanies = new androidx.room.util.TableInfo("COMPANIES", _columnsCompanies, _foreignKeysCompanies, _indicesCompanies);
        final androidx.room.util.TableInfo _existingCompanies = androidx.room.util.TableInfo.read(db, "COMPANIES");
        if (!_infoCompanies.equals(_existingCompanies)) {
          return new RoomOpenHelper.ValidationResult(false, "COMPANIES(co.torravel.mivemex.common.global.data.local.db.entity.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompanies + "\n"
                  + " Found:\n" + _existingCompanies);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "544d92dba88558e8ac23353ebe67ff83", "832dc8baef4c38dd6e2e393121c04105");
    final Context _context = configuration.context;
    // Fails at once with an exception when the configuration has no context, before any helper is
    // built.
    Intrinsics.checkNotNullParameter(_context, "context");
    // The name is passed on unchanged. The two false flags choose neither the no-backup directory
    // nor data loss on recovery.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Empties the five tables, keeping the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries,
    // because the deletes below run synchronously.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so deleting EXTERNAL_ENTITIES before its child
      // tables cannot fail part way. By commit time, the child tables are empty too.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `EXTERNAL_ENTITIES`");
      _db.execSQL("DELETE FROM `EXTERNAL_ENTITY_SIGN_UP_STEPS`");
      _db.execSQL("DELETE FROM `EXTERNAL_ENTITY_SIGN_UP_ACTIONS`");
      _db.execSQL("DELETE FROM `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS`");
      _db.execSQL("DELETE FROM `COMPANIES`");
      // Without this mark, endTransaction rolls the transaction back and no rows are removed.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block even after a failed delete. The FULL checkpoint moves
      // write-ahead log content into the main file, and its result cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits within an
      // outer one. Otherwise it shrinks the file down to the data that remains.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the five names passed must cover every table created in
    // createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match createAllTables exactly, because the tracker uses them to notify
    // observers when those tables change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EXTERNAL_ENTITIES","EXTERNAL_ENTITY_SIGN_UP_STEPS","EXTERNAL_ENTITY_SIGN_UP_ACTIONS","EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS","COMPANIES");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO type returned by the accessors below maps to an empty list, so none of them needs a
    // type converter registered with the database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SizeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LabelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CompanyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so getAutoMigrations also returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unlocked read returns an existing instance cheaply. The null test
   * is repeated under the lock, so two threads arriving together still create only one
   * CountryRestrictionDaoImpl. The declared return type is ItemDao while the cached object is a
   * CountryRestrictionDaoImpl.
   */
  @Override
  public ItemDao countryRestrictionDao() {
    if (countryRestrictionDao != null) {
      return countryRestrictionDao;
    } else {
      synchronized(this) {
        if(countryRestrictionDao == null) {
          countryRestrictionDao = new CountryRestrictionDaoImpl(this);
        }
        return countryRestrictionDao;
      }
    }
  }

  /**
   * Same lazy pattern; the field holds an ExternalEntityDaoImpl and hands it out as an EntryDao.
   */
  @Override
  public EntryDao externalEntityDao() {
    if (externalEntityDao != null) {
      return externalEntityDao;
    } else {
      synchronized(this) {
        if(externalEntityDao == null) {
          externalEntityDao = new ExternalEntityDaoImpl(this);
        }
        return externalEntityDao;
      }
    }
  }

  /**
   * Same pattern, caching an ExternalEntitySignUpStepDaoImpl returned as a SizeDao.
   */
  @Override
  public SizeDao externalEntitySignUpStepDao() {
    if (externalEntitySignUpStepDao != null) {
      return externalEntitySignUpStepDao;
    } else {
      synchronized(this) {
        if(externalEntitySignUpStepDao == null) {
          externalEntitySignUpStepDao = new ExternalEntitySignUpStepDaoImpl(this);
        }
        return externalEntitySignUpStepDao;
      }
    }
  }

  /**
   * Same pattern, caching an ExternalEntitySignUpActionDaoImpl returned as a LabelDao.
   */
  @Override
  public LabelDao externalEntitySignUpActionDao() {
    if (externalEntitySignUpActionDao != null) {
      return externalEntitySignUpActionDao;
    } else {
      synchronized(this) {
        if(externalEntitySignUpActionDao == null) {
          externalEntitySignUpActionDao = new ExternalEntitySignUpActionDaoImpl(this);
        }
        return externalEntitySignUpActionDao;
      }
    }
  }

  /**
   * Same pattern for CompanyDaoImpl. Like the others it locks on this database object, so all five
   * accessors share one lock during first creation.
   */
  @Override
  public CompanyDao companyDao() {
    if (companyDao != null) {
      return companyDao;
    } else {
      synchronized(this) {
        if(companyDao == null) {
          companyDao = new CompanyDaoImpl(this);
        }
        return companyDao;
      }
    }
  }
}
