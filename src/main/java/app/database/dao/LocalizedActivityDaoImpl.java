package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.LocalizedPhysicalActivityEntity;
import app.data.entity.LocalizedPhysicalActivityWithPhysicalActivity;
import app.data.entity.PhysicalActivityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Reads localized activity names joined to physical_activities; PHYSICAL_ACTIVITIES and
 * physical_activities name the same table because SQLite table names are case-insensitive.
 */
public final class LocalizedActivityDaoImpl implements LocalizedActivityDao {
    public final u2.u_2 database;
    public final u2.i_2<LocalizedPhysicalActivityEntity> upsertionAdapter;

    public LocalizedActivityDaoImpl(u2.u_2 database) {
        this.database = database;
        upsertionAdapter = new u2.i_2<>(new LocalizedActivityInsertAdapter(database), new LocalizedActivityUpdateAdapter(database));
    }

    /**
     * Returns rows whose name contains txt anywhere, limited to searchable activities and sorted
     * by name.
     */
    @Override
    public final Object searchByName(String physicalActivityCode, String txt, ai.d_2<? super List<LocalizedPhysicalActivityWithPhysicalActivity>> $completion) {
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        // The argument count of 2 must match the two placeholders in the SQL.
        u2.y_2 statement = u2.y_2.a_2.a(2,
                "\n        SELECT lpa.*\n        FROM localized_physical_activities lpa\n        INNER JOIN physical_activities pa ON  lpa.physical_activity_id = pa.id\n        WHERE pa.is_searchable = 1 AND lpa.code = ? AND lpa.name LIKE '%' || ? || '%'\n        ORDER BY lpa.name ASC\n        ");
        // Bind positions are 1-based, and the first one is compared with lpa.code.
        statement.t(1, physicalActivityCode);
        statement.t(2, txt);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                u2.y_2 query = statement;
                LocalizedActivityDaoImpl dao = LocalizedActivityDaoImpl.this;
                u2.u_2 db = dao.database;
                db.c();
                ArrayList list;
                try {
                    Cursor cursor = y2.b_2.b(db, query, true);
                    try {
                        int idIndex = y2.a_2.b(cursor, "physical_activity_id");
                        int codeIndex = y2.a_2.b(cursor, "code");
                        int nameIndex = y2.a_2.b(cursor, "name");
                        r.q_2<PhysicalActivityEntity> activities = new r.q_2<>();
                        // The first pass only collects the physical_activity_id of every row, so
                        // all related activities can be loaded with one batched query instead of
                        // one query per row.
                        while (cursor.moveToNext()) {
                            activities.l(cursor.getLong(idIndex), null);
                        }
                        // The first loop leaves the cursor past the last row; without rewinding to
                        // -1, the second loop would add nothing.
                        cursor.moveToPosition(-1);
                        dao.fetchPhysicalActivities(activities);
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long physicalActivityId = cursor.getLong(idIndex);
                            String code = cursor.getString(codeIndex);
                            String name = cursor.getString(nameIndex);
                            LocalizedPhysicalActivityEntity entity = new LocalizedPhysicalActivityEntity(physicalActivityId, code, name);
                            // The activity is looked up by the same id column read above.
                            PhysicalActivityEntity activity = activities.f(cursor.getLong(idIndex));
                            list.add(new LocalizedPhysicalActivityWithPhysicalActivity(entity, activity));
                        }
                        // Reached only when every row was read without an exception.
                        db.p();
                    } finally {
                        // Runs on success and on failure, so the cursor is closed and the
                        // statement released either way.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    // Runs even if opening or reading the cursor throws.
                    db.k();
                }
                return list;
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, signal, callable, $completion);
    }

    /**
     * Returns null when no row matches or the stored name is NULL; LIMIT 1 keeps one row when
     * several match.
     */
    @Override
    public final Object getValue(String physicalActivityCode, String localeCode, ai.d_2<? super String> $completion) {
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        u2.y_2 statement = u2.y_2.a_2.a(2,
                "\n        SELECT lpa.name\n        FROM localized_physical_activities lpa\n        INNER JOIN physical_activities pa ON lpa.physical_activity_id = pa.id\n        WHERE pa.code = ? AND lpa.code = ?\n        LIMIT 1\n        ");
        statement.t(1, physicalActivityCode);
        statement.t(2, localeCode);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                u2.u_2 db = LocalizedActivityDaoImpl.this.database;
                u2.y_2 query = statement;
                Cursor cursor = y2.b_2.b(db, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    /**
     * Builds a variable-length IN list, so the SQL text depends on how many codes are passed.
     */
    @Override
    public final Object searchInFields(String localeCode, String[] codes, ai.d_2<? super List<LocalizedPhysicalActivityWithPhysicalActivity>> $completion) {
        StringBuilder builder = K.u_2.e("\n        SELECT lpa.*\n        FROM localized_physical_activities lpa\n        INNER JOIN physical_activities pa ON  lpa.physical_activity_id = pa.id\n        WHERE lpa.code = ? AND pa.code IN (");
        int length = codes.length;
        a0.l_2.h(length, builder);
        String sql = R.m_2.f(builder.append(")    ").append("\n").append("        ORDER BY name ASC"), "\n", "        ");
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        // One argument for the locale code plus one per code: with 3 codes the statement takes 4
        // arguments, the codes at positions 2 to 4.
        u2.y_2 statement = u2.y_2.a_2.a(length + 1, sql);
        statement.t(1, localeCode);
        // Codes start at position 2 because position 1 holds the locale code.
        int index = 2;
        for (String code : codes) {
            statement.t(index, code);
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                u2.y_2 query = statement;
                LocalizedActivityDaoImpl dao = LocalizedActivityDaoImpl.this;
                u2.u_2 db = dao.database;
                db.c();
                ArrayList list;
                try {
                    Cursor cursor = y2.b_2.b(db, query, true);
                    try {
                        int idIndex = y2.a_2.b(cursor, "physical_activity_id");
                        int codeIndex = y2.a_2.b(cursor, "code");
                        int nameIndex = y2.a_2.b(cursor, "name");
                        r.q_2<PhysicalActivityEntity> activities = new r.q_2<>();
                        while (cursor.moveToNext()) {
                            activities.l(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.fetchPhysicalActivities(activities);
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long physicalActivityId = cursor.getLong(idIndex);
                            String code = cursor.getString(codeIndex);
                            String name = cursor.getString(nameIndex);
                            LocalizedPhysicalActivityEntity entity = new LocalizedPhysicalActivityEntity(physicalActivityId, code, name);
                            PhysicalActivityEntity activity = activities.f(cursor.getLong(idIndex));
                            list.add(new LocalizedPhysicalActivityWithPhysicalActivity(entity, activity));
                        }
                        db.p();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    db.k();
                }
                return list;
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, signal, callable, $completion);
    }

    // Fills the map with the physical activities for its keys; large maps are loaded in chunks.
    public final void fetchPhysicalActivities(r.q_2<PhysicalActivityEntity> activities) {
        if (activities.j()) {
            return;
        }
        // SQLite's long-standing default limit is 999 bound parameters per statement, so larger
        // sets go through the fetcher instead of one IN list.
        if (activities.n() > 999) {
            C0.U_2.n(activities, false, new PhysicalActivityRelationFetcher(this, 0));
            return;
        }
        StringBuilder builder = K.u_2.e("SELECT `id`,`code`,`name`,`met`,`is_distance_activity`,`is_searchable` FROM `PHYSICAL_ACTIVITIES` WHERE `id` IN (");
        int argCount = G.W0_2.c(activities, builder, ")");
        String sql = builder.toString();
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        u2.y_2 statement = u2.y_2.a_2.a(argCount, sql);
        int argIndex = 1;
        for (int i = 0; i < activities.n(); i++) {
            argIndex = If.d_2.a(activities, i, statement, argIndex, argIndex, 1);
        }
        Cursor cursor = y2.b_2.b(database, statement, false);
        try {
            int idIndex = y2.a_2.a(cursor, "id");
            // A -1 column index leaves the map as it was, holding null values.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idIndex);
                if (activities.e(key)) {
                    // Columns are read by position, so these indices must follow the order of the
                    // SELECT list above.
                    long id = cursor.getLong(0);
                    String code = cursor.getString(1);
                    String name = cursor.getString(2);
                    float met = cursor.getFloat(3);
                    // Booleans are stored as integers; any nonzero value counts as true.
                    boolean isDistanceActivity = cursor.getInt(4) != 0;
                    boolean isSearchable = cursor.getInt(5) != 0;
                    activities.l(key, new PhysicalActivityEntity(id, code, name, met, isDistanceActivity, isSearchable));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insert(Object[] entities, ai.d_2 $completion) {
        // The cast throws ClassCastException if the array's runtime type is not
        // LocalizedPhysicalActivityEntity[].
        LocalizedPhysicalActivityEntity[] activities = (LocalizedPhysicalActivityEntity[]) entities;
        LocalizedActivityUpsertCallable callable = new LocalizedActivityUpsertCallable(this, activities);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }
}
