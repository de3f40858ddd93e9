/*
 * Stores ShoppingListItem objects in SHOPPING_LIST_ITEM through greenDAO and adds list-level
 * queries. Entity fields land in differently named columns: parentId goes in REMOTE_ID, title in
 * UUID and sortOrder in SHOPPING_LIST_ID. That is why the lookup by uuid and list passes title and
 * sortOrder. loadByShoppingListId reuses a cached per-thread query, while the other lookups build
 * a fresh query on each call. upsert matches each incoming item to a stored row, first by remote
 * id and then by uuid within its list, and replaces that row.
 */
package co.torravel.mivemex.shoppinglist;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.data.model2.ShoppingListItem;

import app.database2.MivemexDatabase;
/**
 * Maps ShoppingListItem to SHOPPING_LIST_ITEM: nineteen columns, with bind index equal to the
 * Properties ordinal plus one in bindValues, and cursor index equal to the ordinal in readEntity.
 */
public final class ShoppingListItemDao extends AbstractDao<ShoppingListItem, Long> {
    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    /**
     * Several names differ from the entity fields bound to them; for example, ChosenMealsServed at
     * ordinal 12 holds extraId and IsDeleted at ordinal 15 holds purchased.
     */
    public static class Properties {
        public static final Property Id =
                new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId =
                new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property Uuid =
                new Property(2, String.class, "uuid", false, "UUID");
        public static final Property ShoppingListItemTypeId =
                new Property(3, int.class, "shoppingListItemTypeId", false,
                        "SHOPPING_LIST_ITEM_TYPE_ID");
        public static final Property TranslatedName =
                new Property(4, String.class, "translatedName", false, "TRANSLATED_NAME");
        public static final Property Alias =
                new Property(5, String.class, "alias", false, "ALIAS");
        public static final Property FoodGroupId =
                new Property(6, Integer.class, "foodGroupId", false, "FOOD_GROUP_ID");
        public static final Property MinQuantityInGrams =
                new Property(7, Double.class, "minQuantityInGrams", false,
                        "MIN_QUANTITY_IN_GRAMS");
        public static final Property MaxQuantityInGrams =
                new Property(8, Double.class, "maxQuantityInGrams", false,
                        "MAX_QUANTITY_IN_GRAMS");
        public static final Property MinMealsServed =
                new Property(9, Integer.class, "minMealsServed", false,
                        "MIN_MEALS_SERVED");
        public static final Property MaxMealsServed =
                new Property(10, Integer.class, "maxMealsServed", false,
                        "MAX_MEALS_SERVED");
        public static final Property ChosenQuantityInGrams =
                new Property(11, Double.class, "chosenQuantityInGrams", false,
                        "CHOSEN_QUANTITY_IN_GRAMS");
        public static final Property ChosenMealsServed =
                new Property(12, Integer.class, "chosenMealsServed", false,
                        "CHOSEN_MEALS_SERVED");
        public static final Property CompletedAt =
                new Property(13, Date.class, "completedAt", false, "COMPLETED_AT");
        public static final Property IsSync =
                new Property(14, boolean.class, "isSync", false, "IS_SYNC");
        public static final Property IsDeleted =
                new Property(15, boolean.class, "isDeleted", false, "IS_DELETED");
        public static final Property CreatedAt =
                new Property(16, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt =
                new Property(17, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property ShoppingListId =
                new Property(18, long.class, "shoppingListId", false,
                        "SHOPPING_LIST_ID");
    }

    public ShoppingListItemDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Nullable fields leave their placeholders NULL thanks to clearBindings. title, createdAt and
     * updatedAt have no null check, so each must be set before an insert or update.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ShoppingListItem o) {
        ShoppingListItem entity = (ShoppingListItem) o;
        stmt.clearBindings();

        // A null recordId marks an item not yet saved; hasKey then returns false, and
        // updateKeyAfterInsert writes the new row id back after the insert.
        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Long remoteId = entity.parentId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        // title goes into the UUID column and must not be null, since bindString rejects null.
        stmt.bindString(3, entity.title);
        stmt.bindLong(4, entity.type);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(5, name);
        }
        String translatedName = entity.localizedName;
        if (translatedName != null) {
            stmt.bindString(6, translatedName);
        }
        Integer alias = entity.position;
        if (alias != null) {
            stmt.bindLong(7, alias);
        }
        Double minQuantityInGrams = entity.quantity;
        if (minQuantityInGrams != null) {
            stmt.bindDouble(8, minQuantityInGrams);
        }
        Double maxQuantityInGrams = entity.price;
        if (maxQuantityInGrams != null) {
            stmt.bindDouble(9, maxQuantityInGrams);
        }
        Integer foodGroupId = entity.unitId;
        if (foodGroupId != null) {
            stmt.bindLong(10, foodGroupId);
        }
        Integer minMealsServed = entity.categoryId;
        if (minMealsServed != null) {
            stmt.bindLong(11, minMealsServed);
        }
        Double maxMealsServed = entity.weight;
        if (maxMealsServed != null) {
            stmt.bindDouble(12, maxMealsServed);
        }
        Integer uuid = entity.extraId;
        if (uuid != null) {
            stmt.bindLong(13, uuid);
        }

