/*
 * Dispatches one of fifteen no-argument bodies by the id stored at construction, each acting on
 * the one captured target. Each body first casts the target to the type its case expects, then
 * checks it is not null before any other work. A wrong target type therefore fails with
 * ClassCastException, and a null target fails the Kotlin null check. The bodies either return a
 * value built from the target, such as a DAO, a database, a preference store or a new adapter, or
 * perform a side effect and return Unit.
 */
package app.lambdas2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import analytics.events.OnboardingBinding;

import app.appointment.manager.AppointmentManager;

import app.dashboard.coroutines.PatientDashboardViewModel;

import app.privavex.PrivaVexManagerImpl;

import app.functions.CallbackHandlers;

import app.lambdas.ActivityMessageHandler;

import androidx.paging.PagingDataAdapter;

import app.patientmenu.PatientMenuSection;

import app.ui.textfield.CallbackDispatcher;

import app.webview.NavigateForwardSuspend;
import app.webview.WebNavigator;

import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;
import co.torravel.mivemex.scheduleappointment.ui.ScheduleAppointmentFragment;

import kotlin.jvm.internal.Intrinsics;

import ixneno.IxneNoManagerImpl;

import concurrency.BuildersKt;

import app.consent.ui3.ComposeAdapter;

import conversation.viewmodel.ProfessionalConversationsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import privavex.adapter.GroupAdapter;

import privavex.mapping.ChatPagingHolder;
import privavex.mapping.ChatPagingSourceByKey;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import measurement.MeasurementCategory;

import preferences.PreferenceStoreFactory;

import sydafen.SydaFenResultUiState;

import resolve.ResolveFoodDiaryContinuation;

import text.StringsKt;

// One class for several no-argument lambdas; the id picks which body runs on the captured target.
public final class TaggedFunction0 implements Function0 {
    /**
     * Selects the body. It is fixed at construction, and the type of target must match the case it
     * selects.
     */
    public final int id;
    /**
     * The single captured object. Its expected type differs per id, so it is stored as Object and
     * cast inside each case.
     */
    public final Object target;

