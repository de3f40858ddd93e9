package app.callbacks;

import android.app.Activity;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One class serves many callback interfaces; each method casts owner to one fixed type, so the
 * owner must match the interface this instance is registered under. Here it is the professional
 * conversation's leave dialog; the other callbacks merged into this class stand in
 * MultiCallbackMergedCopies until their builders join the build.
 */
public final class MultiCallback implements MaterialDialog.SingleButtonCallback {

    public final int kind;
    public final Object owner;

    public MultiCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        // The dialog and action arguments are not read, so any action routed here finishes the
        // activity.
        Activity activity = (ProfessionalConversationActivity) owner;
        String instanceId = ProfessionalConversationActivity.instanceId;
        activity.finish();
    }
}
