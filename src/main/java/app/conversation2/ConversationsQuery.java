/*
 * Loads a page of stored conversations ordered by the time of each conversation's newest message,
 * using a raw SQL self-join built with SQLiteQueryBuilder. It joins CONVERSATION to MESSAGE twice,
 * keeps only rows whose m1 message has no newer sibling, filters that newest message by optional
 * after and before dates, then groups, sorts newest first and limits. Each cursor row is read into
 * a ConversationEntity and attached to the DAO session, and the caller gets an ArrayList that is
 * empty when nothing matches.
 */
package app.conversation2;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import app.database.DateTimeUtils;

import co.torravel.mivemex.conversation.ConversationDao;
import conversation.ConversationEntity;
import co.torravel.mivemex.message.MessageDao;

import conversation.IdExtractor;
import conversation.SelectorFunction2;
import conversation.StringArrayFactory2;


import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.Property;
import android.database.sqlite.SQLiteDatabase;

public final class ConversationsQuery implements Callable {
    public final Integer limit;
    public final LocalDateTime beforeDate;
    public final LocalDateTime afterDate;
    public final ConversationRepository repository;

    /**
     * Any of limit, beforeDate and afterDate may be null, which drops the matching clause from the
     * query.
     */
    public ConversationsQuery(ConversationRepository conversationRepository, Integer num, LocalDateTime localDateTime, LocalDateTime localDateTime2) {
        this.repository = conversationRepository;
        this.limit = num;
        this.beforeDate = localDateTime;
        this.afterDate = localDateTime2;
    }

    @Override
    public final Object call() {
        ConversationDao conversationDao = repository.database.conversationDao;
        conversationDao.getClass();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The conversation's RemoteId column is matched against the message ConversationId column
        // in both joins.
        String remoteId = ConversationDao.Properties.RemoteId.columnName;
        String conversationId = MessageDao.Properties.ConversationId.columnName;
        String createdAt = MessageDao.Properties.CreatedAt.columnName;
        // m2 is a newer message of the same conversation; rows without one carry the latest message
        StringBuilder joinClause = new StringBuilder("CONVERSATION c\nJOIN MESSAGE m1 ON (c.").append(remoteId)
                .append(" = m1.").append(conversationId).append(")\nLEFT OUTER JOIN MESSAGE m2 ON (c.");
        joinClause.append(remoteId).append(" = m2.").append(conversationId).append(" AND (m1.");
        // The inner JOIN to m1 drops conversations that have no messages. The strict < in the m2
        // condition means two messages with the same CreatedAt are not newer than each other, so
        // both stay as candidates.
        queryBuilder.setTables(joinClause.append(createdAt).append(" < m2.").append(createdAt).append("))").toString());

        //Select
        String[] projection = (String[]) Stream.of(new Property[]{
                ConversationDao.Properties.RemoteId,
                ConversationDao.Properties.Subject,
                ConversationDao.Properties.ConversationCategory,
                ConversationDao.Properties.IsArchived,
                ConversationDao.Properties.IsSync,
                ConversationDao.Properties.IsTruncated,
                ConversationDao.Properties.IsRead,
                ConversationDao.Properties.PatientId,
                ConversationDao.Properties.ConversationType,
                ConversationDao.Properties.GroupableName,
                ConversationDao.Properties.GroupableId,
                ConversationDao.Properties.GroupableType,
                ConversationDao.Properties.CreatedAt,
                ConversationDao.Properties.UpdatedAt
        }).sorted(Comparator.comparingInt(new IdExtractor())).map(new SelectorFunction2(0)).toArray(new StringArrayFactory2());

        //Where
        StringBuilder selectionBuilder = new StringBuilder();
        // Placeholders are appended in the same order as their values, so when both dates are set
        // the after value binds to the first ? and the before value to the second.
        List<String> selectionArgs = new ArrayList<>(); // Array for selection arguments
        // Base filter
        selectionBuilder.append("m2." + MessageDao.Properties.RemoteId.columnName + " IS NULL ");
        // Date filters
        if (afterDate != null) {
            // Date bounds are exclusive, so a conversation whose newest message was created
            // exactly at afterDate is left out.
            selectionBuilder.append("AND m1." + MessageDao.Properties.CreatedAt.columnName + " > " + "? ");
            selectionArgs.add(String.valueOf(DateTimeUtils.formatLocalDateTime(afterDate)));
        }

        // With both dates set, only conversations whose newest message falls strictly between them
        // match; for example, after 10:00 and before 12:00 keeps 11:00 but not 12:00.
        if (beforeDate != null) {
            selectionBuilder.append("AND m1." + MessageDao.Properties.CreatedAt.columnName + " < " + "? ");
            selectionArgs.add(String.valueOf(DateTimeUtils.formatLocalDateTime(beforeDate)));
        }

        // Sorting by the newest message's time, descending, puts the most recently active
        // conversation first, so the limit keeps the most recent ones.
        String orderBy = "m1." + MessageDao.Properties.CreatedAt.columnName + " DESC ";
        //Group
        String groupBy = "c." + MessageDao.Properties.RemoteId.columnName + " ";

        // Where
        String selection = selectionBuilder.toString();
        String[] selectionArgsArray = selectionArgs.toArray(new String[0]); // Convert List to array

        // Limit
        String limit = this.limit != null ? String.valueOf(this.limit) : null;

        // Execute query
        Cursor cursor = queryBuilder.query(
                (SQLiteDatabase) repository.database.getDatabase().getRawDatabase(),
                projection,
                selection,
                selectionArgsArray,
                groupBy,
                null,
                orderBy,
                limit
        );

        // Entities are collected in cursor order, which follows the ORDER BY clause.
        final ArrayList conversations = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                // readEntity reads columns by position starting at offset 0, so the projection has
                // to be in the order it expects, which is why the properties are sorted with
                // IdExtractor before being turned into column names.
                ConversationEntity conversation = conversationDao.readEntity(cursor, 0);
                // A row read by hand is not attached: its messages are read through the session.
                conversationDao.attachEntity(conversation);
                conversations.add(conversation);
            }
        } finally {
            // Closing the cursor in finally releases it even when readEntity or attachEntity
            // throws.
            cursor.close();
        }
        return conversations;

    }
}
