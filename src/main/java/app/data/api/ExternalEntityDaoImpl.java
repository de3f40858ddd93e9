/*
 * Provides Room data access for the external_entities table and its three child tables: sign-up
 * steps, sign-up actions and country restrictions. Writes use one shared DELETE statement and an
 * upsert adapter that pairs an insert adapter with an update adapter, and each write runs in its
 * own transaction inside CoroutinesRoom.execute. Reads select the parent rows and key three
 * LongSparseArray maps by parent id. loadSignUpSteps, loadSignUpActions and loadRestrictions then
 * fill those maps with IN queries, and each parent row is paired with its filled lists. The three
 * loaders keep no state and work only through the map passed to them.
 */
package app.data.api;

import android.database.Cursor;
import android.os.CancellationSignal;

import binding.BindingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;
import app.externalentities.model.ExternalEntityEntity;
import app.externalentities.model.ExternalEntitySignUpActionEntity;
import app.externalentities.model.ExternalEntitySignUpStepEntity;
import app.externalentities.model.ExternalEntityWithRelationships;

import query.CollectionHasher;

import androidx.collection.LongSparseArray;

import sql.SqlBuilderUtil;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements EntryDao. All three fields are set once in the constructor from the same
 * RoomDatabase, so the delete statement, both adapters and every callable work against one
 * database.
 */
public final class ExternalEntityDaoImpl implements EntryDao {
   /**
    * The callables begin and end every transaction on this object, and the loaders query through
    * it.
    */
   public final RoomDatabase database;
   /**
    * clearEntries takes this compiled DELETE with acquire and hands it back with release after
    * each run.
    */
   public final ExternalEntityDeleteAllQuery deleteAllQuery;
   /**
    * Room's upsert tries the insert adapter first and falls back to the update adapter on a
    * unique-key conflict, so an entity whose id already exists has its row rewritten in place.
    */
   public final androidx.room.EntityUpsertionAdapter<ExternalEntityEntity> upsertAdapter;

   public ExternalEntityDaoImpl(RoomDatabase database) {
      this.database = database;
      this.deleteAllQuery = new ExternalEntityDeleteAllQuery(database);
      // The order of the two arguments matters: the first adapter handles new rows and the second
      // handles conflicting ones.
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(
         new ExternalEntityInsertAdapter(database),
         new ExternalEntityUpdateAdapter(database)
      );
   }

   /**
    * Deletes every external_entities row. db.setTransactionSuccessful() runs only if stmt.executeUpdateDelete() returned normally, while
    * db.endTransaction() runs either way. The outer finally passes stmt back to query.release even when db.beginTransaction()
    * throws.
    */
   @Override
   public final Object clearEntries(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
      // The true argument is Room's inTransaction flag. The callable still begins its own
      // transaction around the delete.
      return androidx.room.CoroutinesRoom.execute(
         this.database,
         true,
         new Callable() {
            @Override
            public final Object call() {
               ExternalEntityDaoImpl dao = ExternalEntityDaoImpl.this;
               SharedSQLiteStatement query = dao.deleteAllQuery;
               RoomDatabase db = dao.database;
               androidx.sqlite.db.SupportSQLiteStatement stmt = query.acquire();
               kotlin.Unit result;
               try {
                  db.beginTransaction();
                  try {
                     // With no WHERE clause every parent row is removed. The returned count of
                     // deleted rows is not used.
                     stmt.executeUpdateDelete();
                     db.setTransactionSuccessful();
                     result = kotlin.Unit.INSTANCE;
                  } finally {
                     db.endTransaction();
                  }
               } finally {
                  query.release(stmt);
               }
               // This return is reached only when the inner block finished without throwing, so
               // result is always assigned here.
               return result;
            }
         },
         $completion
      );
   }

