package app.adapters;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

/**
 * One class serves many listener interfaces. kind picks the branch, so target must match the type
 * that branch casts to. Here it is the professional conversation's pull-to-refresh (kind 4); the
 * other listeners merged into this class stand in ListenerDispatcherMergedCopies until their
 * builders join the build.
 */
public final class ListenerDispatcher implements
        SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 4:
                ProfessionalConversationActivity professionalConversationActivity = (ProfessionalConversationActivity) target;
                professionalConversationActivity.syncConversation();
                break;
        }
    }
}
