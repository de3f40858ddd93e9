package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.ProfessionalExpertiseEntity;
import app.database.RoomTransactionHelper;
import coroutines.Continuation;
import androidx.room.util.CursorUtil;
import dbutil.DbUtil;
import app.state.PlaceholderAppender;
import sql.SqlBuilderUtil;
import tasks.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import tasks.RoomSqlQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for professional_expertises: a full read sorted by name, a lookup of codenames by id, and an
 * upsert through the insert and update adapters.
 */
public final class ProfessionalExpertiseDaoImpl implements TagNameDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter<ProfessionalExpertiseEntity> upsertAdapter;

    public ProfessionalExpertiseDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.upsertAdapter = new EntityUpsertAdapter<>(new InsertAdapter(roomDatabase), new UpdateAdapter(roomDatabase));
    }

    @Override
    public Object getAllTagNames(Continuation<? super List<ProfessionalExpertiseEntity>> continuation) {
        final ProfessionalExpertiseDaoImpl professionalExpertiseDaoImpl;
        final RoomSqlQuery roomSqlQueryAcquire = RoomSqlQuery.Companion.acquire(0, "SELECT * FROM professional_expertises ORDER BY name ASC");
        professionalExpertiseDaoImpl = this;
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return RoomTransactionHelper.performCancellableTransaction(professionalExpertiseDaoImpl.database, false, cancellationSignal, new Callable<List<ProfessionalExpertiseEntity>>() {
            @Override
            public List<ProfessionalExpertiseEntity> call() {
                Cursor cursorQuery = DbUtil.query(ProfessionalExpertiseDaoImpl.this.database, roomSqlQueryAcquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "codename");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "category");
                    // getCount only sizes the list. An empty table returns an empty list, never
                    // null.
                    ArrayList<ProfessionalExpertiseEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // codename and name are read without a null check, while category maps
                        // NULL to null.
                        arrayList.add(new ProfessionalExpertiseEntity(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSqlQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTagNamesByIds(List<Integer> list, Continuation<? super List<String>> continuation) {
        final ProfessionalExpertiseDaoImpl professionalExpertiseDaoImpl;
        StringBuilder sbCreateBuilder = SqlBuilderUtil.createBuilder("SELECT codename FROM professional_expertises WHERE id IN (");
        int size = list.size();
        // One placeholder per id, bound from index 1: ids [4, 7] bind 1→4 and 2→7.
        PlaceholderAppender.appendPlaceholders(size, sbCreateBuilder);
        sbCreateBuilder.append(")");
        String string = sbCreateBuilder.toString();
        final RoomSqlQuery roomSqlQueryAcquire = RoomSqlQuery.Companion.acquire(size, string);
        professionalExpertiseDaoImpl = this;
        int i = 1;
        for (Integer num : list) {
            // Elements must be non-null; intValue on a null element throws NullPointerException.
            roomSqlQueryAcquire.bindLong(i, num.intValue());
            i++;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return RoomTransactionHelper.performCancellableTransaction(professionalExpertiseDaoImpl.database, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursorQuery = DbUtil.query(ProfessionalExpertiseDaoImpl.this.database, roomSqlQueryAcquire, false);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSqlQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsert(Object[] objArr, Continuation continuation) {
        ProfessionalExpertiseEntity[] professionalExpertiseEntityArr = (ProfessionalExpertiseEntity[]) objArr;
        return RoomTransactionHelper.performTransaction(this.database, new EntityArrayUpsertCallable(this, professionalExpertiseEntityArr), continuation);
    }

}
