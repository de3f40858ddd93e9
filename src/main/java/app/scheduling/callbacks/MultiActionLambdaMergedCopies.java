/*
 * Builds one of several results or side effects from a single captured object, chosen by classId:
 * a text-field state for a cancel reason, paging caches and sources, the typed chat message, a
 * view model's current state, a permission request still waiting, a load error, a DAO, a
 * shopping-list item flow or the last WebView console message. The constructor stores the object
 * and the number, and invoke reads both on every call without changing them. Factory branches
 * therefore build a new object each time invoke runs, and reading branches return values as they
 * are at that moment.
 */
package app.scheduling.callbacks;

import state.CallbackFlowKt;

import navigation.ComposeNodeUtils;

import flows.CollectFlowExtensions;

import shoppinglist.viewmodel.BuildShoppingListItemsFlatMapCoroutine;

import shoppinglist.viewmodel.ShoppingListIdFlow;

import shoppinglist.viewmodel.ShoppingListViewModel;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.SnapshotStateKt;

import core.KeyedPair;

import kotlin.Unit;

import app.platform.bridge.BridgeHandle;

import android.text.Editable;
import android.webkit.ConsoleMessage;

import app.appointment.paging.AppointmentPageStore;
import app.appointment.paging.AppointmentPagingCache;

import appointments.AppointmentRepository;

import app.cancelappointment.CancelAppointmentReasonsUiState;

import app.collections.CollectionsKt2;

import app.conversation2.WidgetLinkProvider;

import app.database2.MivemexDatabase;

import app.paging.LoadState;

import app.webview.WebViewState;

import snapshots.PendingPermissionRequests;
import snapshots.PendingRequestIterator;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.nutriumcare.family.ui.MivemexCareFamilyFragment;

import conversation.viewmodel.PatientConversationsViewModel;

import dispatch.AppDispatchers;

import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionComposables;
import permission.PermissionController;

import physicalactivity.paging.SearchPhysicalActivitiesPagerHolder;
import physicalactivity.paging.SearchPhysicalActivitiesPagingSource;

import physicalactivity.usecase.PhysicalActivityRepository;

import result.ResultHolder;

import signup2.SignUpPatientViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowAdapter;

/**
 * Runs one of fifteen unrelated actions chosen by classId. The type of captured must match that
 * case, or the cast throws ClassCastException when invoke runs.
 *
 * The branches that R8 had merged into MultiActionLambda besides kind 10 (the appointments pages' paging source factory), moved here unchanged: no class creates them (app/appointment/paging/AppointmentPageStore, kind 10, is the only builder of this class); each goes back into MultiActionLambda when a builder of it appears. Not in the build.
 */
final class MultiActionLambdaMergedCopies implements Function0 {

    /**
     * Selects the branch of invoke. Values 0 to 9 and 11 to 13 have their own cases. Every other
     * value, 10 included, reaches the default branch, which reads captured as a WebViewState.
     */
    public final int classId;

    /**
     * The only input of the chosen branch. Branches that call checkNotNullParameter throw on null.
     * Case 5 skips a null handle, case 0 turns null into an empty field and case 11 turns null
     * into a null result.
     */
    public final Object captured;

