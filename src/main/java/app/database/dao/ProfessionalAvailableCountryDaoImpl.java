package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.ProfessionalAvailableCountryEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * DAO for professional_available_countries. The getAllTags and deleteAllTags names come from
 * TagDao2, but both act on this country table.
 */
public final class ProfessionalAvailableCountryDaoImpl implements TagDao2 {
    public final u2.u_2 database;
    public final u2.i_2<ProfessionalAvailableCountryEntity> insertionAdapter;
    public final DeleteAllCountriesQuery deleteQuery;

    public ProfessionalAvailableCountryDaoImpl(u2.u_2 database) {
        this.database = database;
        this.deleteQuery = new DeleteAllCountriesQuery(database);
        this.insertionAdapter =
                new u2.i_2<ProfessionalAvailableCountryEntity>(
                        new CountryInsertionAdapter(database),
                        new CountryUpdateAdapter(database));
    }

    @Override
    public final Object getAllTags(ai.d_2<? super List<ProfessionalAvailableCountryEntity>> continuation) {
        TreeMap<Integer, u2.y_2> sortedMap = u2.y_2.u;
        final u2.y_2 fmtSql = u2.y_2.a_2.a(0, "SELECT * FROM professional_available_countries");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                List<ProfessionalAvailableCountryEntity> result = null;
                Cursor cursorQuery = y2.b_2.b(database, fmtSql, false);
                try {
                    int idColumnIndex = y2.a_2.b(cursorQuery, "id");
                    int codeColumnIndex = y2.a_2.b(cursorQuery, "code");
                    result = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // id is read with getInt here, while the adapters bind it through T.
                        int id = cursorQuery.getInt(idColumnIndex);
                        String code = cursorQuery.getString(codeColumnIndex);
                        result.add(new ProfessionalAvailableCountryEntity(id, code));
                    }
                } finally {
                    cursorQuery.close();
                    fmtSql.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object deleteAllTags(ai.d_2<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                kotlin.Unit result = null;
                A2.f_2 statement = deleteQuery.a();
                try {
                    database.c();
                    try {
                        statement.y();
                        database.p();
                        result = kotlin.Unit.INSTANCE;
                        return result;
                    } finally {
                        database.k();
                    }
                } finally {
                    deleteQuery.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(Object[] entities, ai.d_2 continuation) {
        ProfessionalAvailableCountryEntity[] countries = (ProfessionalAvailableCountryEntity[]) entities;
        // Insert runs through InsertCountriesCallable with the whole array.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertCountriesCallable(this, countries), continuation);
    }
}
