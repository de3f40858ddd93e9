/*
 * Stores ZalriMexEntity objects in a greenDAO table and loads them back. readEntity builds an
 * entity from a cursor row, and bindValues fills an insert or update statement from one. Both
 * methods must follow the column order set in Properties. The row key lives in recordId:
 * updateKeyAfterInsert sets it after an insert, and hasKey tests it. findByBelteDorId returns the
 * rows linked to one meal component through a query compiled once and kept in belteDorIdQuery. The
 * refresh version of readEntity copies a freshly read row onto an entity that already exists.
 */
package co.torravel.mivemex.zalrimex;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import zalrimex.ZalriMexEntity;

import app.database2.MivemexDatabase;
import app.shared.BaseRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;


/**
 * Maps MEAL_COMPONENT_CHOICE rows to ZalriMexEntity. Unlike BelteDorDao, every
 * column here, the key included, may be NULL: readEntity checks each one and bindValues binds only non-null values.
 */
public final class ZalriMexDao extends AbstractDao<ZalriMexEntity, Long> {
    public static final String TABLENAME = "MEAL_COMPONENT_CHOICE";
    /**
     * Null until the first findByBelteDorId call builds it, then shared by every later call.
     */
    public Query<ZalriMexEntity> belteDorIdQuery;

    /**
     * Column positions match the first argument. The cursor index in readEntity equals it, and the
     * statement index in bindValues is one higher. For example, Quantity at 5 is read from column 5 and
     * bound at 6.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property Choice = new Property(2, String.class, "choice", false, "CHOICE");
        public static final Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public static final Property MeasuredWithIxneNo = new Property(4, Boolean.class, "measuredWithIxneNo", false, "MEASURED_WITH_COMMON_MEASURE");
        public static final Property Quantity = new Property(5, Double.class, "quantity", false, "QUANTITY");
        public static final Property QuantityInGrams = new Property(6, Double.class, "quantityInGrams", false, "QUANTITY_IN_GRAMS");
        public static final Property FoodId = new Property(7, Long.class, "foodId", false, "FOOD_ID");
        public static final Property IxneNoId = new Property(8, Long.class, "ixneNoId", false, "COMMON_MEASURE_ID");
        public static final Property CreatedAt = new Property(9, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(10, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Links a choice row to its MEAL_COMPONENT row. This is the column findByBelteDorId
         * filters on.
         */
        public static final Property BelteDorId = new Property(11, Long.class, "belteDorId", false, "MEAL_COMPONENT_ID");
        public static final Property RecipeId = new Property(12, Long.class, "recipeId", false, "RECIPE_ID");
    }

    public ZalriMexDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final ZalriMexEntity readEntity(Cursor cursor, int offset) {

        // The offset is added to every index, so the entity's columns may start anywhere in the
        // cursor.
        Long id = cursor.isNull(offset+0) ? null : cursor.getLong(offset+0);
        Long remoteId = cursor.isNull(offset+1) ? null :  cursor.getLong(offset+1);
        String choice = cursor.isNull(offset+2) ? null : cursor.getString(offset + 2);
        String alias =  cursor.isNull(offset+3) ? null : cursor.getString(offset + 3);
        // Stored as 1 or 0 by bindValues. Any non-zero value reads as true, and NULL stays null rather than
        // becoming false.
        Boolean measuredWithCM = cursor.isNull(offset+4) ? null :  cursor.getShort(offset + 4) != 0;
        // The Double columns need the isNull check because getDouble returns 0.0 for NULL.
        Double quantity =  cursor.isNull(offset + 5)  ? null : cursor.getDouble(offset + 5);
        Double quantityInGrams =  cursor.isNull(offset + 6)  ? null : cursor.getDouble(offset+6);
        Long foodId =  cursor.isNull(offset + 7)  ? null : cursor.getLong(offset + 7);
        Long ixneNoId =  cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        // Epoch milliseconds, the same encoding bindValues writes with getTime().
        Date createdAt = cursor.isNull(offset+9) ? null : new Date(cursor.getLong(offset+9));
        Date updatedAt = cursor.isNull(offset+10) ? null : new Date(cursor.getLong(offset+10));
        Long belteDorId = cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
        Long recipeId =  cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);

        // Arguments are passed in Properties column order. A reorder there must be matched in this
        // call.
        return new ZalriMexEntity(id,
                                             remoteId,
                choice, alias,
                                             measuredWithCM,
                                             quantity,
                                             quantityInGrams,
                foodId,
                                             ixneNoId,
                                             createdAt,
                                             updatedAt,
                                             belteDorId,
                                             recipeId);
    }

    @Override
    public final Long getKey(ZalriMexEntity zalriMex) {
        // A null entity gives a null key instead of throwing.
        return (((ZalriMexEntity) zalriMex) != null) ?
                ((ZalriMexEntity) zalriMex).recordId :  null;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // A NULL _id column gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(ZalriMexEntity zalriMex, long id) {
        ((ZalriMexEntity) zalriMex).recordId = id;
        // greenDAO calls this after an insert with the new row id, so the entity can later be
        // updated or deleted by key.
        return id;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, ZalriMexEntity zalriMex) {
        // Needed because null fields are not bound. Clearing resets every slot to NULL, so values
        // from the entity bound before do not end up in this row.
        statement.clearBindings();

        Long recordId = ((ZalriMexEntity) zalriMex).recordId;
        if (recordId != null) {
            // Left unbound when null, so the _id column is inserted as NULL.
            statement.bindLong(1, recordId);
        }

        Long remoteId =
                ((ZalriMexEntity) zalriMex).remoteId;
        if (remoteId != null) {
            statement.bindLong(2, remoteId);
        }

        String choice = ((ZalriMexEntity) zalriMex).choice;
        if (choice != null) {
            statement.bindString(3, choice);
        }

        // The entity's name field fills the ALIAS column at position 3. The refresh readEntity
        // copies it back into name.
        String alias = ((ZalriMexEntity) zalriMex).name;
        if (alias != null) {
            statement.bindString(4, alias);
        }

        // The selected field feeds MEASURED_WITH_COMMON_MEASURE at position 4.
        Boolean measuredWithCM =
                ((ZalriMexEntity) zalriMex).selected;
        if (measuredWithCM != null) {
            // true is written as 1 and false as 0, matching the != 0 test in readEntity.
            statement.bindLong(5, measuredWithCM ? 1L : 0L);
        }

        Double quantity = ((ZalriMexEntity) zalriMex).amount;
        if (quantity != null) {
            statement.bindDouble(6, quantity);
        }

        Double quantityInGrams =
                ((ZalriMexEntity) zalriMex).grams;
        if (quantityInGrams != null) {
            statement.bindDouble(7, quantityInGrams);
        }

        // sortOrder fills FOOD_ID at position 7, and portionId below fills COMMON_MEASURE_ID at
        // position 8.
        Long foodId = ((ZalriMexEntity) zalriMex).sortOrder;
        if (foodId != null) {
            statement.bindLong(8, foodId);
        }

        Long ixneNoId =
                ((ZalriMexEntity) zalriMex).portionId;
        if (ixneNoId != null) {
            statement.bindLong(9, ixneNoId);
        }

        Date createdAt = ((ZalriMexEntity) zalriMex).createdAt;
        if (createdAt != null) {
            // Written as epoch milliseconds. For example, a Date whose getTime() is 1000 is stored
            // as 1000 and read back as the same instant.
            statement.bindLong(10, createdAt.getTime());
        }

        Date updatedAt = ((ZalriMexEntity) zalriMex).updatedAt;
        if (updatedAt != null) {
            statement.bindLong(11, updatedAt.getTime());
        }

        Long belteDorId =
                ((ZalriMexEntity) zalriMex).belteDorId;
        if (belteDorId != null) {
            // Written to MEAL_COMPONENT_ID, the value findByBelteDorId matches against.
            statement.bindLong(12, belteDorId);
        }

        Long recipeId = ((ZalriMexEntity) zalriMex).recipeId;
        if (recipeId != null) {
            statement.bindLong(13, recipeId);
        }
    }

    //Query
    public final ArrayList<ZalriMexEntity> findByBelteDorId(Long belteDorId) {
        // The query is built once and cached in belteDorIdQuery. The lock keeps concurrent
        // first calls from each building one.
        synchronized (this) {
            if (belteDorIdQuery == null) {
                QueryBuilder<ZalriMexEntity> queryBuilder =
                        QueryBuilder.<ZalriMexEntity>internalCreate(this);
                // eq(null) only reserves parameter 0, and the empty array adds no more conditions.
                // There is no ordering, so rows come back in whatever order SQLite returns them.
                queryBuilder.where(Properties.BelteDorId.eq(null), new org.greenrobot.greendao.query.WhereCondition[0]);
                belteDorIdQuery = queryBuilder.build();
            }
        }

        // forCurrentThread returns this thread's own instance, so setting parameter 0 here does
        // not affect other threads running the cached query.
        Query<ZalriMexEntity> query = belteDorIdQuery.forCurrentThread();
        query.setParameter(0, belteDorId);
        return (ArrayList) query.list();
    }

    @Override
    public final void readEntity(Cursor cursor, ZalriMexEntity zalriMex, int offset) {
        ZalriMexEntity entity = (ZalriMexEntity) zalriMex;
        // Reads a whole new entity and copies each field onto the caller's instance, so references
        // held elsewhere see the stored values. This is the refresh hook that BelteDorDao does not
        // support.
        ZalriMexEntity read = (ZalriMexEntity) readEntity(cursor, offset);
        entity.recordId = read.recordId;
        entity.remoteId = read.remoteId;
        entity.choice = read.choice;
        entity.name = read.name;
        entity.selected = read.selected;
        entity.amount = read.amount;
        entity.grams = read.grams;
        entity.sortOrder = read.sortOrder;
        entity.portionId = read.portionId;
        entity.createdAt = read.createdAt;
        entity.updatedAt = read.updatedAt;
        entity.belteDorId = read.belteDorId;
        entity.recipeId = read.recipeId;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, ZalriMexEntity zalriMex) {
        // Passes greenDAO's statement wrapper on to the SQLiteStatement overload, so both paths
        // share one binding routine.
        bindValues((SQLiteStatement) statement.getRawStatement(), zalriMex);
    }

    @Override
    public final boolean hasKey(ZalriMexEntity zalriMex) {
        // Reads recordId directly through BaseRecord instead of going through getKey. A null id
        // means greenDAO treats the entity as having no row yet.
        return ((BaseRecord) zalriMex).recordId != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO write the generated key back through updateKeyAfterInsert after an insert.
        return true;
    }

}
