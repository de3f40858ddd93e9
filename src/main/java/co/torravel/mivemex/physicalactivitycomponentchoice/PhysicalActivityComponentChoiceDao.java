/*
 * Maps rows of the PHYSICAL_ACTIVITY_COMPONENT_CHOICE table to PhysicalActivityComponentChoice
 * objects and back, using nine columns. The cursor readers use the Properties positions 0 to 8,
 * and d binds at 1 to 9. queryByComponentId lists the choices of one component through a query
 * built once and cached in choicesQuery. Every column except the id and the component id is
 * nullable, so each is null-checked both when read and when bound.
 */
package co.torravel.mivemex.physicalactivitycomponentchoice;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import nr.a_2;
import nr.c_2;

import qr.g_2;
import qr.h_2;

import app.database2.MivemexDatabase;
import entity.BaseEntity;

import physicalactivitycomponentchoicemodel.PhysicalActivityComponentChoice;

public final class PhysicalActivityComponentChoiceDao extends a_2 {

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_COMPONENT_CHOICE";

    /**
     * Properties of entity PhysicalActivityComponentChoice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static c_2 Id = new c_2(0, long.class, "id", true, "_id");
        public final static c_2 Choice = new c_2(1, String.class, "choice", false, "CHOICE");
        /**
         * Duration and TimesAWeek are boxed Integers, so a missing value stays null instead of
         * turning into 0.
         */
        public final static c_2 Duration = new c_2(2, Integer.class, "duration", false, "DURATION");
        public final static c_2 TimesAWeek = new c_2(3, Integer.class, "timesAWeek", false, "TIMES_AWEEK");
        public final static c_2 CategoryCode = new c_2(4, String.class, "categoryCode", false, "CATEGORY_CODE");
        public final static c_2 CreatedAt = new c_2(5, Date.class, "createdAt", false, "CREATED_AT");
        public final static c_2 UpdatedAt = new c_2(6, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Declared as a primitive long, unlike PhysicalActivityId below, and it is the column
         * queryByComponentId filters on.
         */
        public final static c_2 PhysicalActivityComponentId = new c_2(7, long.class, "physicalActivityComponentId", false, "PHYSICAL_ACTIVITY_COMPONENT_ID");
        public final static c_2 PhysicalActivityId = new c_2(8, Long.class, "physicalActivityId", false, "PHYSICAL_ACTIVITY_ID");
    }

    /**
     * Null until the first queryByComponentId call, then shared by all later calls.
     */
    public g_2<PhysicalActivityComponentChoice> choicesQuery;
    public final MivemexDatabase daoSession;

    public PhysicalActivityComponentChoiceDao(pr.a_2 config, MivemexDatabase daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Builds a new entity from the current cursor row.
    @Override
    public final Object A(Cursor cursor) {
        // The arguments follow column order. Each nullable column is checked with isNull before it
        // is read, so a NULL duration yields a null Integer, not 0.
        PhysicalActivityComponentChoice entity = new PhysicalActivityComponentChoice(
                cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getInt(2),
                cursor.isNull(3) ? null : cursor.getInt(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : new Date(cursor.getLong(5)),
                cursor.isNull(6) ? null : new Date(cursor.getLong(6)),
                cursor.getLong(7),
                cursor.isNull(8) ? null : cursor.getLong(8)
        );
        return entity;
    }
     
    // Fills an existing entity from the current cursor row.
    @Override
    public final void B(Cursor cursor, Object object) {
        PhysicalActivityComponentChoice entity = (PhysicalActivityComponentChoice) object;
        entity.id = cursor.getLong(0);
        entity.choice = cursor.isNull(1) ? null : cursor.getString(1);
        entity.duration = cursor.isNull(2) ? null : cursor.getInt(2);
        entity.timesAWeek = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.categoryCode = cursor.isNull(4) ? null : cursor.getString(4);
        entity.createdAt = cursor.isNull(5) ? null : new Date(cursor.getLong(5));
        entity.updatedAt = cursor.isNull(6) ? null : new Date(cursor.getLong(6));
        entity.physicalActivityComponentId = cursor.getLong(7);
        // Only this foreign key may be null. The component id on the line above is read without a
        // check.
        entity.physicalActivityId = cursor.isNull(8) ? null : cursor.getLong(8);
    }

    // Reads the key column of the current cursor row.
    @Override
    public final Object C(Cursor cursor) {
        return cursor.getLong(0);
    }    

    // Stores the generated row id as the entity's id.
    @Override
    public final Object H(Object object, long rowId) {
        ((PhysicalActivityComponentChoice) object).id = rowId;
        return rowId;
    }

    // Returns the entity's id, or null for no entity.
    @Override
    public final Object n(Object object) {
        BaseEntity entity = (PhysicalActivityComponentChoice) object;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    // Binds the entity's values to the statement.
    @Override
    public final void d(SQLiteStatement stmt, Object object) {
        PhysicalActivityComponentChoice entity = (PhysicalActivityComponentChoice) object;
        // Parameters skipped below stay NULL only because of this clear. Without it, a reused
        // statement would keep the previous entity's value for a field such as choice.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        String choice = entity.choice;
        if (choice != null) {
            stmt.bindString(2, choice);
        }
 
        Integer duration = entity.duration;
        if (duration != null) {
            // The Integer is unboxed and widened to long, so a duration of 30 is bound as 30.
            stmt.bindLong(3, duration);
        }
 
        Integer timesAWeek = entity.timesAWeek;
        if (timesAWeek != null) {
            stmt.bindLong(4, timesAWeek);
        }
 
        String categoryCode = entity.categoryCode;
        if (categoryCode != null) {
            stmt.bindString(5, categoryCode);
        }
 
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(6, createdAt.getTime());
        }
 
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(7, updatedAt.getTime());
        }
        // Always bound, because the field is a primitive long.
        stmt.bindLong(8, entity.physicalActivityComponentId);
 
        Long physicalActivityId = entity.physicalActivityId;
        if (physicalActivityId != null) {
            stmt.bindLong(9, physicalActivityId);
        }
    }

    public final ArrayList queryByComponentId(long componentId) {
        // Synchronized so that concurrent first calls build choicesQuery only once. Later calls
        // only read it.
        synchronized (this) {
            if (choicesQuery == null) {
                h_2 queryBuilder = new h_2<>(this);
                // The null passed to eq is filled on each call with componentId, through e at
                // parameter index 0.
                queryBuilder.l(Properties.PhysicalActivityComponentId.eq(null));
                choicesQuery = queryBuilder.c();
            }
        }
        g_2<PhysicalActivityComponentChoice> query = choicesQuery.c();
        query.e(0, componentId);
        return query.d();
    }

    // Attaches the DAO session to the entity.
    @Override
    public final void b(Object object) {
        ((PhysicalActivityComponentChoice) object).daoSession = daoSession;
    }

    /**
     * Overridden with an empty body.
     */
    @Override
    public final void s() {}

}
