/*
 * One Function0 class stands in for thirteen no-argument lambdas. lambdaId selects the case in
 * invoke, and this$0 holds the single captured object, which each case casts to the type it
 * expects. Cases 0, 3 to 7 and 11 return a built or fetched value; the rest perform a side effect
 * and return Unit. A captured object whose type does not match its id makes the cast throw
 * ClassCastException.
 */
package app.di;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import analytics.dao.DispatchFunction;
import analytics.events.PatientMenuEvents;

import app.callbacks.ActionClickListener;

import app.database2.MivemexDatabase;

import app.privavex.PrivaVexManagerImpl;

import app.fragment.hilt.PatientsFragment;

import app.lambdas.VisibilityState;

import app.patientmenu.MenuItemType;

import app.webview.WebViewNavigator;
import app.webview.WebViewRedirect;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.privavex.ui.UpdatePrivaVexMealFragment;
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import datepicker.ui.ResolvePrivaVexContinuation;

import food.manager.FoodManagerImpl;

import photo.FragmentPhotoPicker;

import provider.MivemexDatabaseProvider;

public final class ProviderLambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ Object this$0;

    @Override
    public final Object invoke() {
        int stable;
        switch (this.lambdaId) {
            // Builds a new configuration object on each call from a fresh builder, after adding
            // the application's workerFactory to the list field of a new M2.e_2 and storing that
            // object in the builder.
            case 0:
                Application application = (Application) this.this$0;
                stable = Application.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "this$0");
                androidx.work.a_2.a_3 builder = new androidx.work.a_2.a_3();
                M2.e_2 delegatingWorkerFactory = new M2.e_2();
                Y1.a_2 workerFactory = application.workerFactory;
                // A null workerFactory means the property was never assigned, so Kotlin's
                // uninitialized-property exception is thrown; the throw null after it is never
                // reached.
                if (workerFactory != null) {
                    delegatingWorkerFactory.b.add(workerFactory);
                    builder.a = delegatingWorkerFactory;
                    return new androidx.work.a_2(builder);
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
                throw null;
            // Hides the element by setting the captured VisibilityState's visible state to false.
            case 1:
                VisibilityState visibilityState = (VisibilityState) this.this$0;
                float size = ResolvePrivaVexContinuation.size;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityState, "$state");
                visibilityState.visible.setValue(false);
                return kotlin.Unit.INSTANCE;
            // Shows a snackbar asking for camera permission, with an open action whose click
            // listener is built from this activity.
            case 2:
                PatientConversationActivity patientConversationActivity = (PatientConversationActivity) this.this$0;
                String tag = PatientConversationActivity.TAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientConversationActivity, "this$0");
                patientConversationActivity.showSnackbar(R.string.dialog_camera_permission_needed, R.string.view_word_open, new ActionClickListener(patientConversationActivity, 6));
                return kotlin.Unit.INSTANCE;
            // Returns the DAO held by the manager's daoSession; daoSession must already be set, or
            // the field access throws NullPointerException.
            case 3:
                FoodManagerImpl foodManagerImpl = (FoodManagerImpl) this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(foodManagerImpl, "this$0");
                return foodManagerImpl.daoSession.ixneNoDao;
            // Same pattern as case 3, returning a different DAO from the PrivaVex manager's
            // daoSession.
            case 4:
                PrivaVexManagerImpl privaVexManagerImpl = (PrivaVexManagerImpl) this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privaVexManagerImpl, "this$0");
                return privaVexManagerImpl.daoSession.zalriMexDao;
            // Creates a new FragmentPhotoPicker for the fragment on every call, using the cache
            // name food_diary_meal_image_cache and two dispatch callbacks from different packages.
            case 5:
                UpdatePrivaVexMealFragment updatePrivaVexMealFragment = (UpdatePrivaVexMealFragment) this.this$0;
                stable = UpdatePrivaVexMealFragment.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePrivaVexMealFragment, "this$0");
                return new FragmentPhotoPicker(updatePrivaVexMealFragment, R.string.activity_conversation_image_chooser, "food_diary_meal_image_cache", new DispatchFunction(updatePrivaVexMealFragment, 6), new app.appointment.manager.DispatchFunction(updatePrivaVexMealFragment, 3));
            // Passes the captured application context and the preferences name
            // mivemex.messaging.preferences to A.N_2.A and returns what it gives back.
            case 6:
                Context context = (Context) this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$appContext");
                return A.N_2.A(context, "mivemex.messaging.preferences");
            // Reads the Compose State on every call, so the shareInvitationEvent of the latest
            // FamilyInviteUiState is returned.
            case 7:
                return ((FamilyInviteUiState) ((androidx.compose.runtime.State) this.this$0).getValue()).shareInvitationEvent;
            // Tracking the click and sending the MEASUREMENTS event happen before the selected
            // menu item in the UI state changes.
            case 8:
                PatientMenuViewModel patientMenuViewModel = (PatientMenuViewModel) this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientMenuViewModel, "this$0");
                patientMenuViewModel.trackMenuItemClick("measurements");
                PatientMenuEvents.MenuEvent menuEvent = PatientMenuEvents.MenuEvent.MEASUREMENTS;
                patientMenuViewModel.sendEvent(menuEvent);
                kotlinx.coroutines.flow.MutableStateFlow uiStateFlow;
                Object value;
                // The loop reads the current state and tries compareAndSet with an updated copy.
                // If another writer changed the flow in between, the set fails and the loop reads
                // again, so concurrent updates are not lost.
                do {
                    uiStateFlow = patientMenuViewModel.uiStateFlow;
                    value = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState) value, null, MenuItemType.MEASUREMENTS, null, null, null, null, null, false, null, 509)));
                return kotlin.Unit.INSTANCE;
            // Reloads the fragment's patient list.
            case 9:
                PatientsFragment patientsFragment = (PatientsFragment) this.this$0;
                stable = PatientsFragment.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientsFragment, "this$0");
                patientsFragment.refreshPatients();
                return kotlin.Unit.INSTANCE;
            case 10:
                ComposeView view = (ComposeView) this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_apply");
                G.l0_2.i(2131361857, lifecycle.B_2.a(view));
                return kotlin.Unit.INSTANCE;
            case 11:
                // Wraps the captured MivemexDatabase in a new MivemexDatabaseProvider on every
                // call rather than caching one.
                return new MivemexDatabaseProvider((MivemexDatabase) this.this$0);
            // Any id outside 0 to 11 lands here and expects a WebViewNavigator.
            default:
                WebViewNavigator webViewNavigator = (WebViewNavigator) this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewNavigator, "$navigator");
                // A redirect coroutine is launched on the navigator's scope only while its
                // redirecting state is true; otherwise the call just returns Unit.
                if (((Boolean) webViewNavigator.redirecting.getValue()).booleanValue()) {
                    kotlinx.coroutines.BuildersKt.launch(webViewNavigator.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WebViewRedirect(webViewNavigator, null));
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * lambdaId must match the type of the captured object, since invoke casts this$0 according to
     * the id.
     */
    public ProviderLambda(Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.this$0 = captured;
    }
}
