/*
 * Reads and writes cached search query keys. Each key ties a query hash and a list position to one
 * search result, with a score and a creation time. Writes (upserts, delete by hash, delete older
 * than a time) run inside explicit transactions. The count, latest creation time and top score run
 * as cancellable reads. getPager gives a position-ordered query to SydaFenQueryKeyLoader, which
 * calls back into loadResults and loadTags to attach each key's result and tags. loadResults in
 * turn calls loadLanguages, so one page costs the key query plus batched lookups for results,
 * their languages and tags.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import binding.BindingUtil;
import androidx.room.util.RelationUtil;
import androidx.collection.LongSparseArray;
import kotlin.coroutines.Continuation;
import app.data.entity.ProfessionalAvailableLanguageEntity;
import app.data.entity.SydaFenQueryKeyEntity;
import app.data.entity.SydaFenQueryKeyTagEntity;
import app.data.entity.SydaFenResultEntity;
import app.data.entity.SydaFenResultWithRelationships;
import kotlin.Unit;
import query.CollectionHasher;
import sql.SqlBuilderUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class SydaFenQueryKeyDao implements SydaFenQueryKeyRoomDao {

    public final RoomDatabase database;
    /**
     * Shared statements are compiled once and reused through acquire and release. Each delete
     * method below releases what it acquires, even when the delete fails.
     */
    public final DeleteByQueryHashStatement deleteByQueryHashStatement;
    /**
     * Tries the insert for each entity and falls back to the update when that insert hits a
     * uniqueness conflict.
     */
    public final EntityUpsertionAdapter<SydaFenQueryKeyEntity> upsertAdapter;
    public final DeleteOlderThanStatement deleteOlderThanStatement;

    public SydaFenQueryKeyDao(RoomDatabase database) {
        this.database = database;
        this.deleteByQueryHashStatement = new DeleteByQueryHashStatement(database);
        this.deleteOlderThanStatement = new DeleteOlderThanStatement(database);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new InsertQueryKeyStatement(database),
                new UpdateQueryKeyStatement(database));
    }

    @Override
    public final Object upsertAndReturnIds(SydaFenQueryKeyEntity[] entities, Continuation<? super List<Long>> $result) {
        // The explicit transaction makes the whole batch atomic. endTransaction commits only once
        // setTransactionSuccessful has run, so an exception from any entity rolls back the entire
        // batch.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // Holds one row id per entity, in array order.
                List<Long> _result = upsertAdapter.upsertAndReturnIdsList(entities);
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        }, $result);
    }

    @Override
    public final Object insertAll(SydaFenQueryKeyEntity[] entities, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // Same transaction pattern as upsertAndReturnIds, without collecting row ids.
                upsertAdapter.upsert(entities);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, $completion);
    }

    @Override
    public final Object deleteByQueryHash(final int queryHash, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The statement is acquired and bound before the transaction opens. The outer finally
            // releases it so it goes back for reuse even if the delete throws.
            final SupportSQLiteStatement _stmt = deleteByQueryHashStatement.acquire();
            _stmt.bindLong(1, queryHash);
            try {
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, which this method
                    // ignores.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteByQueryHashStatement.release(_stmt);
            }
        }, $completion);
    }

    @Override
    public final Object getLatestCreatedAt(final int queryHash, Continuation<? super Long> $completion) {
        // Sorting newest first with LIMIT 1 yields the single most recent created_at for the hash.
        // The line breaks and spaces are only part of the SQL text.
        final String _sql = "\n        SELECT created_at \n        FROM professional_search_query_keys \n        WHERE query_hash = ? \n        ORDER BY created_at DESC \n        LIMIT 1\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
        _statement.bindLong(1, queryHash);
        // The signal lets Room cancel the read when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction executor is used; the read runs on Room's query executor.
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal,
                new SydaFenQueryKeyNullableLongCallable(this, _statement), $completion);
    }

    @Override
    public final SydaFenQueryKeyLoader getPager(final int queryHash) {
        // Rows come back in position order, which fixes the order of the items the loader builds.
        final String _sql = "SELECT * FROM professional_search_query_keys WHERE query_hash IS ? ORDER BY position ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
        _statement.bindLong(1, queryHash);
        // These are the tables the loader watches. A change to any of them invalidates the pager,
        // including the result, language and tag tables read while a page is built.
        return new SydaFenQueryKeyLoader(this, _statement, database,
                "PROFESSIONAL_SEARCH_RESULT_LANGUAGES", "PROFESSIONAL_AVAILABLE_LANGUAGES",
                "PROFESSIONAL_SEARCH_RESULTS", "PROFESSIONAL_SEARCH_QUERY_KEY_TAGS",
                "professional_search_query_keys");
    }

    @Override
    public final Object getMaxScore(Continuation<? super Float> $completion) {
        // Reads the largest score across all hashes, not only one query's rows.
        final String _sql = "SELECT MAX(score) FROM professional_search_query_keys";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal, () -> {
                    final Cursor _cursor = DBUtil.query(database, _statement, false);
                    try {
                        final float _result;
                        if (_cursor.moveToFirst()) {
                            _result = _cursor.getFloat(0);
                        } else {
                            // 0.0f is used only when the cursor yields no row at all.
                            _result = 0.0f;
                        }
                        return _result;
                    } finally {
                        // Both the cursor and the pooled query object are released here, even when
                        // the read throws.
                        _cursor.close();
                        _statement.release();
                    }
                }, $completion);
    }

    @Override
    public final Object deleteOlderThan(long oldDate, Continuation<? super Unit> $completion) {
        // Same acquire, bind, transaction and release sequence as deleteByQueryHash, with oldDate
        // as the created_at cutoff.
        return CoroutinesRoom.execute(database, true, () -> {
            final SupportSQLiteStatement _stmt = deleteOlderThanStatement.acquire();
            _stmt.bindLong(1, oldDate);
            try {
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteOlderThanStatement.release(_stmt);
            }
        }, $completion);
    }

    @Override
    public final Object countByQueryHash(final int queryHash, Continuation<? super Integer> $completion) {
        // IS matches the same rows as = here, since an int value is always bound.
        final String _sql = "SELECT COUNT(*) FROM professional_search_query_keys WHERE query_hash IS ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
        _statement.bindLong(1, queryHash);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal,
                new SydaFenQueryKeyCountCallable(this, _statement), $completion);
    }

    /**
     * Fills each result id's list in _map with the languages linked to it through the junction
     * table. Keys with no links keep the list they came with. The caller must put a list under
     * every key, because a row whose id maps to null is skipped.
     */
    public final void loadLanguages(
            LongSparseArray<ArrayList<ProfessionalAvailableLanguageEntity>> _map) {
        // With no keys there is nothing to bind, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> {
                loadLanguages(_tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        // The junction's result id is selected last so each language row can be routed to the
        // right result's list.
        final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `PROFESSIONAL_AVAILABLE_LANGUAGES`.`id` AS `id`,`PROFESSIONAL_AVAILABLE_LANGUAGES`.`translated_name` AS `translated_name`,`PROFESSIONAL_AVAILABLE_LANGUAGES`.`codename` AS `codename`,`PROFESSIONAL_AVAILABLE_LANGUAGES`.`language_code` AS `language_code`,_junction.`professional_search_result_id` FROM `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` AS _junction INNER JOIN `PROFESSIONAL_AVAILABLE_LANGUAGES` ON (_junction.`language_id` = `PROFESSIONAL_AVAILABLE_LANGUAGES`.`id`) WHERE _junction.`professional_search_result_id` IN (");
        // The returned count sizes the pooled query's argument slots and must match the
        // placeholders just appended.
        final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each call binds the key at map index i starting from _argIndex and returns where the
        // next key's binding starts.
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = BindingUtil.queryColumn(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // _junction.professional_search_result_id;
            final int _cursorIndexOfSydaFenResultId = 4;
            while (_cursor.moveToNext()) {
                final ArrayList<ProfessionalAvailableLanguageEntity> _tmpRelation =
                        _map.get(_cursor.getLong(_cursorIndexOfSydaFenResultId));
                // Rows whose id has no list in _map are dropped.
                if (_tmpRelation != null) {
                    final ProfessionalAvailableLanguageEntity _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(0);
                    final String _tmpTranslatedName;
                    _tmpTranslatedName = _cursor.getString(1);
                    final String _tmpCodename;
                    _tmpCodename = _cursor.getString(2);
                    final String _tmpLanguageCode;
                    // language_code may be NULL; the other three columns are read without a null
                    // check.
                    if (_cursor.isNull(3)) {
                        _tmpLanguageCode = null;
                    } else {
                        _tmpLanguageCode = _cursor.getString(3);
                    }
                    _item = new ProfessionalAvailableLanguageEntity(_tmpId, _tmpTranslatedName,
                            _tmpCodename, _tmpLanguageCode);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same empty check, batching and binding as loadLanguages, and fills each query-key
     * id's list with its tag rows. The key column is found by name, while the other columns use
     * fixed positions from the SELECT list.
     */
    public final void loadTags(
            LongSparseArray<ArrayList<SydaFenQueryKeyTagEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> {
                loadTags(_tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`professional_search_query_key_id`,`text`,`type_id`,`position` FROM `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` WHERE `professional_search_query_key_id` IN (");
        final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = BindingUtil.queryColumn(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "professional_search_query_key_id");
            // If the key column can't be found, every list stays as the caller left it.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSydaFenQueryKeyId = 1;
            final int _cursorIndexOfText = 2;
            final int _cursorIndexOfTypeId = 3;
            final int _cursorIndexOfPosition = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<SydaFenQueryKeyTagEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SydaFenQueryKeyTagEntity _item;
                    final Long _tmpId;
                    // The tag id is nullable; the other fields are read directly.
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final long _tmpSydaFenQueryKeyId;
                    _tmpSydaFenQueryKeyId = _cursor.getLong(_cursorIndexOfSydaFenQueryKeyId);
                    final String _tmpText;
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                    final int _tmpTypeId;
                    _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    _item = new SydaFenQueryKeyTagEntity(_tmpId,
                            _tmpSydaFenQueryKeyId, _tmpText, _tmpTypeId, _tmpPosition);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each value in _map, keyed by result id, with that result row plus its languages. A
     * key with no matching row keeps whatever value it had, which for the loader is null.
     */
    public final void loadResults(
            LongSparseArray<SydaFenResultWithRelationships> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (_map.size() > 999) {
            // false because each value is replaced by put rather than filled in place. Room's
            // helper therefore copies each batch's new values back into _map.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, _tmpMap -> {
                loadResults(_tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`name`,`rating`,`number_of_reviews`,`avatar_url`,`scheduling_page_url`,`availability_string`,`genderId` FROM `PROFESSIONAL_SEARCH_RESULTS` WHERE `id` IN (");
        final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = BindingUtil.queryColumn(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        // true lets Room copy the cursor into memory when needed. The rows are walked twice below.
        final Cursor _cursor = DBUtil.query(database, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final LongSparseArray<ArrayList<ProfessionalAvailableLanguageEntity>> _collectionLanguages =
                    new LongSparseArray<>();
            // First pass: it makes one empty language list per distinct result id. loadLanguages
            // can then fill all of them with one batched query before any result is built.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(0);
                if (!_collectionLanguages.containsKey(_tmpKey)) {
                    _collectionLanguages.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds so the second pass starts again from the first row.
            _cursor.moveToPosition(-1);
            loadLanguages(_collectionLanguages);
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfRating = 2;
            final int _cursorIndexOfNumberOfReviews = 3;
            final int _cursorIndexOfAvatarUrl = 4;
            final int _cursorIndexOfSchedulingPageUrl = 5;
            final int _cursorIndexOfAvailabilityString = 6;
            final int _cursorIndexOfGenderId = 7;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final SydaFenResultWithRelationships _item;
                    final SydaFenResultEntity _tmpSydaFenResult;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final Float _tmpRating;
                    // rating and number_of_reviews may be NULL; the text and gender columns are
                    // read without a null check.
                    if (_cursor.isNull(_cursorIndexOfRating)) {
                        _tmpRating = null;
                    } else {
                        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                    }
                    final Integer _tmpNumberOfReviews;
                    if (_cursor.isNull(_cursorIndexOfNumberOfReviews)) {
                        _tmpNumberOfReviews = null;
                    } else {
                        _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
                    }
                    final String _tmpAvatarUrl;
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                    final String _tmpSchedulingPageUrl;
                    _tmpSchedulingPageUrl = _cursor.getString(_cursorIndexOfSchedulingPageUrl);
                    final String _tmpAvailabilityString;
                    _tmpAvailabilityString = _cursor.getString(_cursorIndexOfAvailabilityString);
                    final int _tmpGenderId;
                    _tmpGenderId = _cursor.getInt(_cursorIndexOfGenderId);
                    _tmpSydaFenResult = new SydaFenResultEntity(_tmpId,
                            _tmpName, _tmpRating,
                            _tmpNumberOfReviews, _tmpAvatarUrl, _tmpSchedulingPageUrl,
                            _tmpAvailabilityString, _tmpGenderId);
                    // Holds this id's languages, already filled by loadLanguages. The first pass
                    // made a list for every row's id, so it is present here.
                    final ArrayList<ProfessionalAvailableLanguageEntity> _tmpLanguagesCollection =
                            _collectionLanguages.get(_cursor.getLong(0));
                    _item = new SydaFenResultWithRelationships(_tmpSydaFenResult, _tmpLanguagesCollection);
                    _map.put(_tmpKey, _item);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
