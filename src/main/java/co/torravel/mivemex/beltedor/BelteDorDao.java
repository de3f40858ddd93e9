package co.torravel.mivemex.beltedor;

import database.DaoSession;

import app.meal2.BelteDor;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.BelteDorType;

import java.util.ArrayList;
import java.util.Date;

import oh.a_2;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import zf.E_2;

/**
 * Maps MEAL_COMPONENT rows to BelteDor. Column positions in Properties must match both the
 * cursor indices read in y and the bind indices used in d.
 */
public final class BelteDorDao extends a_2 {
    public static final String TABLENAME = "MEAL_COMPONENT";
    public DaoSession daoSession;
    public Query<BelteDor> mealIdQuery;

    /**
     * The first argument of each entry is its column position. y reads cursor column N and d binds
     * parameter N+1, because statement indices start at 1. Moving an entry means changing both
     * methods.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property BelteDorType = new Property(1, Integer.class, "belteDorType", false, "MEAL_COMPONENT_TYPE");
        public static final Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property MealId = new Property(4, long.class, "mealId", false, "MEAL_ID");
        public static final Property DisplayOrder = new Property(5, Integer.class, "displayOrder", false, "DISPLAY_ORDER");

    }

    public BelteDorDao(qh.a_2 config, E_2 daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object y(Cursor cursor) {
        int offset = 0;
        // id and mealId are read with no null check, so these two columns are treated as always
        // filled.
        long id = cursor.getLong(offset+0);
        Integer belteDorTypeId = cursor.isNull(offset+1)? null: cursor.getInt(offset+1);
        // Dates are stored as epoch milliseconds. A stored 1500 reads back as new Date(1500).
        Date createdAt = cursor.isNull(offset+2) ? null : new Date(cursor.getLong(offset+2));
        Date updatedAt = cursor.isNull(offset+3)?null : new Date(cursor.getLong(offset+3));
        long mealId = cursor.getLong(offset+ 4);
        Integer displayOrder =  cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);

        BelteDor belteDor = new BelteDor(id, createdAt, updatedAt);
        belteDor.mealId = mealId;
        belteDor.displayOrder = displayOrder;
        // The column holds the type's id, as written in d. When the column is NULL, fromId is
        // given null.
        belteDor.belteDorType = BelteDorType.fromId(belteDorTypeId);

        return belteDor;
    }

    @Override
    public final Object n(Object belteDor) {
        return ((BelteDor) belteDor) != null ? ((BelteDor) belteDor).id : null;
    }

    @Override
    public final Object z(Cursor cursor) {
        return cursor.getLong(0);
    }

    @Override
    public final Object D(long id, Object belteDor) {
        ((BelteDor) belteDor).id = id;
        return id;
    }

    @Override
    public final void d(SQLiteStatement statement, Object belteDor) {
        // Clearing first makes every parameter skipped below NULL, so a null field never carries
        // over the value bound for a previous entity.
        statement.clearBindings();
        // id and mealId are primitive long, so they are always bound.
        statement.bindLong(1, ((BelteDor)belteDor).id);

        Integer type = (((BelteDor)belteDor).belteDorType != null) ?
                ((BelteDor)belteDor).belteDorType.id : null;
        if (type != null) {
            statement.bindLong(2, type);
        }

        Date createdAt = ((BelteDor)belteDor).createdAt;
        if (createdAt != null) {
            statement.bindLong(3, createdAt.getTime());
        }

        Date updatedAt = ((BelteDor)belteDor).updatedAt;
        if (updatedAt != null) {
            statement.bindLong(4, updatedAt.getTime());
        }

        statement.bindLong(5, ((BelteDor)belteDor).mealId);

        Integer displayOrder = ((BelteDor)belteDor).displayOrder;
        if (displayOrder != null) {
            statement.bindLong(6, displayOrder);
        }
    }

    @Override
    public final void b(Object belteDor) {
        ((BelteDor)belteDor).daoSession = daoSession;
    }

    //Query
    public final ArrayList<BelteDor> findByMealId(long mealId) {
        // The query is built once per DAO and kept in mealIdQuery. The lock stops two first
        // callers from each building one.
        synchronized (this) {
            if (mealIdQuery == null) {
                QueryBuilder<BelteDor> queryBuilder = QueryBuilder.<BelteDor>internalCreate(this);
                queryBuilder.where(Properties.MealId.eq(null));

                queryBuilder.orderAsc(Properties.DisplayOrder, Properties.Id);
                mealIdQuery = queryBuilder.build();
            }
        }
        Query<BelteDor> query = mealIdQuery.forCurrentThread();
        query.setParameter(0, mealId);

        return query.list();
    }
}
