/*
 * Stores meal component rows through an upsert and reads them back with their nested choices.
 * insertAll hands the entities to BelteDorUpsertTask, which runs upsertAdapter inside one
 * transaction; the adapter pairs an INSERT on MEAL_COMPONENTS with an UPDATE matched on id.
 * getByIds reads the components for a set of meal ids and then calls loadBelteDorChoices, which in
 * turn calls loadFoods and loadCommonMeasures to attach each choice's food and optional common
 * measure. Each loader takes a LongSparseArray keyed by the ids to fetch and fills its values in
 * place, splitting key sets larger than 999 into chunks. isEmpty is a standalone count query over
 * the draft meal-plan join.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import query.CollectionHasher;
import kotlin.coroutines.Continuation;
import converters.Converters;
import app.data.entity.IxneNoEntity;
import app.data.entity.FoodEntity;
import app.data.entity.ZalriMexEntity;
import app.data.entity.ZalriMexWithFoodAndIxneNo;
import app.data.entity.BelteDorEntity;
import app.data.entity.BelteDorWithBelteDorChoices;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import binding.BindingUtil;
import sql.SqlBuilderUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO whose database handle and upsert adapter are public fields that BelteDorUpsertTask
 * reads directly to run the upsert.
 */
public final class BelteDorDaoImpl implements BelteDorRoomDao {
    public final Converters typeConverters;

    public final RoomDatabase database;

    /**
     * Room's EntityUpsertionAdapter tries the insert first and runs the update when the insert
     * fails on a unique-constraint conflict, so an existing id is rewritten in place instead of
     * being duplicated.
     */
    public final EntityUpsertionAdapter<BelteDorEntity> upsertAdapter;

