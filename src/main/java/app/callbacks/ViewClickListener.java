package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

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

import com.google.android.material.textfield.x_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 0 to 4 select fixed branches. Any other value takes the password toggle, where owner must
 * be an x_2.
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
                Ah.b_2.q(viewModelScope, null, null, new ChallengesClickCoroutine(viewModel, null), 3);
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
                conversationUiState.onOpenConversation.c();
                return;
            }
            case 3: {
                ConsentFragment fragment = (ConsentFragment) owner;
                fragment.listener.onConsentClick(fragment.consentType);
                return;
            }
            case 4: {
                PatientMenuUiState.MenuRow.Entry entry = (PatientMenuUiState.MenuRow.Entry) owner;
                int i = PatientMenuAdapter.EntryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(entry, "$entry");
                entry.action.c();
                return;
            }
            default: {
                // toggles between hidden and visible password, keeping the cursor position
                x_2 delegate = (x_2) owner;
                EditText editText = delegate.f;
                // Without an edit text nothing toggles, and delegate.q() is skipped too.
                if (editText != null) {
                    // The selection end is captured before the transformation method changes so it
                    // can be put back afterwards.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.f;
                    TransformationMethod transformationMethod;
                    if (current != null) {
                        transformationMethod = current.getTransformationMethod();
                    } else {
                        transformationMethod = null;
                    }

                    boolean skipSelection = true;
                    // A PasswordTransformationMethod means the text is masked. Clearing it reveals
                    // the text; any other method is replaced by masking.
                    if (transformationMethod instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when there is no selection. Passing that to
                    // setSelection would throw, so negatives skip the restore.
                    if (selectionEnd >= 0 && selectionEnd >= 0) {
                        skipSelection = false;
                    }

                    if (!skipSelection) {
                        delegate.f.setSelection(selectionEnd);
                    }

                    delegate.q();
                }
                return;
            }
        }
    }
}