    MultiActionLambdaMergedCopies(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Object captured = this.captured;
        // Cases 0 to 13 are explicit. Any other classId falls to the default branch, which expects
        // a WebViewState.
        // Cases 0 to 13 are explicit. Any other classId falls to the default branch, which expects
        // a WebViewState.
        switch (classId) {
            // Builds the state of the cancel form's free-text field, filled from a custom reason's
            // text. With structuralEqualityPolicy, writing an equal TextFieldValue is not treated
            // as a change by readers of the state.
            case 0:
                {
                    CancelAppointmentReasonsUiState.CancelReason reason = (CancelAppointmentReasonsUiState.CancelReason) captured;
                    CancelAppointmentReasonsUiState.CancelReason.CustomReason customReason = null;
                    if (reason instanceof CancelAppointmentReasonsUiState.CancelReason.CustomReason) {
                        customReason = (CancelAppointmentReasonsUiState.CancelReason.CustomReason) reason;
                    }
                    String text;
                    // The assignment inside the condition runs only for a custom reason. A
                    // predefined reason, or a custom one whose text is null, starts the field
                    // empty.
                    if (customReason == null || (text = customReason.text) == null) {
                        text = "";
                    }
                    return CallbackFlowKt.mutableStateOf(new TextFieldValue(text, 0L, 6), SnapshotStateKt.structuralEqualityPolicy());
                }
            case 1:
                {
                    AppointmentPageStore store = (AppointmentPageStore) captured;
                    Intrinsics.checkNotNullParameter(store, "this$0");
                    AppointmentRepository repository = store.repository;
                    // Creates a new cache over the store's repository on every call, so no two
                    // invokes share an instance.
                    return new AppointmentPagingCache(repository);
                }
            case 2:
                {
                    PatientConversationActivity activity = (PatientConversationActivity) captured;
                    String tag = PatientConversationActivity.TAG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Editable text = activity.getMessageInput().getText();
                    // Null when the input holds no Editable, otherwise a String copy, so typing
                    // after this call does not change the returned value.
                    return text != null ? text.toString() : null;
                }
            case 3:
                {
                    PatientConversationsViewModel viewModel = (PatientConversationsViewModel) captured;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Runs only for its effect on the source held by the view model's pager, so
                    // the result is always Unit.
                    viewModel.pager.source.invalidate();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SignUpPatientViewModel viewModel = (SignUpPatientViewModel) captured;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Reads the state's value at call time, so each invoke can return a different
                    // snapshot.
                    return viewModel.state.value;
                }
            case 5:
                {
                    BridgeHandle handle = (BridgeHandle) captured;
                    // A null handle is accepted here: nothing is released and Unit is still
                    // returned.
                    if (handle != null) {
                        handle.release();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                // The result is whatever the holder's supplier returns on this call. A null holder
                // throws NullPointerException.
                return ((ResultHolder) captured).supplier.invoke();
            case 7:
                {
                    MivemexCareFamilyFragment fragment = (MivemexCareFamilyFragment) captured;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Leaves the fragment's screen by moving up one level of its navigation graph.
                    ComposeNodeUtils.findNavController(fragment).navigateUp();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    SearchPhysicalActivitiesPagerHolder holder = (SearchPhysicalActivitiesPagerHolder) captured;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    PhysicalActivityRepository repository = holder.repository;
                    String query = holder.query;
                    // The holder's query is read when invoke runs, so a changed query reaches the
                    // next source built. Each call returns a new source.
                    return new SearchPhysicalActivitiesPagingSource(repository, query);
                }
            case 9:
                {
                    PendingPermissionRequests requests = (PendingPermissionRequests) captured;
                    Intrinsics.checkNotNullParameter(requests, "$pendingPermissionRequests");
                    Object result = null;
                    ListIterator iterator = requests.listIterator();
                    // Finds the first pending request whose permission is not granted yet.
                    while (true) {
                        // The object from listIterator must be a PendingRequestIterator, or this
                        // cast throws ClassCastException.
                        PendingRequestIterator requestIterator = (PendingRequestIterator) iterator;
                        if (requestIterator.hasNext()) {
                            Object next = requestIterator.next();
                            // Granted entries are skipped, so the loop keeps the first entry that
                            // is not granted. For example, with entries A granted, B denied and C
                            // denied, the result is B's pair.
                            if (PermissionComposables.isGranted(((PermissionController) ((KeyedPair) next).second).getStatus())) {
                                continue;
                            }
                            result = next;
                        }
                        // Reached after the first ungranted entry or once the iterator is
                        // exhausted. When every entry is granted, or the list is empty, the result
                        // is null.
                        return (KeyedPair) result;
                    }
                }
            case 11:
                {
                    LoadState loadState = (LoadState) captured;
                    LoadState.Error error;
                    // Only an Error state yields its throwable. Any other state, or null, gives
                    // null.
                    if (loadState instanceof LoadState.Error) {
                        error = (LoadState.Error) loadState;
                    } else {
                        error = null;
                    }
                    return error != null ? error.error : null;
                }
            case 12:
                {
                    WidgetLinkProvider provider = (WidgetLinkProvider) captured;
                    Intrinsics.checkNotNullParameter(provider, "this$0");
                    // The provider's database must be a MivemexDatabase, or the cast throws.
                    return ((MivemexDatabase) provider.database).dao();
                }
            case 13:
                {
                    ShoppingListViewModel viewModel = (ShoppingListViewModel) captured;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Wraps the view model's shoppingListId as a flow and moves it to the io
                    // dispatcher with flowOn. flatMapLatest then maps each id through
                    // BuildShoppingListItemsFlatMapCoroutine, which is bound to this view model.
                    MutableStateFlow shoppingListId = viewModel.shoppingListId;
                    StateFlowAdapter stateFlow = new StateFlowAdapter(shoppingListId);
                    return CollectFlowExtensions.flatMapLatest(CollectFlowExtensions.flowOn(new ShoppingListIdFlow(stateFlow), AppDispatchers.io), new BuildShoppingListItemsFlatMapCoroutine(viewModel, null));
                }
            default:
                {
                    WebViewState state = (WebViewState) captured;
                    Intrinsics.checkNotNullParameter(state, "$state");
                    // Returns the most recent console message recorded in the WebView state, or
                    // null when there is none.
                    return (ConsoleMessage) CollectionsKt2.lastOrNull(state.consoleMessages);
                }
        }
    }
}