   /**
    * Loads all entities in two passes over one cursor. The first pass collects the ids, the three
    * loaders fill the child lists for those ids, and the second pass builds the results. All of
    * this runs between db.beginTransaction() and db.endTransaction().
    */
   @Override
   public final Object getAllEntries(kotlin.coroutines.Continuation<? super List<ExternalEntityWithRelationships>> $completion) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      // The statement is acquired outside the callable with zero bind arguments and released
      // inside the callable's finally, after the cursor closes.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from external_entities", 0);
      // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
      // running query.
      CancellationSignal cancellationSignal = new CancellationSignal();
      return androidx.room.CoroutinesRoom.execute(
         this.database,
         true,
         cancellationSignal,
         new Callable() {
            @Override
            public final Object call() {
               ExternalEntityDaoImpl dao = ExternalEntityDaoImpl.this;
               RoomDatabase db = dao.database;
               // The parent query and the three child queries all run inside this one transaction,
               // so they read the same database state.
               db.beginTransaction();
               ArrayList<ExternalEntityWithRelationships> result;
               try {
                  // The cursor is walked twice: once to collect keys and once to build results.
                  Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, true);
                  try {
                     // Each column index is looked up by name once. getColumnIndexOrThrow fails at
                     // once if SELECT * stops returning any of these five columns.
                     int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                     int _cursorIndexOfCodename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
                     int _cursorIndexOfCommercialName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
                     int _cursorIndexOfSupportUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "support_url");
                     int _cursorIndexOfSupportEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
                     // Each map is keyed by parent id as a long. The lists put here are the same
                     // objects that the loaders append to and that the results later hold.
                     LongSparseArray<ArrayList<ExternalEntitySignUpStepEntity>> stepsMap = new LongSparseArray<>();
                     LongSparseArray<ArrayList<ExternalEntitySignUpActionEntity>> actionsMap = new LongSparseArray<>();
                     LongSparseArray<ArrayList<ExternalEntityCountryRestrictionEntity>> restrictionsMap = new LongSparseArray<>();

                     // First pass: one empty list per entity id in each relation map
                     while (_cursor.moveToNext()) {
                        // The containsKey guard keeps the first list when an id repeats. With
                        // parent ids 3 and 8, each map ends up with keys 3 and 8, each mapped to
                        // an empty list.
                        long id = _cursor.getLong(_cursorIndexOfId);
                        if (!stepsMap.containsKey(id)) {
                           stepsMap.put(id, new ArrayList<>());
                        }
                        // This reads the same column as id, so all three maps end with identical
                        // key sets.
                        long id1 = _cursor.getLong(_cursorIndexOfId);
                        if (!actionsMap.containsKey(id1)) {
                           actionsMap.put(id1, new ArrayList<>());
                        }
                        long id2 = _cursor.getLong(_cursorIndexOfId);
                        if (!restrictionsMap.containsKey(id2)) {
                           restrictionsMap.put(id2, new ArrayList<>());
                        }
                     }

                     // Rewinds to before the first row. Without this, the second loop's first
                     // moveToNext would return false and the result would be empty even though
                     // rows exist.
                     _cursor.moveToPosition(-1);
                     // Each loader appends child rows into the lists created above. A parent with
                     // no children keeps its empty list rather than null.
                     dao.loadSignUpSteps(stepsMap);
                     dao.loadSignUpActions(actionsMap);
                     dao.loadRestrictions(restrictionsMap);
                     // Sized to the row count, so the list does not need to grow while rows are
                     // added.
                     result = new ArrayList<>(_cursor.getCount());

                     while (_cursor.moveToNext()) {
                        // The id is read as int for the entity, while the lookups below read the
                        // same column as long to match the stored keys. For example, id 7 is
                        // stored and looked up as 7L.
                        int externalEntityId = _cursor.getInt(_cursorIndexOfId);
                        // codename and commercial_name are read without a null check, unlike the
                        // two support columns below.
                        String codename = _cursor.getString(_cursorIndexOfCodename);
                        String commercialName = _cursor.getString(_cursorIndexOfCommercialName);
                        // support_url and support_email may be NULL in the row; they are passed on
                        // as null, not as a string.
                        String supportUrl = _cursor.isNull(_cursorIndexOfSupportUrl) ? null : _cursor.getString(_cursorIndexOfSupportUrl);
                        String supportEmail = _cursor.isNull(_cursorIndexOfSupportEmail) ? null : _cursor.getString(_cursorIndexOfSupportEmail);
                        ExternalEntityEntity entity = new ExternalEntityEntity(externalEntityId, codename, commercialName, supportUrl, supportEmail);
                        // Every row's id was keyed in the first pass, so these lookups return the
                        // filled lists. Two rows with the same id would share the same three
                        // lists.
                        ArrayList<ExternalEntitySignUpStepEntity> steps = stepsMap.get(_cursor.getLong(_cursorIndexOfId));
                        ArrayList<ExternalEntitySignUpActionEntity> actions = actionsMap.get(_cursor.getLong(_cursorIndexOfId));
                        ArrayList<ExternalEntityCountryRestrictionEntity> restrictions = restrictionsMap.get(_cursor.getLong(_cursorIndexOfId));
                        result.add(new ExternalEntityWithRelationships(entity, steps, actions, restrictions));
                     }

                     // Marked successful only after both passes and all three loaders have
                     // returned. Any exception before this point makes endTransaction roll back.
                     db.setTransactionSuccessful();
                  } finally {
                     // The cursor is closed and the statement released before db.endTransaction(), on success
                     // or failure.
                     _cursor.close();
                     _statement.release();
                  }
               } finally {
                  db.endTransaction();
               }
               return result;
            }
         },
         $completion
      );
   }

   /**
    * Runs the same two-pass load as getAllEntries, narrowed to one id, and yields null when no row
    * has that id.
    */
   @Override
   public final Object getEntryById(int externalEntityId, kotlin.coroutines.Continuation<? super ExternalEntityWithRelationships> $completion) {
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      // Because of LIMIT 1, the first pass stores at most one key per map, so each loader queries
      // with a single key.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from external_entities WHERE id = ? LIMIT 1", 1);
      // The id is bound before the callable is built, so the captured statement already carries it
      // when the query runs.
      _statement.bindLong(1, externalEntityId);
      CancellationSignal cancellationSignal = new CancellationSignal();
      return androidx.room.CoroutinesRoom.execute(
         this.database,
         true,
         cancellationSignal,
         new Callable() {
            @Override
            public final Object call() {
               ExternalEntityDaoImpl dao = ExternalEntityDaoImpl.this;
               RoomDatabase db = dao.database;
               db.beginTransaction();
               ExternalEntityWithRelationships result;
               try {
                  Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, true);
                  try {
                     int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                     int _cursorIndexOfCodename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
                     int _cursorIndexOfCommercialName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
                     int _cursorIndexOfSupportUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "support_url");
                     int _cursorIndexOfSupportEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
                     LongSparseArray<ArrayList<ExternalEntitySignUpStepEntity>> stepsMap = new LongSparseArray<>();
                     LongSparseArray<ArrayList<ExternalEntitySignUpActionEntity>> actionsMap = new LongSparseArray<>();
                     LongSparseArray<ArrayList<ExternalEntityCountryRestrictionEntity>> restrictionsMap = new LongSparseArray<>();

                     // First pass: one empty list per entity id in each relation map
                     while (_cursor.moveToNext()) {
                        long id = _cursor.getLong(_cursorIndexOfId);
                        if (!stepsMap.containsKey(id)) {
                           stepsMap.put(id, new ArrayList<>());
                        }
                        long id1 = _cursor.getLong(_cursorIndexOfId);
                        if (!actionsMap.containsKey(id1)) {
                           actionsMap.put(id1, new ArrayList<>());
                        }
                        long id2 = _cursor.getLong(_cursorIndexOfId);
                        if (!restrictionsMap.containsKey(id2)) {
                           restrictionsMap.put(id2, new ArrayList<>());
                        }
                     }

                     _cursor.moveToPosition(-1);
                     // When no row matches, every map is empty and each loader returns at once
                     // without querying.
                     dao.loadSignUpSteps(stepsMap);
                     dao.loadSignUpActions(actionsMap);
                     dao.loadRestrictions(restrictionsMap);
                     // result stays null when the cursor has no rows; this is how a missing id
                     // reaches the caller.
                     result = null;
                     if (_cursor.moveToFirst()) {
                        int entityId = _cursor.getInt(_cursorIndexOfId);
                        String codename = _cursor.getString(_cursorIndexOfCodename);
                        String commercialName = _cursor.getString(_cursorIndexOfCommercialName);
                        String supportUrl = _cursor.isNull(_cursorIndexOfSupportUrl) ? null : _cursor.getString(_cursorIndexOfSupportUrl);
                        String supportEmail = _cursor.isNull(_cursorIndexOfSupportEmail) ? null : _cursor.getString(_cursorIndexOfSupportEmail);
                        ExternalEntityEntity entity = new ExternalEntityEntity(entityId, codename, commercialName, supportUrl, supportEmail);
                        ArrayList<ExternalEntitySignUpStepEntity> steps = stepsMap.get(_cursor.getLong(_cursorIndexOfId));
                        ArrayList<ExternalEntitySignUpActionEntity> actions = actionsMap.get(_cursor.getLong(_cursorIndexOfId));
                        ArrayList<ExternalEntityCountryRestrictionEntity> restrictions = restrictionsMap.get(_cursor.getLong(_cursorIndexOfId));
                        result = new ExternalEntityWithRelationships(entity, steps, actions, restrictions);
                     }

                     // Reached in both the found and the not-found case, so an absent id still
                     // ends the transaction as successful.
                     db.setTransactionSuccessful();
                  } finally {
                     _cursor.close();
                     _statement.release();
                  }
               } finally {
                  db.endTransaction();
               }
               return result;
            }
         },
         $completion
      );
   }

   /**
    * Writes all given entities through upsertAdapter. transactionDb.setTransactionSuccessful() runs only after
    * upsertAdapter.upsert returned, and endTransaction() runs in every case. db and transactionDb are the same
    * object.
    */
   @Override
   public final Object insertEntries(final ExternalEntityEntity[] externalEntities, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
      // The callable captures the caller's array reference itself, not a copy.
      return androidx.room.CoroutinesRoom.execute(
         this.database,
         true,
         new Callable() {
            @Override
            public final Object call() {
               ExternalEntityDaoImpl dao = ExternalEntityDaoImpl.this;
               RoomDatabase db = dao.database;
               RoomDatabase transactionDb = dao.database;
               db.beginTransaction();
               try {
                  // Each element is inserted, or updated when its id already exists. If any
                  // element fails, setTransactionSuccessful is skipped and the whole batch rolls
                  // back.
                  dao.upsertAdapter.upsert(externalEntities);
                  transactionDb.setTransactionSuccessful();
                  return kotlin.Unit.INSTANCE;
               } finally {
                  transactionDb.endTransaction();
               }
            }
         },
         $completion
      );
   }

   /**
    * Appends rows from EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS to the list of the key equal to their
    * external_entity_id. It returns nothing, opens no transaction of its own and runs inside
    * whatever transaction the caller holds.
    */
   public final void loadRestrictions(LongSparseArray<ArrayList<ExternalEntityCountryRestrictionEntity>> restrictionsByEntityId) {
      // An empty map means there are no parents to fill, so no SQL is built and no query is
      // issued.
      if (restrictionsByEntityId.isEmpty()) {
         return;
      }
      // A map with more than 999 keys never reaches the query below. Instead it is passed to RelationUtil.recursiveFetchLongSparseArray
      // with a callback that re-enters this method with the map it is given.
      if (restrictionsByEntityId.size() > 999) {
         androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(restrictionsByEntityId, true, map -> {
            loadRestrictions(map);
            return kotlin.Unit.INSTANCE;
         });
         return;
      }
      // The column order here fixes the positional reads below: index 0 is id, 1 is
      // external_entity_id and 2 is code.
      StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder(
         "SELECT `id`,`external_entity_id`,`code` FROM `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` WHERE `external_entity_id` IN ("
      );
      // The returned count is the number of bind arguments given to acquire below. The loop then
      // binds the keys starting at index 1.
      int argCount = CollectionHasher.appendPlaceholders(restrictionsByEntityId, _stringBuilder, ")");
      String _sql = _stringBuilder.toString();
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, argCount);
      int _argIndex = 1;

      for (int i = 0; i < restrictionsByEntityId.size(); i++) {
         // Each call's return value becomes the bind index for the next key, so the keys are bound
         // in the map's index order.
         _argIndex = BindingUtil.bindKeyAt(restrictionsByEntityId, i, _stmt, _argIndex, _argIndex, 1);
      }

      // Runs synchronously on the calling thread, inside the caller's transaction.
      Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _stmt, false);
      try {
         // getColumnIndex does not throw. A result of -1 means the column is absent; the method
         // then returns with every list unchanged, and the finally still closes the cursor.
         int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "external_entity_id");
         if (_itemKeyIndex == -1) {
            return;
         }

         while (_cursor.moveToNext()) {
            // A row whose external_entity_id is not a key of this map gets null here and is
            // skipped.
            ArrayList<ExternalEntityCountryRestrictionEntity> restrictions = restrictionsByEntityId.get(_cursor.getLong(_itemKeyIndex));
            if (restrictions != null) {
               // A NULL id column is carried through as null, not 0.
               Long id = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
               // external_entity_id is read as int for the entity, although the lookup above read
               // the same column with getLong.
               int externalEntityId = _cursor.getInt(1);
               String code = _cursor.getString(2);
               restrictions.add(new ExternalEntityCountryRestrictionEntity(id, externalEntityId, code));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Appends rows from EXTERNAL_ENTITY_SIGN_UP_ACTIONS to the list of their parent key, using one
    * IN query over the map's keys.
    */
   public final void loadSignUpActions(LongSparseArray<ArrayList<ExternalEntitySignUpActionEntity>> actionsByEntityId) {
      if (actionsByEntityId.isEmpty()) {
         return;
      }
      // Same 999-key hand-off to RelationUtil.recursiveFetchLongSparseArray as in loadRestrictions.
      if (actionsByEntityId.size() > 999) {
         androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(actionsByEntityId, true, map -> {
            loadSignUpActions(map);
            return kotlin.Unit.INSTANCE;
         });
         return;
      }
      // The positional reads below follow this order: id, external_entity_id, action, text,
      // codename, position, at indexes 0 to 5.
      StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder(
         "SELECT `id`,`external_entity_id`,`action`,`text`,`codename`,`position` FROM `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` WHERE `external_entity_id` IN ("
      );
      // argCount sizes the statement's bind arguments for the loop below, which starts at index 1.
      int argCount = CollectionHasher.appendPlaceholders(actionsByEntityId, _stringBuilder, ")");
      String _sql = _stringBuilder.toString();
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, argCount);
      int _argIndex = 1;

      for (int i = 0; i < actionsByEntityId.size(); i++) {
         _argIndex = BindingUtil.bindKeyAt(actionsByEntityId, i, _stmt, _argIndex, _argIndex, 1);
      }

      Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _stmt, false);
      try {
         // A result of -1 ends the method with the lists left as they were; the finally still
         // closes the cursor.
         int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "external_entity_id");
         if (_itemKeyIndex == -1) {
            return;
         }

         while (_cursor.moveToNext()) {
            // Rows whose parent id is not a key of this map are skipped.
            ArrayList<ExternalEntitySignUpActionEntity> actions = actionsByEntityId.get(_cursor.getLong(_itemKeyIndex));
            if (actions != null) {
               // A NULL id stays null. The action, text and codename columns and position are read
               // without null checks.
               Long id = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
               int externalEntityId = _cursor.getInt(1);
               String action = _cursor.getString(2);
               String text = _cursor.getString(3);
               String codename = _cursor.getString(4);
               int position = _cursor.getInt(5);
               actions.add(new ExternalEntitySignUpActionEntity(id, externalEntityId, action, text, codename, position));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Appends rows from EXTERNAL_ENTITY_SIGN_UP_STEPS to the list of their parent key. It follows
    * the same empty check, size hand-off and single IN query as the other two loaders.
    */
   public final void loadSignUpSteps(LongSparseArray<ArrayList<ExternalEntitySignUpStepEntity>> stepsByEntityId) {
      if (stepsByEntityId.isEmpty()) {
         return;
      }
      // For example, a map of 1200 keys takes this branch.
      // RelationUtil.recursiveFetchLongSparseArray is given a callback that calls this method
      // again on each map it receives, so the query below is built only for maps of at most 999
      // keys.
      if (stepsByEntityId.size() > 999) {
         androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(stepsByEntityId, true, map -> {
            loadSignUpSteps(map);
            return kotlin.Unit.INSTANCE;
         });
         return;
      }
      // The reads below use indexes 0 to 3 for id, external_entity_id, text and position, in that
      // order.
      StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder(
         "SELECT `id`,`external_entity_id`,`text`,`position` FROM `EXTERNAL_ENTITY_SIGN_UP_STEPS` WHERE `external_entity_id` IN ("
      );
      // The returned count sizes the bind arguments in acquire, and the loop binds one key per map
      // entry starting at index 1.
      int argCount = CollectionHasher.appendPlaceholders(stepsByEntityId, _stringBuilder, ")");
      String _sql = _stringBuilder.toString();
      TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, argCount);
      int _argIndex = 1;

      for (int i = 0; i < stepsByEntityId.size(); i++) {
         _argIndex = BindingUtil.bindKeyAt(stepsByEntityId, i, _stmt, _argIndex, _argIndex, 1);
      }

      Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _stmt, false);
      try {
         // If external_entity_id is missing the method returns and no list is filled; the cursor
         // is still closed in the finally.
         int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "external_entity_id");
         if (_itemKeyIndex == -1) {
            return;
         }

         while (_cursor.moveToNext()) {
            ArrayList<ExternalEntitySignUpStepEntity> steps = stepsByEntityId.get(_cursor.getLong(_itemKeyIndex));
            if (steps != null) {
               // A NULL id becomes null. text is read without a null check.
               Long id = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
               int externalEntityId = _cursor.getInt(1);
               String text = _cursor.getString(2);
               int position = _cursor.getInt(3);
               steps.add(new ExternalEntitySignUpStepEntity(id, externalEntityId, text, position));
            }
         }
      } finally {
         _cursor.close();
      }
   }
}
