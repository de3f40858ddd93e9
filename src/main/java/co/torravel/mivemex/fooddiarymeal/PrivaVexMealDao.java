/*
 * Maps meal rows of the FOOD_DIARY_MEAL table to PrivaVexMeal entities and back, and looks meals
 * up by remote id, uuid, parent diary, or diary plus meal. A and B read a cursor row into a new or
 * an existing entity, d binds an entity into a statement, C, n and H handle the _id key, and b
 * attaches the session to an entity. All of these share the column order fixed in Properties, so a
 * new column has to be added to each of them at the same index. findByPrivaVexId keeps one lazily
 * built query template in privaVexMealsQuery, which every call on this DAO shares.
 */
package co.torravel.mivemex.fooddiarymeal;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import diarymeal.PrivaVexMeal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import daobase.AbstractDao;
import daobase.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import daoquery.Query;
import daoquery.QueryBuilder;
import daoquery.WhereCollector;
import daoquery.WhereCondition;

import app.database2.MivemexDatabase;
import model.BaseEntity;

public final class PrivaVexMealDao extends AbstractDao {
    public static final String TABLENAME = "FOOD_DIARY_MEAL";
    /**
     * Kept apart from the superclass copy because b hands it to each entity. It may be null, and b
     * then leaves relatedDao null.
     */
    public final MivemexDatabase daoSession;
    /**
     * Shared template for findByPrivaVexId, built on first use.
     */
    public Query<PrivaVexMeal> privaVexMealsQuery;

