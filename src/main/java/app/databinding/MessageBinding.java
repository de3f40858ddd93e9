/*
 * Holds the avatar, divider and four text views of one conversation row, plus the row's two
 * variables: the message it shows and the view holder that owns it. The constructor only stores
 * the views; MessageBindingImpl finds them in the inflated tree and fills the text views from
 * message and item when it runs its bindings. inflate builds that subclass straight from the row
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;
import co.torravel.mivemex.R;
import app.mivemex.injection.ConversationItem;
import app.mivemex.injection.ConversationListAdapter;

public abstract class MessageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The row's view holder; its conversation and its itemView's resources supply the titleText
     * line.
     */
    public ConversationListAdapter.ConversationViewHolder item;
    /**
     * The row's data, which supplies three of the texts and the click and long-click actions.
     */
    public ConversationItem message;
    public final ShapeableImageView avatar;
    public final View divider;
    public final AppCompatTextView senderText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateText;

    static {
        DEFAULT_VALUE = 0;
    }

    public MessageBinding(Object obj, View view, ShapeableImageView shapeableImageView, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, 0);
        this.avatar = shapeableImageView;
        this.divider = view2;
        this.senderText = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.timeText = appCompatTextView3;
        this.dateText = appCompatTextView4;
    }

    public abstract void setItem(ConversationListAdapter.ConversationViewHolder conversationViewHolder);

    public abstract void setMessage(ConversationItem conversationItem);

    /**
     * The row is always inflated unattached and then added by hand, so parent must be non-null
     * when attachToParent is true.
     */
    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_professional_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MessageBindingImpl(null, root);
    }
}