    public TaggedFunction0(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object obj = this.target;
        // Each case returns either a value or Unit.INSTANCE. Any id above 13 runs the default
        // branch.
        switch (id) {
            case 0:
                Context appContext = (Context) obj;
                Intrinsics.checkNotNullParameter(appContext, "$appContext");
                // Each call creates a new store from the context and the fixed store name. Callers
                // that want one shared instance have to keep the first result.
                return PreferenceStoreFactory.create(appContext, "mivemex.analytics.preferences");
            case 1:
                AppointmentManager appointmentManager = (AppointmentManager) obj;
                Intrinsics.checkNotNullParameter(appointmentManager, "this$0");
                // Returns the DAO held by the manager's session field and reads no row.
                return appointmentManager.daoSession.appointmentDao;
            case 2:
                ActivityMessageHandler state = (ActivityMessageHandler) obj;
                float offset = ResolveFoodDiaryContinuation.offset;
                Intrinsics.checkNotNullParameter(state, "$state");
                // Sets the visibility state to true on every call, so calling it twice leaves the
                // state unchanged.
                state.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                IxneNoManagerImpl measureManager = (IxneNoManagerImpl) obj;
                Intrinsics.checkNotNullParameter(measureManager, "this$0");
                return measureManager.daoSession.ixneNoDao;
            case 4:
                ChatPagingHolder pagingHolder = (ChatPagingHolder) obj;
                Intrinsics.checkNotNullParameter(pagingHolder, "this$0");
                return new ChatPagingSourceByKey(pagingHolder.conversationManager, pagingHolder.initialRefreshDone);
            case 5:
                PatientConversationActivity activity = (PatientConversationActivity) obj;
                String str = PatientConversationActivity.lastConversationId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The limit 5 is formatted into the message resource before the toast is shown.
                String string = activity.getString(R.string.cant_share_more_than_x_photos, 5);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                activity.showToast(string);
                return Unit.INSTANCE;
            case 6:
                ProfessionalConversationsViewModel conversationsViewModel = (ProfessionalConversationsViewModel) obj;
                Intrinsics.checkNotNullParameter(conversationsViewModel, "this$0");
                // Delegates back navigation to the router's navigator and returns Unit.
                conversationsViewModel.router.navigator.navigateBack();
                return Unit.INSTANCE;
            case 7:
                PrivaVexManagerImpl privaVexManager = (PrivaVexManagerImpl) obj;
                Intrinsics.checkNotNullParameter(privaVexManager, "this$0");
                // The session's database field is cast to SQLiteDatabase, so a session holding any
                // other kind of database throws ClassCastException here.
                return (SQLiteDatabase) privaVexManager.daoSession.database;
            case 8:
                MeasurementTypesFragment fragment = (MeasurementTypesFragment) obj;
                int columnCount = MeasurementTypesFragment.columnCount;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A new adapter is built on each call. Its item callbacks and its listener both
                // hold the fragment, and the listener also receives this same adapter.
                PagingDataAdapter<MeasurementCategory, GroupAdapter.ViewHolder> groupAdapter = new GroupAdapter(new CallbackHandlers(fragment, 4));
                groupAdapter.addListener(new CallbackDispatcher(2, fragment, groupAdapter));
                return groupAdapter;
            case 9:
                ComposeAdapter composeAdapter = (ComposeAdapter) obj;
                Intrinsics.checkNotNullParameter(composeAdapter, "this$0");
                composeAdapter.listener.onDismiss();
                return Unit.INSTANCE;
            case 10:
                PatientMenuViewModel menuViewModel = (PatientMenuViewModel) obj;
                Intrinsics.checkNotNullParameter(menuViewModel, "this$0");
                menuViewModel.trackMenuItemClick("recommendations");
                // The click is tracked and the analytics event is sent before the state changes,
                // so both happen even though the update below may retry.
                menuViewModel.sendEvent(OnboardingBinding.AnalyticsEvent.RECOMMENDATIONS);
                MutableStateFlow stateFlow;
                Object value;
                // Reads the current state and tries to swap in the copy made by
                // PatientMenuUiState.copy with the RECOMMENDATIONS section. If another writer
                // changes the flow in between, compareAndSet returns false and the loop rereads,
                // so no concurrent update is lost.
                do {
                    stateFlow = menuViewModel.uiStateFlow;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PatientMenuUiState.copy((PatientMenuUiState) value, null, PatientMenuSection.RECOMMENDATIONS, null, null, null, null, null, false, null, 509)));
                return Unit.INSTANCE;
            case 11:
                SydaFenResultUiState sydaFenResultUiState = (SydaFenResultUiState) obj;
                Intrinsics.checkNotNullParameter(sydaFenResultUiState, "$sydaFenResultUiState");
                // Returns true only when the language text has a non-whitespace character. An
                // empty or all-space language gives false.
                return Boolean.valueOf(!StringsKt.isBlank(sydaFenResultUiState.language));
            case 12:
                Function0 closeFilterBottomSheet = (Function0) obj;
                Intrinsics.checkNotNullParameter(closeFilterBottomSheet, "$closeFilterBottomSheet");
                // Forwards to the captured function and returns Unit no matter what that function
                // returns.
                closeFilterBottomSheet.invoke();
                return Unit.INSTANCE;
            case 13:
                // Reads the view model through the lazy property, casts it to
                // PatientDashboardViewModel, and asks it to load all data.
                ScheduleAppointmentFragment scheduleFragment = (ScheduleAppointmentFragment) obj;
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                ((PatientDashboardViewModel) scheduleFragment.scheduleViewModel.getValue()).loadAll();
                return Unit.INSTANCE;
            default:
                WebNavigator navigator = (WebNavigator) obj;
                Intrinsics.checkNotNullParameter(navigator, "$navigator");
                // Navigation forward is launched only when canGoForward holds true. Otherwise the
                // call does nothing and returns Unit.
                if (((Boolean) navigator.canGoForward.getValue()).booleanValue()) {
                    NavigateForwardSuspend block = new NavigateForwardSuspend(navigator, null);
                    BuildersKt.launch(navigator.scope, null, null, block, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