        Date checkedAt = entity.checkedAt;
        if (checkedAt != null) {
            stmt.bindLong(14, checkedAt.getTime());
        }

        // Stored as 1 or 0 and read back in readEntity as true for any nonzero value.
        stmt.bindLong(15, entity.checked ? 1 : 0);
        stmt.bindLong(16, entity.purchased ? 1 : 0);
        stmt.bindLong(17, entity.createdAt.getTime());
        stmt.bindLong(18, entity.updatedAt.getTime());
        // sortOrder fills SHOPPING_LIST_ID, the column the list queries below filter on.
        stmt.bindLong(19, entity.sortOrder);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key column may be NULL, which gives a null key rather than 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Each nullable column is checked with isNull so that NULL becomes a null field instead of 0,
     * and the two flags read true for any nonzero value.
     */
    @Override
    public final ShoppingListItem readEntity(Cursor cursor, int offset) {
        Long recordId = cursor.isNull(0) ? null : cursor.getLong(0);
        Long remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        String title = cursor.getString(2);
        int type = cursor.getInt(3);
        String name = cursor.isNull(4) ? null : cursor.getString(4);
        String localizedName = cursor.isNull(5) ? null : cursor.getString(5);
        Integer position = cursor.isNull(6) ? null : cursor.getInt(6);
        Double quantity = cursor.isNull(7) ? null : cursor.getDouble(7);
        Double price = cursor.isNull(8) ? null : cursor.getDouble(8);
        Integer unitId = cursor.isNull(9) ? null : cursor.getInt(9);
        Integer categoryId = cursor.isNull(10) ? null : cursor.getInt(10);
        Double weight = cursor.isNull(11) ? null : cursor.getDouble(11);
        Integer extraId = cursor.isNull(12) ? null : cursor.getInt(12);

        Date checkedAt = cursor.isNull(13) ? null : new Date(cursor.getLong(13));
        boolean checked = cursor.getShort(14) != 0;
        boolean purchased = cursor.getShort(15) != 0;
        Date createdAt = new Date(cursor.getLong(16));
        Date updatedAt = new Date(cursor.getLong(17));
        long sortOrder = cursor.getLong(18);

        // Arguments follow cursor order 0 to 18, so the constructor's parameter order must stay in
        // step with Properties.
        return new ShoppingListItem(recordId, remoteId, title, type,
                name, localizedName, position, quantity, price, unitId, categoryId, weight,
                extraId, checkedAt, checked, purchased, createdAt, updatedAt, sortOrder);
    }

    @Override
    public final Long getKey(ShoppingListItem o) {
        ShoppingListItem item = (ShoppingListItem) o;
        // A null item yields a null key, which hasKey treats as unsaved.
        return item != null ? item.recordId : null;
    }

    @Override
    public final Long updateKeyAfterInsert(ShoppingListItem o, long rowId) {
        // Stores the inserted row id in recordId so this object now maps to that row.
        ShoppingListItem shoppingListItem = (ShoppingListItem) o;
        shoppingListItem.recordId = rowId;
        return rowId;
    }

    /**
     * Builds a new query on each call that lists one list's items whose IS_DELETED column, filled
     * from purchased, is 0; greenDAO turns the false into 0 for the comparison.
     */
    public final ArrayList<ShoppingListItem> loadActiveByShoppingListId(long shoppingListId) {
        QueryBuilder<ShoppingListItem> queryBuilder = QueryBuilder.internalCreate(this);
        queryBuilder.where(Properties.ShoppingListId.eq(shoppingListId),
                new WhereCondition[]{Properties.IsDeleted.eq(false)});
        return (ArrayList) queryBuilder.build().list();
    }

