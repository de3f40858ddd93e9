/*
 * Stores ListEntry objects in SHOPPING_LIST through greenDAO. Column names differ from the entity
 * fields. count fills SHOPPING_LIST_ITEM_COUNT, order fills SHOPPING_LIST_ITEM_COMPLETED_COUNT and
 * groupId fills NUMBER_OF_WEEKS. visible, enabled and selected fill RELATIONSHIPS_FETCHED, IS_SYNC
 * and IS_DELETED. readEntity hands the ten columns to the ListEntry constructor by position, and
 * attached entries receive the database reference held in keyProperty.
 */
package co.torravel.mivemex.shoppinglist;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.model2.ListEntry;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.database2.MivemexDatabase;
public final class ShoppingListDao extends AbstractDao<ListEntry, Long> {

    public static final String TABLENAME = "SHOPPING_LIST";

    /**
     * Ordinals are cursor indexes in readEntity, and the bind index in bindValues is one higher;
     * for example, IS_SYNC is ordinal 6 and bound at 7.
     */
    public static class Properties {
        public static final Property Id =
                new Property(0, long.class, "id", true, "_id");
        public static final Property Name =
                new Property(1, String.class, "name", false, "NAME");
        public static final Property ShoppingListItemCount =
                new Property(2, int.class, "shoppingListItemCount", false,
                        "SHOPPING_LIST_ITEM_COUNT");
        public static final Property ShoppingListItemCompletedCount =
                new Property(3, int.class, "shoppingListItemCompletedCount",
                        false, "SHOPPING_LIST_ITEM_COMPLETED_COUNT");
        public static final Property NumberOfWeeks =
                new Property(4, Integer.class, "numberOfWeeks", false,
                        "NUMBER_OF_WEEKS");
        public static final Property RelationshipsFetched =
                new Property(5, boolean.class, "relationshipsFetched", false,
                        "RELATIONSHIPS_FETCHED");
        public static final Property IsSync =
                new Property(6, boolean.class, "isSync", false, "IS_SYNC");
        public static final Property IsDeleted =
                new Property(7, boolean.class, "isDeleted", false, "IS_DELETED");
        public static final Property CreatedAt =
                new Property(8, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt =
                new Property(9, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public ShoppingListDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * name and both timestamps are used without a null check, so each must be set before an insert
     * or update; only groupId may be null.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ListEntry o) {
        ListEntry entity = (ListEntry) o;
        // Clearing first makes a null groupId leave NUMBER_OF_WEEKS NULL instead of a value from
        // an earlier bind.
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);
        stmt.bindString(2, entity.name);
        stmt.bindLong(3, entity.count);
        stmt.bindLong(4, entity.order);
        Integer shoppingListItemCompletedCount = entity.groupId;
        if (shoppingListItemCompletedCount != null) {
            stmt.bindLong(5, shoppingListItemCompletedCount);
        }
        // Booleans are stored as 1 or 0.
        stmt.bindLong(6, entity.visible ? 1 : 0);
        stmt.bindLong(7, entity.enabled ? 1 : 0);
        stmt.bindLong(8, entity.selected ? 1 : 0);
        stmt.bindLong(9, entity.createdAt.getTime());
        stmt.bindLong(10, entity.updatedAt.getTime());
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Arguments follow column order 0 to 9, so the ListEntry constructor's parameter order must
     * match Properties. The three flag columns read true for any nonzero value.
     */
    @Override
    public final ListEntry readEntity(Cursor cursor, int offset) {
        return new ListEntry(
                cursor.getLong(0),
                cursor.getString(1),
                cursor.getInt(2),
                cursor.getInt(3),
                cursor.isNull(4) ? null : cursor.getInt(4),
                cursor.getShort(5) != 0,
                cursor.getShort(6) != 0,
                cursor.getShort(7) != 0,
                new Date(cursor.getLong(8)),
                new Date(cursor.getLong(9))
        );
    }

    @Override
    public final Long getKey(ListEntry o) {
        ListEntry listEntry = (ListEntry) o;
        // A null entry yields a null key, which hasKey treats as unsaved.
        return listEntry != null ? listEntry.recordId : null;
    }

    @Override
    public final Long updateKeyAfterInsert(ListEntry o, long rowId) {
        // Stores the row id from the insert in recordId so the object maps to its new row.
        ListEntry shoppingList = (ListEntry) o;
        shoppingList.recordId = rowId;
        return rowId;
    }

    /**
     * Database reference handed to each attached entry; it is null until something assigns it.
     */
    public MivemexDatabase keyProperty;

    /**
     * Runs when greenDAO attaches an entry, such as after loading or inserting it.
     */
    @Override
    public final void attachEntity(ListEntry o) {
        ListEntry listEntry = (ListEntry) o;
        listEntry.links = keyProperty;
    }

    /**
     * Unwraps greenDAO's statement wrapper so both paths share one binding routine.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ListEntry entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ListEntry entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ListEntry entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
