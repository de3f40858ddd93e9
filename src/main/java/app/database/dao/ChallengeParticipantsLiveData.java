/*
 * Paging source over the challenge_participants query built in
 * ChallengeParticipantDao.getByChallengeId, turning each page's cursor into
 * ChallengeParticipantWithParticipant items. convertRows reads the page rows and asks the dao to
 * fill one map of participant ids. It then pairs each row with its participant, keeping the
 * query's position order.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;

import app.data.entity.ChallengeParticipantEntity;
import app.data.entity.ChallengeParticipantWithParticipant;
import app.data.entity.ParticipantEntity;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

public final class ChallengeParticipantsLiveData extends LimitOffsetPagingSource<ChallengeParticipantWithParticipant> {
    public final ChallengeParticipantDao dao;

    public ChallengeParticipantsLiveData(ChallengeParticipantDao dao, RoomSQLiteQuery query, RoomDatabase database, String... tableNames) {
        super(query, database, tableNames);
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // These lookups throw if the page's cursor lacks any of the four columns, unlike
        // fillParticipantDetails, which returns quietly without an id column.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "participant_id");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "goal_progress");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        // Read the rows and collect the participant ids in one pass (the paging cursor only moves
        // forward), then load all participants at once.
        LongSparseArray<ParticipantEntity> participants = new LongSparseArray<>();
        ArrayList<ChallengeParticipantEntity> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(new ChallengeParticipantEntity(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4)));
            // Keys are unique in the map, so a participant appearing on several rows is loaded
            // once; the null value marks it as not yet loaded.
            participants.put(cursor.getLong(columnIndexOrThrow2), null);
        }
        this.dao.fillParticipantDetails(participants);
        ArrayList arrayList = new ArrayList(rows.size());
        for (ChallengeParticipantEntity row : rows) {
            // The participant is null when no PARTICIPANTS row matched.
            arrayList.add(new ChallengeParticipantWithParticipant(row, participants.get(row.getParticipantId())));
        }
        return arrayList;
    }
}