    public final ArrayList<ShoppingListItem> loadByShoppingListId(long shoppingListId) {
        // Locking keeps two threads from both building and storing the shared query.
        synchronized (this) {
            // Built once with a placeholder value; the actual id is set on each call.
            if (shoppingListIdQuery == null) {
                QueryBuilder<ShoppingListItem> queryBuilder = QueryBuilder.internalCreate(this);
                queryBuilder.where(Properties.ShoppingListId.eq(null));
                shoppingListIdQuery = queryBuilder.build();
            }
        }

        // Each thread works on its own copy of the query, so the parameter set here cannot leak
        // into another thread's call.
        Query<ShoppingListItem> query = shoppingListIdQuery.forCurrentThread();
        query.setParameter(0, shoppingListId);
        return (ArrayList) query.list();
    }

    /**
     * Removes every item of the list in one SQL DELETE. Entity objects already cached in the
     * session are not detached and may still come back from lookups by key.
     */
    public final void deleteByShoppingListId(long shoppingListId) {
        synchronized (this) {
            QueryBuilder<ShoppingListItem> queryBuilder = QueryBuilder.internalCreate(this);
            queryBuilder.where(Properties.ShoppingListId.eq(shoppingListId), new WhereCondition[0]);
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Processes items one at a time, each in its own transaction, so a failure partway leaves
     * earlier items saved. For example, an incoming item with parentId 42 whose stored match has
     * recordId 5 takes id 5 and replaces row 5; with no match, its recordId is kept as given.
     */
    public final void upsert(ShoppingListItem... items) {
        for (ShoppingListItem item : items) {
            // Reuse the local id of a stored match so the row is replaced instead of duplicated.
            ShoppingListItem dbItem = findExisting(item);
            if (dbItem != null) {
                item.recordId = dbItem.recordId;
            }
            // insertOrReplace writes the row with its current recordId, replacing any row that
            // already has that id.
            insertOrReplaceInTx(new ShoppingListItem[]{item});
        }
    }

    // Looks up by remote id first, then by uuid within the item's shopping list.
    public final ShoppingListItem findExisting(ShoppingListItem item) {
        ShoppingListItem parentMatching = null;
        if (item.parentId != null) {
            parentMatching = findByRemoteId(item.parentId);
        }
        // A null parentId, or no row with that remote id, falls through to this lookup. It passes
        // sortOrder as the list id and title as the uuid because those fields fill
        // SHOPPING_LIST_ID and UUID.
        if (parentMatching == null) {
            parentMatching = findByUuidAndListId(item.sortOrder, item.title);
        }
        return parentMatching;
    }

    /**
     * unique() returns null when no row matches and throws when more than one does, so a uuid must
     * occur at most once per list.
     */
    public final ShoppingListItem findByUuidAndListId(long shoppingListId, String uuid) {
        Query<ShoppingListItem> entries;
        synchronized (this) {
            QueryBuilder<ShoppingListItem> queryBuilder = QueryBuilder.internalCreate(this);
            queryBuilder.where(
                    Properties.Uuid.eq(uuid),
                    Properties.ShoppingListId.eq(shoppingListId)
            );
            entries = queryBuilder.build();
        }
        return (ShoppingListItem) entries.unique();
    }

    /**
     * The same unique() rule applies here: at most one stored row may carry a given remote id.
     */
    private ShoppingListItem findByRemoteId(Long remoteId) {
        Query<ShoppingListItem> entries;
        synchronized (this) {
            QueryBuilder<ShoppingListItem> queryBuilder = QueryBuilder.internalCreate(this);
            queryBuilder.where(Properties.RemoteId.eq(remoteId));
            entries = queryBuilder.build();
        }
        return (ShoppingListItem) entries.unique();
    }

    /**
     * Built lazily by loadByShoppingListId and shared by all threads; it is null until the first
     * call.
     */
    public Query<ShoppingListItem> shoppingListIdQuery;

    /**
     * Unwraps greenDAO's statement wrapper so both paths share one binding routine.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingListItem entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ShoppingListItem entity) {
        return getKey(entity) != null;
    }

    /**
     * Returning true lets update() rewrite stored items.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ShoppingListItem entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
