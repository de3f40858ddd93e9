/*
 * Runs a raw SQLite query that lists stored conversations ordered by the time of their newest
 * message, newest first, and turns each row back into an attached ConversationEntity. The
 * constructor supplies the filters: the archived flag value, an optional time window on the newest
 * message and an optional row limit. Column names come from the greenDAO Property objects of the
 * conversation, patient, patient-conversation and message DAOs, so the SQL follows the generated
 * schema. The query is built and run inside call, on whichever thread invokes it.
 */
package app.conversation2;

import conversation.ConversationEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import app.database.DateTimeUtils;
import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.conversationpatient.data.local.PatientConversationDao;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.patient.data.local.PatientDao;
import conversation.ConversationIdExtractor;
import conversation.SelectorFunction;
import conversation.StringArrayFactory;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class ConversationQuery implements Callable {
    public final Integer limit;
    public final LocalDateTime before;
    public final boolean unreadOnly;
    public final LocalDateTime after;
    public final ConversationRepository owner;

    /**
     * after and before are exclusive bounds on the newest message's time, and limit may be null; a
     * null value adds no condition.
     */
    public ConversationQuery(ConversationRepository receiver, boolean unreadOnly, Integer limit, LocalDateTime before, LocalDateTime after) {
        this.owner = receiver;
        this.unreadOnly = unreadOnly;
        this.limit = limit;
        this.before = before;
        this.after = after;
    }

    @Override
    public Object call() {
        ConversationDao dao = owner.database.conversationDao;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        Locale rootLocale = Locale.ROOT;
        org.greenrobot.greendao.Property columnProperty = ConversationDao.Properties.PatientId;
        String columnPatientId = columnProperty.columnName;
        org.greenrobot.greendao.Property columnProperty2 = /* patient */ PatientDao.Properties.Id;
        String columnPatientIdP = columnProperty2.columnName;
        org.greenrobot.greendao.Property columnProperty3 = /* conv2patient */ PatientConversationDao.Properties.PatientId;
        String columnConvPatientId = columnProperty3.columnName;
        org.greenrobot.greendao.Property columnProperty4 = ConversationDao.Properties.RemoteId;
        String columnConvId = columnProperty4.columnName;
        org.greenrobot.greendao.Property columnProperty5 = MessageDao.Properties.ConversationId;
        String columnMsgConvId = columnProperty5.columnName;
        org.greenrobot.greendao.Property columnProperty6 = MessageDao.Properties.CreatedAt;
        String columnCreatedAt = columnProperty6.columnName;
        // m2 matches any later message in the same conversation. With the m2 IS NULL condition,
        // only the m1 row with no later message remains. The inner join on m1 drops conversations
        // that have no messages. Two messages sharing the newest CreatedAt are ordered by rowid,
        // so only one row remains for that conversation.
        String tables = "CONVERSATION c\nLEFT OUTER JOIN PATIENT p ON (c." + columnPatientId + " = p." + columnPatientIdP + ")\nLEFT OUTER JOIN PATIENT_CONVERSATION pc ON (c." + columnPatientId + " = pc." + columnConvPatientId + ")\nJOIN MESSAGE m1 ON (c." + columnConvId + " = m1." + columnMsgConvId + ")\nLEFT OUTER JOIN MESSAGE m2 ON (c." + columnConvId + " = m2." + columnMsgConvId + " AND (m1." + columnCreatedAt + " < m2." + columnCreatedAt + " OR (m1." + columnCreatedAt + " = m2." + columnCreatedAt + " AND m1.rowid < m2.rowid)))";
        builder.setTables(tables);
        org.greenrobot.greendao.Property columnProperty7 = ConversationDao.Properties.IsArchived;
        // The selected columns are sorted by the value ConversationIdExtractor gives each property
        // and then turned into names by SelectorFunction kind 0; readEntity reads the cursor by
        // position starting at 0, so this order must match the column order the conversation DAO
        // reads.
        String[] columns = (String[]) Stream.of(new org.greenrobot.greendao.Property[]{columnProperty4, ConversationDao.Properties.Subject, ConversationDao.Properties.ConversationCategory, columnProperty7, ConversationDao.Properties.IsSync, ConversationDao.Properties.IsTruncated, ConversationDao.Properties.IsRead, columnProperty, ConversationDao.Properties.ConversationType, ConversationDao.Properties.GroupableName, ConversationDao.Properties.GroupableId, ConversationDao.Properties.GroupableType, ConversationDao.Properties.CreatedAt, ConversationDao.Properties.UpdatedAt}).sorted(Comparator.comparingInt(new ConversationIdExtractor())).map(new SelectorFunction(0)).toArray(new StringArrayFactory());
        StringBuilder whereBuilder = new StringBuilder();
        ArrayList whereArgs = new ArrayList();
        // IsArchived is compared with "1" when unreadOnly is true and with "0" otherwise, and the
        // value is passed as a bound argument.
        String archivedArg = this.unreadOnly ? "1" : "0";
        whereBuilder.append("c." + columnProperty7.columnName + " = ? ");
        whereArgs.add(archivedArg);
        whereBuilder.append("AND m2." + MessageDao.Properties.RemoteId.columnName + " IS NULL ");
        // A conversation passes when it has no patient id, or when that id is found in PATIENT or
        // in PATIENT_CONVERSATION; a patient id found in neither table drops the row.
        whereBuilder.append("AND (c." + columnProperty.columnName + " IS NULL OR p." + columnProperty2.columnName + " IS NOT NULL OR pc." + columnProperty3.columnName + " IS NOT NULL)");
        // Bounds are bound as strings of DateTimeUtils.toTimestamp and compared with m1's
        // CreatedAt; for example, an after of noon keeps only conversations whose newest message
        // is later than noon.
        if (this.after != null) {
            whereBuilder.append("AND m1." + columnCreatedAt + " > ? ");
            whereArgs.add(String.valueOf(DateTimeUtils.toTimestamp(this.after)));
        }
        if (this.before != null) {
            whereBuilder.append("AND m1." + columnCreatedAt + " < ? ");
            whereArgs.add(String.valueOf(DateTimeUtils.toTimestamp(this.before)));
        }
        // Descending order on m1's CreatedAt puts the most recently active conversation first, and
        // SQLite applies the limit after this ordering.
        String sortOrder = "m1." + columnCreatedAt + " DESC ";
        String selection = whereBuilder.toString();
        String[] selectionArgs = (String[]) whereArgs.toArray(new String[0]);
        String limitStr = this.limit != null ? String.valueOf(this.limit) : null;
        // The query runs on the raw SQLite database behind the greenDAO session, with no GROUP BY
        // or HAVING clause.
        Cursor cursor = builder.query((SQLiteDatabase) owner.database.getDatabase().getRawDatabase(), columns, selection, selectionArgs, null, null, sortOrder, limitStr);
        // Every row is read as a conversation, and the cursor is closed after the last one.
        ArrayList conversations = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                ConversationEntity conversation = dao.readEntity(cursor, 0);
                // A row read by hand is not attached: its messages are read through the session.
                dao.attachEntity(conversation);
                conversations.add(conversation);
            }
        } finally {
            cursor.close();
        }
        return conversations;
    }
}
