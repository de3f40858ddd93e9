/*
 * Maps diary rows of the FOOD_DIARY table to PrivaVex entities and back, and looks diaries up by
 * remote id, uuid or calendar date. It has the same shape as the meal DAO: A and B read columns 0
 * to 8 in Properties order, d binds slots 1 to 9, C, n and H handle the _id key, and b attaches
 * the session. DATE is the one column not read directly. A and B go through
 * CursorHelper.readLocalDate and d through DateUtils.toDatabaseLong, so those helpers and
 * findByDate's DateUtils.toDatabaseString must agree on the stored form.
 */
package co.torravel.mivemex.privavex;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dbutils.CursorHelper;
import dbutils.SqlUtils;

import datetime.DateUtils;

import diary.PrivaVex;

import java.time.LocalDate;

import java.util.Date;
import java.util.Locale;

import daobase.AbstractDao;
import daobase.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import daoquery.QueryBuilder;
import daoquery.WhereCondition;

import app.database2.MivemexDatabase;
import model.BaseEntity;

/**
 * DAO for the FOOD_DIARY table, mapping PrivaVex entities to rows and back.
 */
public final class PrivaVexDao extends AbstractDao {
    public static final String TABLENAME = "FOOD_DIARY";
    /**
     * Held for b and may be null.
     */
    public final MivemexDatabase daoSession;

    /**
     * Each ordinal is the cursor column and the bind slot is one higher; for example, DATE is
     * column 2 and slot 3.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        /**
         * The declared type is Date, but the entity field is a LocalDate, converted through
         * CursorHelper and DateUtils.
         */
        public static final Property Date = new Property(2, Date.class, "date", false, "DATE");
        public static final Property MealPlanVersionId = new Property(3, Long.class, "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
        public static final Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
        public static final Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public static final Property WasDeleted = new Property(6, boolean.class, "wasDeleted", false, "WAS_DELETED");
        public static final Property CreatedAt = new Property(7, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(8, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public PrivaVexDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Nullable columns are checked with isNull first. IS_SYNC and WAS_DELETED are true for any
     * nonzero stored value.
     */
    @Override
    public final Object A(Cursor cursor) {
        return new PrivaVex(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getLong(1),
                CursorHelper.readLocalDate(cursor, 0, 2),
                cursor.isNull(3) ? null : cursor.getLong(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.getShort(5) != 0,
                cursor.getShort(6) != 0,
                cursor.isNull(7) ? null : new Date(cursor.getLong(7)),
                cursor.isNull(8) ? null : new Date(cursor.getLong(8)));
    }

    /**
     * Same mapping as A, applied in place to an existing entity.
     */
    @Override
    public final void B(Cursor cursor, Object o) {
        PrivaVex entity = (PrivaVex) o;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.date = CursorHelper.readLocalDate(cursor, 0, 2);
        entity.mealPlanVersionId = cursor.isNull(3) ? null : cursor.getLong(3);
        entity.uuid = cursor.isNull(4) ? null : cursor.getString(4);
        entity.isSync = cursor.getShort(5) != 0;
        entity.wasDeleted = cursor.getShort(6) != 0;
        entity.createdAt = cursor.isNull(7) ? null : new Date(cursor.getLong(7));
        entity.updatedAt = cursor.isNull(8) ? null : new Date(cursor.getLong(8));
    }

    /**
     * Returns the local id as the key, or null for a null entity or an entity whose id is null.
     */
    @Override
    public final Object n(Object o) {
        BaseEntity entity = (PrivaVex) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public final void s() {

    }

    /**
     * Reads only column 0, giving null for a NULL _id.
     */
    @Override
    public final Object C(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final void d(SQLiteStatement stmt, Object o) {
        PrivaVex entity = (PrivaVex) o;
        // Needed because null fields are skipped: a stale value from the previous bind would
        // otherwise stay in that slot.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        LocalDate date = entity.date;
        if (date != null) {
            // A null date leaves slot 3 unbound, so the row gets no date value.
            stmt.bindLong(3, DateUtils.toDatabaseLong(date));
        }

        Long mealPlanVersionId = entity.mealPlanVersionId;
        if (mealPlanVersionId != null) {
            stmt.bindLong(4, mealPlanVersionId);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
        // Flags are bound as 1 or 0 every time, never left unbound.
        stmt.bindLong(6, entity.isSync ? 1L : 0L);
        stmt.bindLong(7, entity.wasDeleted ? 1L : 0L);

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(8, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt.getTime());
        }
    }

    /**
     * Stores the row id as the entity's id and returns it, so a later insertOrUpdate goes to F.
     */
    @Override
    public final Object H(Object o, long rowId) {
        ((PrivaVex) o).id = rowId;
        return rowId;
    }

    /**
     * Sets the entity's session and the session's privaVexDao, or null for that DAO when the
     * session is null.
     */
    @Override
    public final void b(Object o) {
        PrivaVex entity = (PrivaVex) o;
        MivemexDatabase daoSession = this.daoSession;
        entity.daoSession = daoSession;
        entity.privaVexDao = daoSession != null ? daoSession.privaVexDao : null;
    }

    /**
     * A null id passes a one-element array to p, and any other id passes it to F.
     */
    public final void insertOrUpdate(PrivaVex privaVex) {
        if (privaVex.id == null) {
            p(new PrivaVex[]{privaVex});
        } else {
            F(new PrivaVex[]{privaVex});
        }
    }

    /**
     * Matches REMOTE_ID with no WAS_DELETED filter, so deleted diaries can be returned.
     */
    public final PrivaVex findByRemoteId(long remoteId) {
        QueryBuilder<PrivaVex> queryBuilder = new QueryBuilder<>(this);
        WhereCondition.PropertyCondition cond = Properties.RemoteId.eq(remoteId);
        queryBuilder.a.a(cond, new WhereCondition[0]);
        return (PrivaVex) queryBuilder.k();
    }

    public final PrivaVex findByUuid(String uuid) {
        QueryBuilder<PrivaVex> queryBuilder = new QueryBuilder<>(this);
        WhereCondition.PropertyCondition cond = Properties.Uuid.eq(uuid);
        queryBuilder.a.a(cond, new WhereCondition[0]);
        return (PrivaVex) queryBuilder.k();
    }

    public final PrivaVex findByDate(LocalDate date) {
        QueryBuilder<PrivaVex> queryBuilder = new QueryBuilder<>(this);
        // Compares the quoted DATE column against DateUtils.toDatabaseString as a raw SQL
        // condition. Locale.ROOT keeps the formatting the same whatever the device locale, and
        // deleted diaries also match.
        queryBuilder.a.a(new WhereCondition.StringCondition(
                String.format(Locale.ROOT, "%s = '%s'", SqlUtils.quoteColumnName(Properties.Date.e),
                        DateUtils.toDatabaseString(date))), new WhereCondition[0]);
        // first diary of the day, ordered ascending by remote id and then by local id
        queryBuilder.j(" ASC", Properties.RemoteId, Properties.Id);
        queryBuilder.h(1);
        return (PrivaVex) queryBuilder.k();
    }
}
