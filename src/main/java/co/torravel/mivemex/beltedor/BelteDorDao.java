/*
 * Stores BelteDor objects in a greenDAO table and loads them back. readEntity turns a cursor row
 * into a BelteDor, bindValues fills an insert or update statement from one, and findByMealId loads
 * the rows for one meal. The greenDAO base class drives these hooks: it calls bindValues before
 * running a statement, updateKeyAfterInsert with the new row id, and readEntity for each row a
 * query returns. findByMealId compiles its query once and keeps it in mealIdQuery, so later calls
 * only set the meal id.
 */
package co.torravel.mivemex.beltedor;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
import app.meal2.BelteDor;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.BelteDorType;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * Maps MEAL_COMPONENT rows to BelteDor. Column positions in Properties must match both the
 * cursor indices read in readEntity and the bind indices used in bindValues.
 */
public final class BelteDorDao extends AbstractDao<BelteDor, Long> {
    public static final String TABLENAME = "MEAL_COMPONENT";
    public MivemexDatabase daoSession;
    /**
     * Null until the first findByMealId call builds it, then reused by every later call.
     */
    public Query<BelteDor> mealIdQuery;

    /**
     * The first argument of each entry is its column position. readEntity reads cursor column N and bindValues binds
     * parameter N+1, because statement indices start at 1. Moving an entry means changing both
     * methods.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * A nullable Integer, so a NULL column gives a null type code. MealId at 4 is a primitive
         * long and never null.
         */
        public static final Property BelteDorType = new Property(1, Integer.class, "belteDorType", false, "MEAL_COMPONENT_TYPE");
        /**
         * Both timestamps are stored as epoch milliseconds in an integer column.
         */
        public static final Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property MealId = new Property(4, long.class, "mealId", false, "MEAL_ID");
        public static final Property DisplayOrder = new Property(5, Integer.class, "displayOrder", false, "DISPLAY_ORDER");

    }

    public BelteDorDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final BelteDor readEntity(Cursor cursor, int cursorOffset) {
        int offset = 0;
        long id = cursor.getLong(offset+0);
        // isNull is checked first because getInt returns 0 for NULL, which could not be told apart
        // from a real code 0.
        Integer belteDorTypeId = cursor.isNull(offset+1)? null: cursor.getInt(offset+1);
        Date createdAt = cursor.isNull(offset+2) ? null : new Date(cursor.getLong(offset+2));
        Date updatedAt = cursor.isNull(offset+3)?null : new Date(cursor.getLong(offset+3));
        // No null check here: a NULL MEAL_ID comes back from getLong as 0.
        long mealId = cursor.getLong(offset+ 4);
        Integer displayOrder =  cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);

        // The constructor takes only the id and timestamps, so meal id, position and type are set
        // on the object afterwards.
        BelteDor belteDor = new BelteDor(id, createdAt, updatedAt);
        belteDor.mealId = mealId;
        // The DISPLAY_ORDER column is kept in the position field, and bindValues writes it back
        // from the same field.
        belteDor.position = displayOrder;
        // The column holds the type's id, as written in bindValues. When the column is NULL, fromId is
        // given null.
        belteDor.belteDorType = BelteDorType.fromId(belteDorTypeId);

        return belteDor;
    }

    @Override
    public final Long getKey(BelteDor belteDor) {
        // A null entity gives a null key, which hasKey then reports as having no key.
        return ((BelteDor) belteDor) != null ? ((BelteDor) belteDor).recordId : null;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final Long updateKeyAfterInsert(BelteDor belteDor, long id) {
        ((BelteDor) belteDor).recordId = id;
        // greenDAO calls this after an insert with the new row id, so later updates and deletes
        // reach the same row.
        return id;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, BelteDor belteDor) {
        // Needed because null values are skipped below. Without clearing, a reused statement would
        // keep the previous entity's value in that slot instead of NULL.
        statement.clearBindings();
        statement.bindLong(1, ((BelteDor)belteDor).recordId);

        // The enum's code is written, the same value readEntity later passes to fromId. For
        // example, a type with code 3 is stored as 3.
        Integer type = (((BelteDor)belteDor).belteDorType != null) ?
                ((BelteDor)belteDor).belteDorType.code : null;
        if (type != null) {
            statement.bindLong(2, type);
        }

        Date createdAt = ((BelteDor)belteDor).createdAt;
        if (createdAt != null) {
            // Written as getTime() milliseconds, which readEntity turns back into a Date with new
            // Date(long).
            statement.bindLong(3, createdAt.getTime());
        }

        Date updatedAt = ((BelteDor)belteDor).updatedAt;
        if (updatedAt != null) {
            statement.bindLong(4, updatedAt.getTime());
        }

        // Bound with no null check, so every row written gets a MEAL_ID value.
        statement.bindLong(5, ((BelteDor)belteDor).mealId);

        Integer displayOrder = ((BelteDor)belteDor).position;
        if (displayOrder != null) {
            statement.bindLong(6, displayOrder);
        }
    }

    @Override
    public final void attachEntity(BelteDor belteDor) {
        ((BelteDor)belteDor).links = daoSession;
    }

    //Query
    public final ArrayList<BelteDor> findByMealId(long mealId) {
        // The lock keeps concurrent first calls from each building mealIdQuery.
        synchronized (this) {
            if (mealIdQuery == null) {
                QueryBuilder<BelteDor> queryBuilder = QueryBuilder.<BelteDor>internalCreate(this);
                // eq(null) only reserves parameter slot 0. setParameter(0, mealId) below fills it
                // with the real meal id on each call.
                queryBuilder.where(Properties.MealId.eq(null));

                // Rows are sorted by DISPLAY_ORDER, with _id breaking ties. SQLite sorts NULL
                // lowest, so rows with no display order come first.
                queryBuilder.orderAsc(Properties.DisplayOrder, Properties.Id);
                mealIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so the parameter set next does not
        // clash with other threads using the cached query.
        Query<BelteDor> query = mealIdQuery.forCurrentThread();
        query.setParameter(0, mealId);

        return (ArrayList) query.list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BelteDor entity) {
        // Passes greenDAO's statement wrapper on to the SQLiteStatement overload, so both paths
        // bind the same way.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(BelteDor entity) {
        // An entity counts as having a row when recordId is non-null. greenDAO checks this to
        // decide whether the entity already has a key.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated key back through updateKeyAfterInsert
        // after an insert.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, BelteDor entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
