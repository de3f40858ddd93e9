/*
 * Wraps eleven small deferred Function0 bodies in one class, chosen by kind, each reading a single
 * captured target. Most bodies null-check the target and then read a state value, launch a
 * refresh, return a DAO or navigation entry, build a state list, or run a click or retry action.
 * The constructor takes the target first and the kind second.
 */
package app.lambdas;

import Ai.v_2;
import androidx.compose.runtime.State;
import Xh.n_2;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import app.privavex.PrivaVexManagerImpl;
import app.ui.content.RatingScreen;
import app.webview.WebViewState;
import app.webview.navigation.NavigationEntry;
import auth.ui.state.SignUpNoneUiState;
import b0.q_2;
import co.torravel.mivemex.professional.view.ProfessionalProfileFragment;
import conversation.viewmodel.PatientConversationsViewModel;
import conversation.viewmodel.Refresh;
import kotlin.jvm.internal.Intrinsics;
import app.paging.E0_2;
import app.paging.j1_2;
import signup2.AccountViewModel;

import java.util.Collection;

public final class DeferredValues implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body c() runs.
    public final int kind;

    /**
     * Its runtime type depends on kind, and a mismatch fails with a ClassCastException inside
     * invoke.
     */
    public final Object target;

    public DeferredValues(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActivityMessageHandler handler = (ActivityMessageHandler) this.target;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                // && binds tighter than ||, so a true current state wins even when disabled; for
                // example enabled false, target true, current true gives true, and current false
                // gives false.
                return Boolean.valueOf(handler.enabled && ((Boolean) handler.targetState.getValue()).booleanValue() || ((Boolean) handler.currentState.getValue()).booleanValue());
            case 1:
                State progressAnimation$delegate = (State) this.target;
                Intrinsics.checkNotNullParameter(progressAnimation$delegate, "$progressAnimation$delegate");
                return Float.valueOf(((Number) progressAnimation$delegate.getValue()).floatValue());
            case 2:
                Object[] elements = (Object[]) this.target;
                Intrinsics.checkNotNullParameter(elements, "$elements");
                // Elements pass through n_2.Q as a Collection and are copied into a new q_2, so
                // each call returns a fresh list.
                Collection collection = (Collection) n_2.Q(elements);
                q_2 stateList = new q_2<>();
                stateList.addAll(collection);
                return stateList;
            case 3:
                PatientConversationsViewModel viewModel = (PatientConversationsViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The refresh runs in the view model's scope, and Unit is returned at once without
                // waiting for it.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Refresh(viewModel, null));
                return kotlin.Unit.INSTANCE;
            case 4:
                PrivaVexManagerImpl manager = (PrivaVexManagerImpl) this.target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Returns the DAO held by the manager's session each time it is called.
                return manager.daoSession.privaVexDao;
            case 5:
                ProfessionalProfileFragment fragment = (ProfessionalProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                v_2.q(fragment).s();
                return kotlin.Unit.INSTANCE;
            case 6:
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.target;
                float cornerRadius = RatingScreen.CornerRadius;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.paging.compose.a_2 searchResults = (androidx.paging.compose.a_2) this.target;
                Intrinsics.checkNotNullParameter(searchResults, "$searchResults");
                E0_2 pagingRetryState = searchResults.c;
                // getClass() here acts as a null check and throws when the paging state is null.
                pagingRetryState.getClass();
                j1_2 retryAction = pagingRetryState.c;
                // A missing retry action means nothing happens and Unit is still returned.
                if (retryAction != null) {
                    retryAction.a();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                // Same as kind 1 but reached through a Uc.i_2 target, again unwrapping the Number
                // as a float.
                State progress$delegate = (Uc.i_2) this.target;
                Intrinsics.checkNotNullParameter(progress$delegate, "$progress$delegate");
                return Float.valueOf(((Number) progress$delegate.getValue()).floatValue());
            case 9:
                // Unlike the other kinds, the target is used without the Intrinsics.checkNotNullParameter call.
                return (SignUpNoneUiState) ((AccountViewModel) this.target).uiState.getValue();
            default:
                WebViewState state = (WebViewState) this.target;
                Intrinsics.checkNotNullParameter(state, "$state");
                // Returns the most recent navigation entry, or null when the navigator list is
                // empty.
                return (NavigationEntry) CollectionsKt.lastOrNull(state.navigator);
        }
    }
}
