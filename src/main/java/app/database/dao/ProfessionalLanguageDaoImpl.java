package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.ProfessionalAvailableLanguageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Professional languages keyed by id. Upsert updates by id when the row exists.
 */
public final class ProfessionalLanguageDaoImpl implements ProfessionalLanguageDao {
    public final u2.u_2 database;
    public final u2.i_2<ProfessionalAvailableLanguageEntity> upsertionAdapter;

    public ProfessionalLanguageDaoImpl(final u2.u_2 database) {
        this.database = database;
        this.upsertionAdapter = new u2.i_2<>(new ProfessionalLanguageInsertAdapter(database), new ProfessionalLanguageUpdateAdapter(database));
    }

    @Override
    public final Object existsById(int i10, ai.d_2<? super Boolean> continuation) {
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        // COUNT(*) > 0 always yields one row holding 0 or 1. The moveToFirst check only guards
        // against an empty cursor.
        final u2.y_2 roomSQLiteQueryAcquire = u2.y_2.a_2.a(1, "SELECT COUNT(*) > 0 FROM professional_available_languages WHERE id = ?");
        roomSQLiteQueryAcquire.T(1, i10);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                boolean z = false;
                Cursor cursorQuery = y2.b_2.b(ProfessionalLanguageDaoImpl.this.database, roomSQLiteQueryAcquire, false);
                try {
                    if (!cursorQuery.moveToFirst()) {
                        return Boolean.FALSE;
                    }
                    if (cursorQuery.getInt(0) != 0) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getNamesByIds(List<Integer> list, ai.d_2<? super List<String>> continuation) {
        StringBuilder sb2 = K.u_2.e("SELECT codename FROM professional_available_languages WHERE id IN (");
        int size = list.size();
        a0.l_2.h(size, sb2);
        sb2.append(")");
        String string2 = sb2.toString();
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        final u2.y_2 roomSQLiteQueryAcquire = u2.y_2.a_2.a(size, string2);
        int i10 = 1;
        for (Integer num : list) {
            roomSQLiteQueryAcquire.T(i10, num.intValue());
            i10++;
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<String>> callable = new Callable<List<String>>() {
            @Override
            public final List<String> call() {
                Cursor cursorQuery = y2.b_2.b(ProfessionalLanguageDaoImpl.this.database, roomSQLiteQueryAcquire, false);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getAll(ai.d_2<? super List<ProfessionalAvailableLanguageEntity>> continuation) {
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        // No bind arguments. Sorted by translated_name ascending.
        final u2.y_2 roomSQLiteQueryAcquire = u2.y_2.a_2.a(0, "SELECT * FROM professional_available_languages ORDER BY translated_name ASC");
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<ProfessionalAvailableLanguageEntity>> callable = new Callable<List<ProfessionalAvailableLanguageEntity>>() {
            @Override
            public final List<ProfessionalAvailableLanguageEntity> call() {
                Cursor cursorQuery = y2.b_2.b(ProfessionalLanguageDaoImpl.this.database, roomSQLiteQueryAcquire, false);
                try {
                    int columnIndexOrThrow = y2.a_2.b(cursorQuery, "id");
                    int columnIndexOrThrow2 = y2.a_2.b(cursorQuery, "translated_name");
                    int columnIndexOrThrow3 = y2.a_2.b(cursorQuery, "codename");
                    int columnIndexOrThrow4 = y2.a_2.b(cursorQuery, "language_code");
                    ArrayList<ProfessionalAvailableLanguageEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        int i10 = cursorQuery.getInt(columnIndexOrThrow);
                        // translated_name and codename are read without a null check.
                        // language_code is the only nullable column.
                        String string2 = cursorQuery.getString(columnIndexOrThrow2);
                        String string3 = cursorQuery.getString(columnIndexOrThrow3);
                        String string4 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                        arrayList.add(new ProfessionalAvailableLanguageEntity(i10, string2, string3, string4));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object upsert(Object[] objArr, ai.d_2 continuation) {
        ProfessionalAvailableLanguageEntity[] languages = (ProfessionalAvailableLanguageEntity[]) objArr;
        UpsertLanguagesCallable callable = new UpsertLanguagesCallable(this, languages);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