    /**
     * Each ordinal is the cursor column index, and the bind slot is one higher: FOOD_DIARY_ID is
     * column 16 and slot 17. PrivaVexId is a primitive long, so unlike the other columns it has
     * no null check on read or write.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property MealId = new Property(2, Long.class, "mealId", false, "MEAL_ID");
        public static final Property Hour = new Property(3, Integer.class, "hour", false, "HOUR");
        public static final Property Minutes = new Property(4, Integer.class, "minutes", false, "MINUTES");
        public static final Property Text = new Property(5, String.class, "text", false, "TEXT");
        public static final Property MealTypeId = new Property(6, Integer.class, "mealTypeId", false, "MEAL_TYPE_ID");
        public static final Property AttachmentUrl = new Property(7, String.class, "attachmentUrl", false, "ATTACHMENT_URL");
        public static final Property AttachmentId = new Property(8, Long.class, "attachmentId", false, "ATTACHMENT_ID");
        public static final Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
        /**
         * The three boolean columns are stored as integers, and A and B read any nonzero value
         * back as true.
         */
        public static final Property IsSync = new Property(10, boolean.class, "isSync", false, "IS_SYNC");
        public static final Property IsImageSynced = new Property(11, boolean.class, "isImageSynced", false, "IS_IMAGE_SYNCED");
        public static final Property WasDeleted = new Property(12, boolean.class, "wasDeleted", false, "WAS_DELETED");
        public static final Property CreatedAt = new Property(13, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(14, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property LikedAt = new Property(15, Date.class, "likedAt", false, "LIKED_AT");
        public static final Property PrivaVexId = new Property(16, long.class, "privaVexId", false, "FOOD_DIARY_ID");
    }

    /**
     * The session goes to the superclass and is also held here for b.
     */
    public PrivaVexMealDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Builds a fresh entity from columns 0 to 16 in constructor argument order. Each nullable
     * column is checked with isNull first, so a NULL REMOTE_ID gives a null remoteId rather than a
     * number read from the NULL.
     */
    @Override
    public final Object A(Cursor cursor) {
        return new PrivaVexMeal(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getLong(1),
                cursor.isNull(2) ? null : cursor.getLong(2),
                cursor.isNull(3) ? null : cursor.getInt(3),
                cursor.isNull(4) ? null : cursor.getInt(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getInt(6),
                cursor.isNull(7) ? null : cursor.getString(7),
                cursor.isNull(8) ? null : cursor.getLong(8),
                cursor.isNull(9) ? null : cursor.getString(9),
                cursor.getShort(10) != 0,
                cursor.getShort(11) != 0,
                cursor.getShort(12) != 0,
                cursor.isNull(13) ? null : new Date(cursor.getLong(13)),
                cursor.isNull(14) ? null : new Date(cursor.getLong(14)),
                cursor.isNull(15) ? null : new Date(cursor.getLong(15)),
                cursor.getLong(16));
    }

    /**
     * Applies the same column mapping as A to an entity that already exists; keep the two in step
     * whenever a column changes.
     */
    @Override
    public final void B(Cursor cursor, Object o) {
        PrivaVexMeal entity = (PrivaVexMeal) o;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.mealId = cursor.isNull(2) ? null : cursor.getLong(2);
        entity.hour = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.minutes = cursor.isNull(4) ? null : cursor.getInt(4);
        entity.text = cursor.isNull(5) ? null : cursor.getString(5);
        entity.mealTypeId = cursor.isNull(6) ? null : cursor.getInt(6);
        entity.attachmentUrl = cursor.isNull(7) ? null : cursor.getString(7);
        entity.attachmentId = cursor.isNull(8) ? null : cursor.getLong(8);
        entity.uuid = cursor.isNull(9) ? null : cursor.getString(9);
        entity.isSync = cursor.getShort(10) != 0;
        entity.isImageSynced = cursor.getShort(11) != 0;
        entity.wasDeleted = cursor.getShort(12) != 0;
        entity.createdAt = cursor.isNull(13) ? null : new Date(cursor.getLong(13));
        entity.updatedAt = cursor.isNull(14) ? null : new Date(cursor.getLong(14));
        entity.likedAt = cursor.isNull(15) ? null : new Date(cursor.getLong(15));
        entity.privaVexId = cursor.getLong(16);
    }

    /**
     * The key is the entity's local id. A null argument, or an entity whose id is still null,
     * yields null.
     */
    @Override
    public final Object n(Object o) {
        BaseEntity entity = (PrivaVexMeal) o;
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

    /**
     * Fills slots 1 to 17. Nullable fields left null stay unbound, dates go in as epoch
     * milliseconds and the three flags as 1 or 0. privaVexId is always bound, never NULL.
     */
    @Override
    public final void d(SQLiteStatement stmt, Object o) {
        PrivaVexMeal entity = (PrivaVexMeal) o;
        // Null fields are skipped rather than bound as NULL. Without this clear, a slot left
        // unbound would still hold the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Long mealId = entity.mealId;
        if (mealId != null) {
            stmt.bindLong(3, mealId);
        }

        Integer hour = entity.hour;
        if (hour != null) {
            stmt.bindLong(4, hour);
        }

        Integer minutes = entity.minutes;
        if (minutes != null) {
            stmt.bindLong(5, minutes);
        }

        String text = entity.text;
        if (text != null) {
            stmt.bindString(6, text);
        }

        Integer mealTypeId = entity.mealTypeId;
        if (mealTypeId != null) {
            stmt.bindLong(7, mealTypeId);
        }

        String attachmentUrl = entity.attachmentUrl;
        if (attachmentUrl != null) {
            stmt.bindString(8, attachmentUrl);
        }

        Long attachmentId = entity.attachmentId;
        if (attachmentId != null) {
            stmt.bindLong(9, attachmentId);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }
        stmt.bindLong(11, entity.isSync ? 1L : 0L);
        stmt.bindLong(12, entity.isImageSynced ? 1L : 0L);
        stmt.bindLong(13, entity.wasDeleted ? 1L : 0L);

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Example: a createdAt of 1000 ms after the epoch is bound as 1000, and A turns it
            // back into new Date(1000).
            stmt.bindLong(14, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(15, updatedAt.getTime());
        }

        Date likedAt = entity.likedAt;
        if (likedAt != null) {
            stmt.bindLong(16, likedAt.getTime());
        }
        // The field is primitive, so a meal whose privaVexId was never assigned is stored with 0
        // here.
        stmt.bindLong(17, entity.privaVexId);
    }

    /**
     * Writes the given row id into the entity's id and returns it as the key. From then on,
     * insertOrUpdate sends that entity to F.
     */
    @Override
    public final Object H(Object o, long rowId) {
        ((PrivaVexMeal) o).id = rowId;
        return rowId;
    }

    /**
     * Gives the entity the session and the session's privaVexMealDao. With a null session,
     * daoSession is still overwritten and relatedDao becomes null.
     */
    @Override
    public final void b(Object o) {
        PrivaVexMeal entity = (PrivaVexMeal) o;
        MivemexDatabase daoSession = this.daoSession;
        entity.daoSession = daoSession;
        entity.relatedDao = daoSession != null ? daoSession.privaVexMealDao : null;
    }

    /**
     * Chooses by local id alone: a null id passes a one-element array to p, and any other id
     * passes it to F.
     */
    public final void insertOrUpdate(PrivaVexMeal privaVexMeal) {
        if (privaVexMeal.id == null) {
            p(new PrivaVexMeal[]{privaVexMeal});
        } else {
            F(new PrivaVexMeal[]{privaVexMeal});
        }
    }

    /**
     * Filters on REMOTE_ID only, so a meal with WAS_DELETED = 1 can be returned too.
     */
    public final PrivaVexMeal findByRemoteId(long remoteId) {
        QueryBuilder<PrivaVexMeal> queryBuilder = new QueryBuilder<>(this);
        WhereCondition.PropertyCondition cond = Properties.RemoteId.eq(remoteId);
        queryBuilder.a.a(cond, new WhereCondition[0]);
        queryBuilder.h(1);
        return (PrivaVexMeal) queryBuilder.k();
    }

    /**
     * Like findByRemoteId, this matches on UUID with no WAS_DELETED filter.
     */
    public final PrivaVexMeal findByUuid(String uuid) {
        QueryBuilder<PrivaVexMeal> queryBuilder = new QueryBuilder<>(this);
        WhereCondition.PropertyCondition cond = Properties.Uuid.eq(uuid);
        queryBuilder.a.a(cond, new WhereCondition[0]);
        return (PrivaVexMeal) queryBuilder.k();
    }

    public final ArrayList findByPrivaVexId(long privaVexId, boolean canBeDeleted) {
        // The lock covers only the check and the build, so the template is created once per DAO
        // even when calls overlap.
        synchronized (this) {
            if (privaVexMealsQuery == null) {
                QueryBuilder<PrivaVexMeal> queryBuilder = new QueryBuilder<>(this);
                // PrivaVexId.eq(null) only reserves the diary parameter that each call sets.
                // WasDeleted.in({1, 0}) lets both deleted and live meals through unless a call
                // narrows it.
                queryBuilder.l(Properties.PrivaVexId.eq(null),
                        Properties.WasDeleted.in((List) Arrays.asList(new Integer[]{1, 0})));
                privaVexMealsQuery = queryBuilder.c();
            }
        }
        // parameter 0 is the diary id, parameter 1 the accepted deletion flags
        Query<PrivaVexMeal> query = privaVexMealsQuery.c();
        query.e(0, privaVexId);
        // Example: with canBeDeleted false, {1, 0} becomes {0}, so a meal with WAS_DELETED = 1 is
        // left out. With true, the template list stays and such a meal is returned as well.
        if (!canBeDeleted) {
            query.e(1, Collections.singletonList(0));
        }
        return query.d();
    }

    /**
     * Both the diary condition and the MEAL_ID condition go into the same where collector. The
     * method returns the first match, or null for an empty list, and deleted meals are not
     * filtered out.
     */
    public final PrivaVexMeal findByPrivaVexAndMealId(Long privaVexId, Long mealId) {
        QueryBuilder<PrivaVexMeal> queryBuilder = new QueryBuilder<>(this);
        WhereCondition.PropertyCondition cond = Properties.PrivaVexId.eq(privaVexId);
        WhereCollector whereCollector = queryBuilder.a;
        whereCollector.a(cond, new WhereCondition[0]);
        whereCollector.a(Properties.MealId.eq(mealId));
        ArrayList results = queryBuilder.i();
        return results.size() > 0 ? (PrivaVexMeal) results.get(0) : null;
    }
}
