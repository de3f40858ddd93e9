package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.challenge.viewmodel.ChallengesClickCoroutine;
import app.challenge.viewmodel.ChallengesViewModel;
import app.conversation.injection.PatientConversationItemUiState;
import app.conversation.injection.PatientConversationsAdapter;
import app.consent2.ConsentFragment;
import app.ui2.BaseFragment;

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 0 to 3 select fixed branches. Any other value takes the patient menu entry's action, where
 * owner must be a PatientMenuUiState.MenuRow.Entry.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ViewClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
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
            case 1: {
                BaseFragment fragment = (BaseFragment) owner;
                int i = BaseFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package scheme with this app's own package name points the details screen at
                // this app.
                fragment.startActivity(intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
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
            case 3: {
                ConsentFragment fragment = (ConsentFragment) owner;
                fragment.listener.onDecline(fragment.consentType);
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
