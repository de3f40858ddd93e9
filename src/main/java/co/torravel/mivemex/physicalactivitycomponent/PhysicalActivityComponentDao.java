/*
 * Maps rows of the PHYSICAL_ACTIVITY_COMPONENT table to PhysicalActivityComponent objects and
 * back, for the a_2 base it extends. The cursor readers A, B and C use the Properties positions 0
 * to 4. The binder d writes the same fields at positions 1 to 5, because SQLite statement
 * parameters count from 1. H writes a generated row id back into the entity, and b hands it the
 * shared session. queryByGoalId lists the components of one goal through a query it builds once
 * and caches.
 */
package co.torravel.mivemex.physicalactivitycomponent;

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

import physicalactivitycomponentmodel.PhysicalActivityComponent;

public final class PhysicalActivityComponentDao extends a_2 {

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_COMPONENT";

    /**
     * Each entry gives a position, a Java type, a field name, a flag set only for Id, and a column
     * name. Changing a position means changing the matching cursor index in A, B and C and the
     * bind index in d, which is the position plus one.
     */
    public static class Properties {
        public final static c_2 Id = new c_2(0, long.class, "id", true, "_id");
        public final static c_2 CreatedAt = new c_2(1, Date.class, "createdAt", false, "CREATED_AT");
        public final static c_2 UpdatedAt = new c_2(2, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static c_2 PhysicalActivityComponentId = new c_2(3, long.class, "physicalActivityComponentId", false, "PHYSICAL_ACTIVITY_COMPONENT_ID");
        public final static c_2 PhysicalActivityGoalId = new c_2(4, long.class, "physicalActivityGoalId", false, "PHYSICAL_ACTIVITY_GOAL_ID");
    }


    /**
     * Null until the first queryByGoalId call, then reused by every later call.
     */
    public g_2<PhysicalActivityComponent> componentsQuery;
    public final MivemexDatabase daoSession;

    public PhysicalActivityComponentDao(pr.a_2 config, MivemexDatabase daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Builds a new entity from the current cursor row.
    @Override
    public final Object A(Cursor cursor) {
        // A NULL date column becomes a null Date rather than a Date at epoch zero. The two id
        // columns are read as plain longs.
        PhysicalActivityComponent entity = new PhysicalActivityComponent(
                cursor.getLong(0),
                cursor.isNull(1) ? null : new Date(cursor.getLong(1)),
                cursor.isNull(2) ? null : new Date(cursor.getLong(2)),
                cursor.getLong(3),
                cursor.getLong(4)
        );
        return entity;
    }
     
    // Fills an existing entity from the current cursor row.
    @Override
    public final void B(Cursor cursor, Object object) {
        PhysicalActivityComponent entity = (PhysicalActivityComponent) object;
        entity.id = cursor.getLong(0);
        entity.createdAt = cursor.isNull(1) ? null : new Date(cursor.getLong(1));
        entity.updatedAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        entity.physicalActivityComponentId = cursor.getLong(3);
        entity.physicalActivityGoalId = cursor.getLong(4);
    }

    // Reads the key column of the current cursor row.
    @Override
    public final Object C(Cursor cursor) {
        return cursor.getLong(0);
    }    

    // Stores the generated row id as the entity's id.
    @Override
    public final Object H(Object object, long rowId) {
        ((PhysicalActivityComponent) object).id = rowId;
        return rowId;
    }

    // Returns the entity's id, or null for no entity.
    @Override
    public final Object n(Object object) {
        BaseEntity entity = (PhysicalActivityComponent) object;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    // Binds the entity's values to the statement.
    @Override
    public final void d(SQLiteStatement stmt, Object object) {
        PhysicalActivityComponent entity = (PhysicalActivityComponent) object;
        // The null checks below skip binding, so without this clear a statement reused from an
        // earlier entity would keep that entity's dates. Cleared parameters bind as SQL NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds. A Date of 1500 ms is written as 1500, and A
            // or B rebuilds it with new Date(1500).
            stmt.bindLong(2, createdAt.getTime());
        }
 
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(3, updatedAt.getTime());
        }
        stmt.bindLong(4, entity.physicalActivityComponentId);
        stmt.bindLong(5, entity.physicalActivityGoalId);
    }

    public final ArrayList queryByGoalId(long goalId) {
        // The lock makes concurrent first callers build the cached query only once. The parameter
        // is filled outside the lock, on the object that c() returns.
        synchronized (this) {
            if (componentsQuery == null) {
                h_2 queryBuilder = new h_2<>(this);
                // The condition is created with a null value, and the real goal id is supplied on
                // each call through e at parameter index 0.
                queryBuilder.l(Properties.PhysicalActivityGoalId.eq(null));
                componentsQuery = queryBuilder.c();
            }
        }
        g_2<PhysicalActivityComponent> query = componentsQuery.c();
        query.e(0, goalId);
        return query.d();
    }

    // Attaches the DAO session to the entity.
    @Override
    public final void b(Object object) {
        ((PhysicalActivityComponent) object).daoSession = daoSession;
    }

    /**
     * Overridden with an empty body.
     */
    @Override
    public final void s() {}

}