    public BelteDorDaoImpl(RoomDatabase database) {
        this.typeConverters = new Converters();
        this.database = database;
        // Insert half of the upsert; bind fills placeholders 1 to 6 in the same column order as
        // the INSERT list.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `MEAL_COMPONENTS` (`id`,`meal_id`,`meal_component_type_id`,`display_order`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                BelteDorEntity entity = (BelteDorEntity) item;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getMealId());
                // meal_component_type_id and display_order are nullable Integers, so a null is
                // bound as SQL NULL; passing it to bindLong would unbox it and throw
                // NullPointerException.
                if (entity.getBelteDorTypeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getBelteDorTypeId());
                }
                if (entity.getDisplayOrder() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getDisplayOrder());
                }
                // Timestamps are stored as the Long that Converters.toTimestamp returns, and a
                // null result is written as SQL NULL.
                Long _tmp = Converters.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }

                Long _tmp_1 = Converters.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }

            }
        }, new EntityDeletionOrUpdateAdapter(database) {
            // Update half of the upsert, used for rows whose insert conflicted; it rewrites all
            // six columns, id included, of the row matched by id.
            @Override
            public final String createQuery() {
                return "UPDATE `MEAL_COMPONENTS` SET `id` = ?,`meal_id` = ?,`meal_component_type_id` = ?,`display_order` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                BelteDorEntity entity = (BelteDorEntity) item;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getMealId());
                if (entity.getBelteDorTypeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getBelteDorTypeId());
                }
                if (entity.getDisplayOrder() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getDisplayOrder());
                }
                Long _tmp = Converters.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }

                Long _tmp_1 = Converters.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }

                // Parameter 7 feeds the WHERE clause and holds the same id as parameter 1, so the
                // row keeps its key.
                statement.bindLong(7, entity.getId());
            }
        });
    }

    /**
     * Suspends the caller through CoroutinesRoom.execute with inTransaction true;
     * BelteDorUpsertTask wraps the upsert in its own transaction, so a failure on any entity rolls
     * back all of them.
     */
    @Override
    public final Object insertAll(BelteDorEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new BelteDorUpsertTask(this, entities), continuation);
    }

    /**
     * Yields true when no meal component belongs, through its meal and plan version, to a meal
     * plan with is_draft = 1, and false otherwise.
     */
    @Override
    public final Object isEmpty(Continuation<? super Boolean> continuation) {
        // Without GROUP BY, COUNT(*) returns exactly one row, and the comparison with zero is done
        // in SQL, so column 0 is 1 when at least one matching component exists and 0 otherwise.
        final String _sql = "\n        SELECT COUNT(*) > 0 \n        FROM meal_components mc\n        INNER JOIN meals m ON mc.meal_id = m.id\n        INNER JOIN meal_plan_versions mpv ON m.meal_plan_version_id = mpv.id\n        INNER JOIN meal_plans mp ON mpv.meal_plan_id = mp.id\n        WHERE mp.is_draft = 1\n        ";
        // The SQL has no placeholders, so the query is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
        // Given to CoroutinesRoom.execute so that cancelling the coroutine can cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable _callable = new Callable() {
            @Override
            public final Boolean call() {
                Cursor _cursor = DBUtil.query(BelteDorDaoImpl.this.database, _statement, false);
                boolean _result;
                try {
                    Boolean _value;
                    // If the cursor had no row, the else branch returns false.
                    if (_cursor.moveToFirst()) {
                        boolean _hasRows;
                        if (_cursor.getInt(0) != 0) {
                            _hasRows = true;
                        } else {
                            _hasRows = false;
                        }

                        // The flag is inverted before it is returned. For example, a count of 3
                        // makes the column 1, so _hasRows is true and the result is false; a count
                        // of 0 gives true.
                        _value = !_hasRows;
                    } else {
                        _value = false;
                    }

                    _result = _value;
                } finally {
                    // The pooled query is released in finally even when reading throws, and it
                    // must not be used after release.
                    _cursor.close();
                    _statement.release();
                }

                return _result;
            }
        };
        // inTransaction is false because a single read query needs no transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _callable, continuation);
    }

    /**
     * Loads every component whose meal_id is in ids, each paired with its list of choices. The ids
     * are meal ids, while the relation map below is keyed by component id.
     */
    @Override
    public final Object getByIds(long[] ids, Continuation<? super List<BelteDorWithBelteDorChoices>> continuation) {
        // The IN list is built at call time because its length depends on ids. For ids {5, 7} the
        // SQL ends with IN (?,?).
        StringBuilder sb = SqlBuilderUtil.newBuilder("SELECT * FROM meal_components mc WHERE mc.meal_id IN (");
        int _inputSize = ids.length;
        StringUtil.appendPlaceholders(sb, _inputSize);
        sb.append(")");
        String _sql = sb.toString();
        // The argument count must match the number of placeholders appended above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, _inputSize);
        int _argIndex = 1;

        // Bind indexes start at 1, so the first id goes to index 1 and the last one to index
        // ids.length.
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            ++_argIndex;
        }

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable _callable = new Callable() {
            @Override
            public final List<BelteDorWithBelteDorChoices> call() {
                // The component read and the relation loads share one transaction, so they see the
                // same database state. It is committed only after every row has been mapped.
                BelteDorDaoImpl.this.database.beginTransaction();
                List<BelteDorWithBelteDorChoices> _result;
                try {
                    Cursor _cursor = DBUtil.query(BelteDorDaoImpl.this.database, _statement, true);
                    try {
                        // Column indexes are resolved by name once, before the loops, and a
                        // missing column throws instead of reading the wrong field.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_id");
                        int _cursorIndexOfBelteDorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_component_type_id");
                        int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        // Keyed by component id. Each entry starts as an empty list, and
                        // loadBelteDorChoices appends that component's choices to it.
                        LongSparseArray<ArrayList<ZalriMexWithFoodAndIxneNo>> _collectionBelteDorChoices = new LongSparseArray<>();

                        // First pass: register every component id so that the choices can be
                        // fetched with one query for all components instead of one query per row.
                        while (_cursor.moveToNext()) {
                            long _key;
                            _key = _cursor.getLong(_cursorIndexOfId);
                            // The containsKey check stops a second row with the same id from
                            // replacing a list that is already registered.
                            if (!_collectionBelteDorChoices.containsKey(_key)) {
                                _collectionBelteDorChoices.put(_key, new ArrayList<>());
                            }
                        }

                        // Rewinds so that the second pass starts again from the first row.
                        _cursor.moveToPosition(-1);
                        // Must run before the second pass, because that pass takes each
                        // component's list from the filled map.
                        BelteDorDaoImpl.this.loadBelteDorChoices(_collectionBelteDorChoices);
                        _result = new ArrayList<>(_cursor.getCount());

                        while (_cursor.moveToNext()) {
                            BelteDorEntity _tmpBelteDor;
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            long _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
                            Integer _tmpBelteDorTypeId;
                            // Nullable integer columns are checked with isNull first, because
                            // getInt cannot report a NULL value.
                            if (_cursor.isNull(_cursorIndexOfBelteDorTypeId)) {
                                _tmpBelteDorTypeId = null;
                            } else {
                                _tmpBelteDorTypeId = _cursor.getInt(_cursorIndexOfBelteDorTypeId);
                            }

                            Integer _tmpDisplayOrder;
                            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                                _tmpDisplayOrder = null;
                            } else {
                                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                            }

                            Long _tmpCreatedAtMillis;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAtMillis = null;
                            } else {
                                _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }

                            // created_at and updated_at must convert to non-null values. A null
                            // conversion aborts the whole read with IllegalStateException, and the
                            // transaction rolls back because it was never marked successful.
                            LocalDateTime _tmpCreatedAt = Converters.fromTimestamp(_tmpCreatedAtMillis);
                            if (_tmpCreatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }

                            Long _tmpUpdatedAtMillis;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAtMillis = null;
                            } else {
                                _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }

                            LocalDateTime _tmpUpdatedAt = Converters.fromTimestamp(_tmpUpdatedAtMillis);
                            if (_tmpUpdatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }

                            _tmpBelteDor = new BelteDorEntity(_tmpId, _tmpMealId, _tmpBelteDorTypeId, _tmpDisplayOrder, _tmpCreatedAt, _tmpUpdatedAt);
                            // Every id was registered in the first pass, so a component without
                            // choices gets an empty list rather than null.
                            ArrayList<ZalriMexWithFoodAndIxneNo> _tmpChoicesCollection = _collectionBelteDorChoices.get(_cursor.getLong(_cursorIndexOfId));
                            BelteDorWithBelteDorChoices _item_1 = new BelteDorWithBelteDorChoices(_tmpBelteDor, _tmpChoicesCollection);
                            _result.add(_item_1);
                        }

                        // Reached only after every row has been mapped. An exception skips this
                        // call, and endTransaction then rolls the transaction back.
                        BelteDorDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    BelteDorDaoImpl.this.database.endTransaction();
                }

                return _result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, _cancellationSignal, _callable, continuation);
    }

    /**
     * Fills map with COMMON_MEASURES rows whose id is one of its keys. Callers put the wanted ids
     * with null values and read the entities afterwards; a key with no matching row keeps its null
     * value.
     */
    public final void loadCommonMeasures(LongSparseArray<IxneNoEntity> map) {
        if (map.isEmpty()) {
            return;
        }

        // Large key sets are loaded in chunks.
        if (map.size() > 999) {
            // RelationUtil splits the keys into maps of at most 999 entries, which keeps each
            // query within SQLite's classic limit on bound parameters, and calls this method on
            // each map; with false, each chunk's filled values are copied back into map. For
            // example, 2500 keys are loaded as chunks of 999, 999 and 502.
            RelationUtil.recursiveFetchLongSparseArray(map, false, chunk -> {
                loadCommonMeasures(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }

        // Columns are listed explicitly so that the reads below can use the fixed positions 0 to 7
        // in this order.
        StringBuilder _sb = SqlBuilderUtil.newBuilder("SELECT `id`,`food_id`,`name`,`plural_name`,`grams`,`quantity`,`created_at`,`updated_at` FROM `COMMON_MEASURES` WHERE `id` IN (");
        // appendKeys completes the IN clause in _sb, and the count it returns sizes the query's
        // argument list.
        int _inputSize = CollectionHasher.appendKeys(map, _sb, ")");
        String _sql = _sb.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _inputSize);
        int _argIndex = 1;

        // Binds one key per map entry. bindKey returns the next index, which is passed back in for
        // the following entry.
        for (int _i = 0; _i < map.size(); ++_i) {
            _argIndex = BindingUtil.bindKey(map, _i, _stmt, _argIndex, _argIndex, 1);
        }

        Cursor _resultSetCursor = DBUtil.query(this.database, _stmt, false);

        try {
            // getColumnIndex returns -1 instead of throwing, and in that case the method returns
            // with map unchanged.
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_resultSetCursor, "id");
            if (_cursorIndexOfId == -1) {
                return;
            }
            while (_resultSetCursor.moveToNext()) {
                long _tmpKey;
                long _tmpId;
                long _tmpFoodId;
                String _tmpName;
                String _tmpPluralName;
                float _tmpGrams;
                float _tmpQuantity;
                Long _tmpCreatedAtMillis;
                Long _tmpUpdatedAtMillis;
                LocalDateTime _tmpCreatedAt;
                LocalDateTime _tmpUpdatedAt;

                _tmpKey = _resultSetCursor.getLong(_cursorIndexOfId);
                // A row whose id is not a requested key is skipped.
                if (map.containsKey(_tmpKey)) {
                    _tmpId = _resultSetCursor.getLong(0);
                    _tmpFoodId = _resultSetCursor.getLong(1);
                    _tmpName = _resultSetCursor.getString(2);
                    if (_resultSetCursor.isNull(3)) {
                        _tmpPluralName = null;
                    } else {
                        _tmpPluralName = _resultSetCursor.getString(3);
                    }

                    _tmpGrams = _resultSetCursor.getFloat(4);
                    _tmpQuantity = _resultSetCursor.getFloat(5);
                    if (_resultSetCursor.isNull(6)) {
                        _tmpCreatedAtMillis = null;
                    } else {
                        _tmpCreatedAtMillis = _resultSetCursor.getLong(6);
                    }

                    // A null result from converting created_at or updated_at throws
                    // IllegalStateException and aborts the load.
                    _tmpCreatedAt = Converters.fromTimestamp(_tmpCreatedAtMillis);
                    if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }


                if (_resultSetCursor.isNull(7)) {
                    _tmpUpdatedAtMillis = null;
                } else {
                    _tmpUpdatedAtMillis = _resultSetCursor.getLong(7);
                }
                    _tmpUpdatedAt = Converters.fromTimestamp(_tmpUpdatedAtMillis);

                if (_tmpUpdatedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }

                    IxneNoEntity _ixneNo = new IxneNoEntity(_tmpId, _tmpFoodId, _tmpName, _tmpPluralName, _tmpGrams, _tmpQuantity, _tmpCreatedAt, _tmpUpdatedAt);

                    // Replaces the placeholder null for this key with the loaded entity.
                    map.put(_tmpKey, _ixneNo);
                }
            }
        } finally {
            _resultSetCursor.close();
        }
    }

    /**
     * Follows the same pattern as loadCommonMeasures, but for FOODS. The keys are food ids, their
     * null values are replaced by loaded FoodEntity objects, and ids with no row stay null.
     */
    public final void loadFoods(LongSparseArray<FoodEntity> map) {
        if (map.isEmpty()) {
            return;
        }

        // Large key sets are loaded in chunks.
        if (map.size() > 999) {
            // Key sets over 999 are loaded one chunk at a time, and with false each chunk's
            // results are copied back into map.
            RelationUtil.recursiveFetchLongSparseArray(map, false, chunk -> {
                loadFoods(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }

        // The reads below use fixed positions: 0 id, 1 translated_name, 2 created_at, 3
        // updated_at.
        StringBuilder _sb = SqlBuilderUtil.newBuilder("SELECT `id`,`translated_name`,`created_at`,`updated_at` FROM `FOODS` WHERE `id` IN (");
        int _inputSize = CollectionHasher.appendKeys(map, _sb, ")");
        String _sql = _sb.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _inputSize);
        int _argIndex = 1;

        for (int _i = 0; _i < map.size(); ++_i) {
            _argIndex = BindingUtil.bindKey(map, _i, _stmt, _argIndex, _argIndex, 1);
        }

        Cursor _resultSetCursor = DBUtil.query(this.database, _stmt, false);

        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_resultSetCursor, "id");
            if (_cursorIndexOfId == -1) {
                return;
            }

            while (_resultSetCursor.moveToNext()) {
                long _tmpKey;
                long _tmpId;
                Long _tmpUpdatedAtMillis;
                LocalDateTime _tmpCreatedAt;
                LocalDateTime _tmpUpdatedAt;

                _tmpKey = _resultSetCursor.getLong(_cursorIndexOfId);
                if (map.containsKey(_tmpKey)) {
                    _tmpId = _resultSetCursor.getLong(0);
                    String _tmpTranslatedName;
                    _tmpTranslatedName = _resultSetCursor.getString(1);
                    Long _tmpCreatedAtMillis;
                    if (_resultSetCursor.isNull(2)) {
                        _tmpCreatedAtMillis = null;
                    } else {
                        _tmpCreatedAtMillis = _resultSetCursor.getLong(2);
                    }

                    _tmpCreatedAt = Converters.fromTimestamp(_tmpCreatedAtMillis);
                    if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }


                    if (_resultSetCursor.isNull(3)) {
                        _tmpUpdatedAtMillis = null;
                    } else {
                        _tmpUpdatedAtMillis = _resultSetCursor.getLong(3);
                    }
                    _tmpUpdatedAt = Converters.fromTimestamp(_tmpUpdatedAtMillis);

                    if (_tmpUpdatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }

                    FoodEntity _food = new FoodEntity(_tmpId, _tmpTranslatedName, _tmpCreatedAt, _tmpUpdatedAt);

                    map.put(_tmpKey, _food);
                }



            }

        } finally {
            _resultSetCursor.close();

        }

    }

    /**
     * Loads the MEAL_COMPONENT_CHOICES rows for the component ids in map and appends each choice,
     * with its food and optional common measure, to that component's list. The lists must already
     * be in map, because rows whose component id has no list are dropped.
     */
    public final void loadBelteDorChoices(LongSparseArray<ArrayList<ZalriMexWithFoodAndIxneNo>> map) {
        if (map.isEmpty()) {
            return;
        }

        // Large key sets are loaded in chunks.
        if (map.size() > 999) {
            // true marks a list relation: each chunk holds the same list objects as map, so the
            // appended choices reach map without any copy back.
            RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> {
                loadBelteDorChoices(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }

        // The reads below use fixed positions, including 0 id, 1 food_id, 2 meal_component_id, 8
        // common_measure_id, 10 created_at and 11 updated_at.
        StringBuilder _sb = SqlBuilderUtil.newBuilder("SELECT `id`,`food_id`,`meal_component_id`,`quantity`,`quantity_in_grams`,`alias`,`choice`,`measured_with_common_measure`,`common_measure_id`,`recipe_id`,`created_at`,`updated_at` FROM `MEAL_COMPONENT_CHOICES` WHERE `meal_component_id` IN (");
        int _inputSize = CollectionHasher.appendKeys(map, _sb, ")");
        String _sql = _sb.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _inputSize);
        int _argIndex = 1;

        for (int _i = 0; _i < map.size(); ++_i) {
            _argIndex = BindingUtil.bindKey(map, _i, _stmt, _argIndex, _argIndex, 1);
        }

        Cursor _resultSetCursor = DBUtil.query(this.database, _stmt, true);

        try {
            // The grouping column is looked up by name. If it is absent, nothing is appended and
            // the lists stay as they were.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_resultSetCursor, "meal_component_id");
            if (_itemKeyIndex == -1) {
                return;
            } else {
                // Key-only maps of the food ids and common-measure ids the choices refer to. The
                // two loaders fill their values before the second pass.
                LongSparseArray<FoodEntity> _collectionFood = new LongSparseArray<>();
                LongSparseArray<IxneNoEntity> _collectionIxneNo = new LongSparseArray<>();

                while (_resultSetCursor.moveToNext()) {
                    // food_id is recorded for every row. Putting the same key twice leaves a
                    // single entry, so a food shared by several choices is fetched once.
                    long _tmpKey = _resultSetCursor.getLong(1);
                    _collectionFood.put(_tmpKey, null);
                    Long _tmpKey_1;
                    if (_resultSetCursor.isNull(8)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _resultSetCursor.getLong(8);
                    }

                    // common_measure_id is optional, so only non-null ids are queued for loading.
                    if (_tmpKey_1 != null) {
                        _collectionIxneNo.put(_tmpKey_1, null);
                    }
                }

                // Rewinds the cursor, then resolves both related tables with one query each, or
                // one query per 999-key chunk, before the choices are mapped.
                _resultSetCursor.moveToPosition(-1);
                this.loadFoods(_collectionFood);
                this.loadCommonMeasures(_collectionIxneNo);

                while (_resultSetCursor.moveToNext()) {
                    // Looks up the target list by meal_component_id. A null means that component
                    // was not requested, and the row is skipped.
                    ArrayList<ZalriMexWithFoodAndIxneNo> _tmpRelation = map.get(_resultSetCursor.getLong(_itemKeyIndex));
                    if (_tmpRelation == null) {
                        continue;
                    }

                    long _tmpId = _resultSetCursor.getLong(0);
                    long _tmpFoodId = _resultSetCursor.getLong(1);
                    long _tmpBelteDorId = _resultSetCursor.getLong(2);
                    double _tmpQuantity = _resultSetCursor.getDouble(3);
                    double _tmpQuantityInGrams = _resultSetCursor.getDouble(4);
                    String _tmpAlias;
                    if (_resultSetCursor.isNull(5)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _resultSetCursor.getString(5);
                    }

                    String _tmpChoice = _resultSetCursor.getString(6);
                    // measured_with_common_measure is stored as an integer, and any non-zero value
                    // reads as true.
                    boolean _tmpMeasuredWithIxneNo = _resultSetCursor.getInt(7) != 0;
                    Long _tmpIxneNoId;
                    if (_resultSetCursor.isNull(8)) {
                        _tmpIxneNoId = null;
                    } else {
                        _tmpIxneNoId = _resultSetCursor.getLong(8);
                    }

                    Long _tmpRecipeId;
                    if (_resultSetCursor.isNull(9)) {
                        _tmpRecipeId = null;
                    } else {
                        _tmpRecipeId = _resultSetCursor.getLong(9);
                    }



                    Long _tmpCreatedAtMillis;
                    if (_resultSetCursor.isNull(10)) {
                        _tmpCreatedAtMillis = null;
                    } else {
                        _tmpCreatedAtMillis = _resultSetCursor.getLong(10);
                    }

                    LocalDateTime _tmpCreatedAt = Converters.fromTimestamp(_tmpCreatedAtMillis);
                    if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }


                    Long _tmpUpdatedAtMillis;
                    if (_resultSetCursor.isNull(11)) {
                        _tmpUpdatedAtMillis = null;
                    } else {
                        _tmpUpdatedAtMillis = _resultSetCursor.getLong(11);
                    }
                    LocalDateTime _tmpUpdatedAt = Converters.fromTimestamp(_tmpUpdatedAtMillis);

                    if (_tmpUpdatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }

                    ZalriMexEntity _tmpZalriMex = new ZalriMexEntity(_tmpId, _tmpFoodId, _tmpBelteDorId, _tmpQuantity, _tmpQuantityInGrams, _tmpAlias, _tmpChoice, _tmpMeasuredWithIxneNo, _tmpIxneNoId, _tmpRecipeId, _tmpCreatedAt, _tmpUpdatedAt);
                    // The food comes from the map that loadFoods filled, and it is null if no
                    // FOODS row matched.
                    FoodEntity _tmpFood = _collectionFood.get(_resultSetCursor.getLong(1));
                    Long _tmpIxneNoKey;
                    // common_measure_id is read again as the lookup key. A null id leaves the
                    // measure null without consulting the map.
                    if (_resultSetCursor.isNull(8)) {
                        _tmpIxneNoKey = null;
                    } else {
                        _tmpIxneNoKey = _resultSetCursor.getLong(8);
                    }

                    IxneNoEntity _tmpIxneNo = null;
                    if (_tmpIxneNoKey != null) {
                        _tmpIxneNo = _collectionIxneNo.get(_tmpIxneNoKey.longValue());
                    }

                    // Appending changes the list held in map, which is how the per-component lists
                    // that getByIds returns get filled.
                    _tmpRelation.add(
                            new ZalriMexWithFoodAndIxneNo(_tmpZalriMex, _tmpFood, _tmpIxneNo)
                    );


                }
            }

        } finally {
            _resultSetCursor.close();
        }

    }

}
