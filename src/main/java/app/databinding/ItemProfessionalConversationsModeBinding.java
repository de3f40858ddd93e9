package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The professional conversations' filter row: one toggle group holding the inbox and the archived
 * buttons (layout item_professional_conversations_mode, whose root is the group).
 */
public final class ItemProfessionalConversationsModeBinding {
    public final MaterialButtonToggleGroup footer;

    public ItemProfessionalConversationsModeBinding(MaterialButtonToggleGroup footer) {
        this.footer = footer;
    }

    public View getRoot() {
        return footer;
    }

    public static ItemProfessionalConversationsModeBinding bind(View view) {
        return new ItemProfessionalConversationsModeBinding((MaterialButtonToggleGroup) view);
    }
}
