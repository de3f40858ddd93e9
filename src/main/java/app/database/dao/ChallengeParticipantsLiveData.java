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

/**
 * Paging source that turns challenge_participants rows into entries carrying their participant
 * details.
 */
public final class ChallengeParticipantsLiveData extends LimitOffsetPagingSource<ChallengeParticipantWithParticipant> {
    public final ChallengeParticipantDao dao;

    public ChallengeParticipantsLiveData(ChallengeParticipantDao dao, RoomSQLiteQuery query, RoomDatabase database, String... tableNames) {
        super(query, database, tableNames);
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "participant_id");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "goal_progress");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        // Collect the participant ids first, then load all participants in one pass
        LongSparseArray<ParticipantEntity> participants = new LongSparseArray<>();
        while (cursor.moveToNext()) {
            // Map keys remove duplicate ids. Null values mark participants that are not loaded
            // yet.
            participants.put(cursor.getLong(columnIndexOrThrow2), null);
        }
        // Moves back before the first row so the second loop visits every row again.
        cursor.moveToPosition(-1);
        this.dao.fillParticipantDetails(participants);
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // The participant is null when no PARTICIPANTS row matched.
            arrayList.add(new ChallengeParticipantWithParticipant(new ChallengeParticipantEntity(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4)), participants.get(cursor.getLong(columnIndexOrThrow2))));
        }
        return arrayList;
    }
}
