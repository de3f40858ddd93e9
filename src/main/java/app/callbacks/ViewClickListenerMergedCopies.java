package app.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.challenge.viewmodel.ChallengesClickCoroutine;
import app.challenge.viewmodel.ChallengesViewModel;
import app.conversation.injection.PatientConversationItemUiState;
import app.conversation.injection.PatientConversationsAdapter;

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * The branches that R8 had merged into ViewClickListener (kinds 0 and 2, and any kind other than
 * 0 to 3, where owner must be a PatientMenuUiState.MenuRow.Entry), moved here unchanged: nothing in
 * the program builds a ViewClickListener of these kinds (ConsentFragment builds kind 3, the
 * challenge modal and the appointment dispatch kind 1). Not in the build.
 */
final class ViewClickListenerMergedCopies {

    public final int kind;
    public final Object owner;

    ViewClickListenerMergedCopies(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ChallengesFragment fragment = (ChallengesFragment) owner;
                int i = ChallengesFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChallengesViewModel viewModel = fragment.getViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                // Launched in the view model scope, so the work is tied to the view model rather
                // than the fragment view.
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChallengesClickCoroutine(viewModel, null));
                return;
            }
            case 2: {
                // For kinds 2 and 4 the owner is a ui state object. The click only runs the action
                // it carries, so behaviour changes with the state that was bound.
                PatientConversationItemUiState conversationUiState = (PatientConversationItemUiState) owner;
                int i = PatientConversationsAdapter.ConversationViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(conversationUiState, "$conversationUiState");
                conversationUiState.getOnOpenConversation().invoke();
                return;
            }
            default: {
                PatientMenuUiState.MenuRow.Entry entry = (PatientMenuUiState.MenuRow.Entry) owner;
                int i = PatientMenuAdapter.EntryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(entry, "$entry");
                entry.getAction().invoke();
                return;
            }
        }
    }
}
