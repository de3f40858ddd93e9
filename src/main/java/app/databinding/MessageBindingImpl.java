/*
 * Binds one conversation row and sends card clicks to the message's callbacks. The message's date,
 * title and subtitle fill three text views, and the view holder's conversation decides what
 * titleText shows. Bits in mDirtyFlags are 1 for message, 2 for item and 4 for the listener setup.
 * executeBindings computes the message texts only under mask 5 and the holder text only under mask
 * 6, and writes only those views. Both click handlers read message when the click happens, not
 * when the row was bound.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import co.torravel.mivemex.enums.SenderType;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.TextInputBindings;
import androidx.databinding.DataBindingComponent;
import app.mivemex.injection.ConversationItem;
import app.mivemex.injection.ConversationListAdapter;
import co.torravel.mivemex.R;
import app.android.LocalDateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.listener.ClickAdapter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public final class MessageBindingImpl extends MessageBinding implements ClickAdapter.ClickCallback {
    /**
     * avatar and divider are found by id and go to slots 5 and 6 of the 7-slot array; the card and
     * the four text views come from layout tags in slots 0 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final MaterialCardView cardView;
    /**
     * Handles long clicks through onLongClicked; mCallback forwards plain clicks to onClicked.
     */
    public final View.OnLongClickListener mCallback2;
    public final ClickAdapter mCallback;

    static {
        VIEW_IDS.put(R.id.avatar, 5);
        VIEW_IDS.put(R.id.divider, 6);
    }

    public MessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    private MessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ShapeableImageView) objArr[5], (View) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[2]);
        // All bits are set while construction runs; invalidateAll then leaves only bit 4, which
        // sits inside both masks, so the first pass computes every text and attaches both
        // listeners.
        this.mDirtyFlags = -1;
        this.senderText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        // Slot 0 is the card, the view that receives both click listeners.
        MaterialCardView materialCardView = (MaterialCardView) objArr[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        setRootTag(view);
        this.mCallback2 = this::onLongClicked;
        this.mCallback = new ClickAdapter(this);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 19 is the variable id for item and 4 for message; any other id returns false.
        if (variableId == 19) {
            setItem((ConversationListAdapter.ConversationViewHolder) variable);
            return true;
        }
        if (variableId == 4) {
            setMessage((ConversationItem) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setItem(ConversationListAdapter.ConversationViewHolder conversationViewHolder) {
        this.item = conversationViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClicked() {
        // With no message, or a message without an onClick, the click does nothing.
        ConversationItem conversationItem = this.message;
        if (conversationItem != null) {
            Function0<Unit> onClick = conversationItem.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    /** A long click runs the message's onLongClick; with no message it is not handled. */
    public final boolean onLongClicked(View view) {
        ConversationItem conversationItem = this.message;
        if (conversationItem == null) {
            return false;
        }
        conversationItem.getOnLongClick().invoke();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConversationItem conversationItem = this.message;
        ConversationListAdapter.ConversationViewHolder conversationViewHolder = this.item;
        String str3 = null;
        // Mask 5 is message bit 1 plus setup bit 4.
        long j = 5 & j2;
        String str;
        String str2;
        String timeString;
        if (j != 0) {
            LocalDateTime date;
            // With no message all three strings stay null, and the views are set from those nulls.
            if (conversationItem != null) {
                str = conversationItem.getSubtitle();
                date = conversationItem.getDate();
                str2 = conversationItem.getTitle();
            } else {
                str2 = null;
                str = null;
                date = null;
            }
            // The root's context is used to format older dates.
            Context context = getRoot().getContext();
            // Messages from today show only the time, older ones the date
            if (date == null) {
                timeString = null;
            } else if (LocalDate.now().equals(date.toLocalDate())) {
                LocalTime time = date.toLocalTime();
                timeString = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time);
            } else {
                timeString = LocalDateFormatter.formatRelativeDate(context, date.toLocalDate());
            }
        } else {
            str2 = null;
            str = null;
            timeString = null;
        }
        // Mask 6 is item bit 2 plus setup bit 4.
        long j3 = 6 & j2;
        // With no holder, str3 stays null and titleText is cleared.
        if (j3 != 0 && conversationViewHolder != null) {
            ConversationItem conversation = conversationViewHolder.getConversation();
            View view = conversationViewHolder.itemView;
            // A favorite conversation shows a file-sent label when a professional sent it and a
            // file-received label otherwise. Any other conversation shows its group name, which,
            // when a professional sent it, follows the view_word_you string and ": ", so group
            // Team gives that word followed by ": Team".
            if (conversation.isFavorite()) {
                str3 = conversationViewHolder.getConversation().getSenderType() == SenderType.PROFESSIONAL ? view.getResources().getString(R.string.card_conversation_message_file_sent) : view.getResources().getString(R.string.card_conversation_message_file_received);
            } else {
                String string = view.getResources().getString(R.string.view_word_you);
                if (conversationViewHolder.getConversation().getSenderType() == SenderType.PROFESSIONAL) {
                    ConversationItem professionalConversation = conversationViewHolder.getConversation();
                    str3 = new StringBuilder(string).append(": ").append(professionalConversation.getGroupName()).toString();
                } else {
                    str3 = conversationViewHolder.getConversation().getGroupName();
                }
            }
        }
        if (j != 0) {
            // senderText gets the time string, timeText the title and dateText the subtitle;
            // setTextIfChanged is given the value whether or not it is null.
            TextInputBindings.setTextIfChanged(this.senderText, timeString);
            TextInputBindings.setTextIfChanged(this.timeText, str2);
            TextInputBindings.setTextIfChanged(this.dateText, str);
        }
        if (j3 != 0) {
            TextInputBindings.setTextIfChanged(this.titleText, str3);
        }
        // Bit 4 is set only by invalidateAll, so both listeners are attached once per
        // invalidation.
        if ((j2 & 4) != 0) {
            this.cardView.setOnClickListener(this.mCallback);
            this.cardView.setOnLongClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; bit 4 lies inside masks 5 and 6, so
            // both text groups are recomputed anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so change notices never mark anything dirty.
        return false;
    }

    @Override
    public final void setMessage(ConversationItem conversationItem) {
        this.message = conversationItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
