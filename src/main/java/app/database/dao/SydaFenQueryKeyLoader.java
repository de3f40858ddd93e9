/*
 * Pages the cached query keys of one search. Each page of rows becomes items carrying the key, its
 * search result and its tags. Room's limit/offset paging source runs the query and passes the rows
 * to convertRows. convertRows copies them to a rewindable cursor, collects result and key ids in
 * one pass, and loads results and tags in batches through the DAO. It then builds the items in a
 * second pass. An observer set up in the constructor invalidates the source when any watched table
 * changes.
 */
package app.database.dao;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.Set;

import androidx.collection.LongSparseArray;
import app.data.entity.SydaFenQueryKeyEntity;
import app.data.entity.SydaFenQueryKeyTagEntity;
import app.data.entity.SydaFenQueryKeyWithResult;
import app.data.entity.SydaFenResultWithRelationships;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class SydaFenQueryKeyLoader extends LimitOffsetPagingSource<SydaFenQueryKeyWithResult> {

    /**
     * Supplies the batched loaders that convertRows calls back into.
     */
    public final SydaFenQueryKeyDao dao;
    /**
     * Kept in a field because the tracker holds observers only weakly. Without this reference the
     * observer could be collected while the source still lives.
     */
    public final InvalidationTracker.Observer tablesObserver;

    public SydaFenQueryKeyLoader(SydaFenQueryKeyDao dao,
                                            RoomSQLiteQuery query, RoomDatabase database,
                                            String... tableNames) {
        super(query, database, tableNames);
        this.dao = dao;
        // Room 2.8.4's paging source starts watching its tables while its first read runs and
        // drops a change stored in between (fixed upstream after that version; no later one is
        // served): the search's first page, stored by the mediator at once, went unseen. The
        // tables are watched from here on, as long as this source lives, and a change invalidates it.
        this.tablesObserver = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                // Invalidation makes the pager drop this source and create a new one that reads
                // the data again.
                invalidate();
            }
        };
        database.getInvalidationTracker().addWeakObserver(tablesObserver);
    }

    @Override
    public final ArrayList<SydaFenQueryKeyWithResult> convertRows(Cursor cursor) {
        cursor = rewindable(cursor);

        // Columns are looked up by name because the query uses SELECT *, and a missing column
        // throws.
        final int idColumnIndex =
                CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int positionIndex =
                CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int queryHashIndex =
                CursorUtil.getColumnIndexOrThrow(cursor, "query_hash");
        final int resultIdIndex =
                CursorUtil.getColumnIndexOrThrow(cursor, "professional_search_result_id");
        final int createdAtIndex =
                CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int scoreIndex =
                CursorUtil.getColumnIndexOrThrow(cursor, "score");

        final LongSparseArray<SydaFenResultWithRelationships> resultMap =
                new LongSparseArray<>();
        final LongSparseArray<ArrayList<SydaFenQueryKeyTagEntity>> tagMap =
                new LongSparseArray<>();

        // First pass: each result id gets a null placeholder, with repeated ids collapsing into
        // one key. Each non-null key id gets an empty tag list for the batched loads.
        while (cursor.moveToNext()) {
            final long resultId = cursor.getLong(resultIdIndex);
            resultMap.put(resultId, null);

            final Long keyId;
            if (cursor.isNull(idColumnIndex)) {
                keyId = null;
            } else {
                keyId = cursor.getLong(idColumnIndex);
            }
            if (keyId != null && !tagMap.containsKey(keyId)) {
                tagMap.put(keyId, new ArrayList<>());
            }
        }

        cursor.moveToPosition(-1);

        // Afterwards resultMap holds each found result, or null for an id with no result row, and
        // the lists in tagMap hold the tags.
        dao.loadResults(resultMap);
        dao.loadTags(tagMap);

        ArrayList<SydaFenQueryKeyWithResult> list =
                new ArrayList<>(cursor.getCount());

        while (cursor.moveToNext()) {
            final Long id;
            if (cursor.isNull(idColumnIndex)) {
                id = null;
            } else {
                id = cursor.getLong(idColumnIndex);
            }
            final int position = cursor.getInt(positionIndex);
            // The query hash is read as an int, matching how the DAO binds it.
            final int queryHash = cursor.getInt(queryHashIndex);
            final long resultId = cursor.getLong(resultIdIndex);
            final long createdAt = cursor.getLong(createdAtIndex);
            final float score = cursor.getFloat(scoreIndex);

            final SydaFenQueryKeyEntity queryKey =
                    new SydaFenQueryKeyEntity(id, position, queryHash, resultId,
                            createdAt, score);

            // Null when no result row exists for this id.
            SydaFenResultWithRelationships result =
                    resultMap.get(cursor.getLong(resultIdIndex));

            Long keyId;
            if (cursor.isNull(idColumnIndex)) {
                keyId = null;
            } else {
                keyId = cursor.getLong(idColumnIndex);
            }

            final ArrayList<SydaFenQueryKeyTagEntity> tags;
            // A key with no id has no tag entry, so it gets a fresh empty list. A key with an id
            // always has a list from the first pass.
            if (keyId != null) {
                tags = tagMap.get(keyId);
            } else {
                tags = new ArrayList<>();
            }

            list.add(new SydaFenQueryKeyWithResult(queryKey, result, tags));
        }
        return list;
    }

    /**
     * Room's paging cursor only moves forward, while convertRows reads the rows twice: a copy of
     * them that can be rewound. Each value is kept as text or null; the copy's getters parse it.
     */
    private static Cursor rewindable(Cursor cursor) {
        // The capacity is kept at least 1, even for an empty page.
        MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), Math.max(cursor.getCount(), 1));
        while (cursor.moveToNext()) {
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // Reading every value through getString stores the copy's columns as text. A SQL
                // NULL stays null, so isNull still works on the copy.
                row[i] = cursor.isNull(i) ? null : cursor.getString(i);
            }
            copy.addRow(row);
        }
        return copy;
    }
}
