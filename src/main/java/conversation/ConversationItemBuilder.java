/*
 * Wraps a ConversationEntity for display and turns its stored messages into a flat item list.
 * buildItems queries the untruncated messages oldest first and converts each one into a
 * MessageFileView. Before the first message of each day it inserts a HeaderItem, labelled today,
 * yesterday, day and short month, or a medium date. getCategoryLabel builds a string resource name
 * from the category enum.
 */
package conversation;

import android.content.Context;
import android.text.format.DateFormat;

import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.message.view.HeaderItem;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.DaoException;

import items.BaseItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.message.model.Message;
import app.message.model.MessageFileView;

import org.joda.time.DateTime;

import app.shared.BaseRecord;

import app.android.ResourceStrings;
import co.torravel.mivemex.R;

public final class ConversationItemBuilder extends BaseItem {
    public ConversationEntity conversation;

    @Override
    public final void setRecord(final BaseRecord baseRecord) {
        // The record must be a ConversationEntity, or the cast throws ClassCastException.
        this.conversation = (ConversationEntity)baseRecord;
    }

    // Puts a day header in front of the first message of every day
    public final ArrayList buildItems() {
        // Holds HeaderItem and MessageFileView objects mixed together, in display order.
        final ArrayList list = new ArrayList();
        final ConversationEntity conversation = this.conversation;
        // links must already be set, for example by createBuilder; otherwise DaoException is
        // thrown.
        final MivemexDatabase database = conversation.links;
        if (database == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        final String conversationId = conversation.conversationId;
        final MessageDao messageDao = database.messageDao;
        final org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(messageDao);
        queryBuilder.where(MessageDao.Properties.ConversationId.eq(conversationId));
        // Truncated messages are left out. The query runs again on every call and does not use the
        // entity's cached messages.
        queryBuilder.where(MessageDao.Properties.IsTruncated.eq(Boolean.FALSE));
        queryBuilder.orderAsc(MessageDao.Properties.CreatedAt);
        String previousDay = null;
        for (final Message message : (ArrayList<Message>)queryBuilder.list()) {
            final MessageFileView fileView = message.createFileView(this.context);
            // Messages are grouped by their createdAt day in the default locale, the day that
            // orders them and that the header text below gives.
            final Date createdAt = fileView.message.createdAt;
            final Locale locale = Locale.getDefault();
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            final String day;
            if (createdAt != null) {
                day = simpleDateFormat.format(createdAt);
            }
            else {
                day = null;
            }
            // A message with null createdAt gets no header and leaves previousDay unchanged.
            // Consecutive messages on the same day share one header.
            if (day != null && !day.equals(previousDay)) {
                final Date time = fileView.message.createdAt;
                final Context context = fileView.context;
                final Locale locale2 = Locale.getDefault();
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", locale2);
                final DateTime now = DateTime.now();
                final DateTime minusDays = now.minusDays(1);
                final String header;
                if (time != null) {
                    final DateTime dateTime = new DateTime(time);
                    // Days are compared as yyyy-MM-dd strings. A message from the current day
                    // reads as today, one from the previous calendar day reads as yesterday, one
                    // from earlier this year reads as day and short month, and older ones use the
                    // context's medium date format.
                    if (simpleDateFormat2.format(now.toDate()).equals(simpleDateFormat2.format(time))) {
                        header = context.getResources().getString(R.string.view_date_today);
                    }
                    else if (simpleDateFormat2.format(minusDays.toDate()).equals(simpleDateFormat2.format(time))) {
                        header = context.getResources().getString(R.string.view_date_yesterday);
                    }
                    else if (dateTime.getYear() == now.getYear()) {
                        header = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(time);
                    }
                    else {
                        header = DateFormat.getMediumDateFormat(context).format(time);
                    }
                }
                else {
                    header = null;
                }
                list.add(new HeaderItem(header));
                previousDay = day;
            }
            list.add(fileView);
        }
        return list;
    }

    public final String getCategoryLabel() {
        final ConversationCategory category = this.conversation.category;
        final Context context = this.context;
        final StringBuilder sb = new StringBuilder("enum_");
        // Example: the class name ConversationCategory becomes conversation_category, so a
        // constant named SOME_VALUE gives the name enum_conversation_category_some_value. A null
        // category throws NullPointerException.
        sb.append(category.getClass().getSimpleName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase());
        sb.append("_");
        sb.append(category.name().toLowerCase());
        // Looks up a string resource by the name built above.
        return ResourceStrings.getStringByName(context, sb.toString());
    }

    public ConversationItemBuilder(final Context context, final BaseRecord baseRecord) {
        super(context, baseRecord);
    }
}
