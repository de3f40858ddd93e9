/*
 * Implements a zero-argument Kotlin function whose body is picked by an integer id, and that id
 * also fixes the meaning and types of its two captured objects. One branch writes appointment and
 * payment-request data from a REST response through the DAOs. Others launch coroutines for month
 * paging and group conversation creation, or forward fixed events and toggled state to callbacks.
 * Every branch returns Unit, so an instance can stand wherever a Function0 returning Unit is
 * expected.
 */
package app.appointment.manager;

import kotlinx.coroutines.BuildersKt;

import B.LazyListState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import appointment.Appointment;

import ellerix.ActionUiState;

import appointmentstatus.AppointmentStatusScreenEvent;
import app.events2.OnConfirmEmailEvent;
import app.events2.OnResendConfirmationEmailEvent;

import co.torravel.mivemex.appointment.AppointmentDao;
import co.torravel.mivemex.appointment.data.network.AppointmentAttributes;
import co.torravel.mivemex.payment.PaymentRequestDao;
import co.torravel.mivemex.payment.network.PaymentRequestResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import conversation.ConversationItem;

import conversation.viewmodel.CreateGroupConversationUpdate;
import conversation.viewmodel.ProfessionalConversationsViewModel;

import datepicker.MonthPager;

import app.focus.FocusManager;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import oh.Property;

import appointment.AppointmentDetails;

import app.lambdas.DatePickerState;

import rh.QueryBuilder;
import rh.WhereCondition;

import scheduleappointment.confirmation.ScheduleAppointmentNavigationGraph;

import signup.SignUpIntent;

import kotlinx.coroutines.CoroutineScope;

// Runs one of several actions on two captured values, chosen by the id given at construction.
public final class ActionFunction implements Function0 {
    /**
     * Selects the branch in invoke; ids 0 to 6 have their own case, and every other value,
     * negatives included, runs the default focus-and-password branch.
     */
    public final int switching_field;
    /**
     * The runtime types of first and second depend on the id, and each branch casts them without
     * checking. A mismatched pair only fails with ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    public ActionFunction(int switchingField, Object first, Object second) {
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                {
                    AppointmentManager manager = (AppointmentManager) this.first;
                    RestResponse response = (RestResponse) this.second;
                    manager.getDao$mivemex().f();
                    PaymentRequestDao paymentRequestDao = manager.getDaoSession$mivemex().paymentRequestDao;
                    PaymentRequestDao dao = paymentRequestDao;
                    // Removes the payment requests that belong to an appointment.
                    QueryBuilder queryBuilder = new QueryBuilder<>(dao);
                    // Builds a single condition requiring AppointmentId IS NOT NULL, with an empty
                    // array of further conditions passed alongside it.
                    Property appointmentId = PaymentRequestDao.Properties.AppointmentId;
                    WhereCondition.PropertyCondition condition = new WhereCondition.PropertyCondition(appointmentId, " IS NOT NULL");
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    queryBuilder.a.a(condition, moreConditions);
                    queryBuilder.d().c();
                    // The response data is cast to an Iterable of RestElement. An empty list
                    // stores nothing new, but the DAO steps above have already run by then.
                    Object data = response.getData();
                    for (RestElement element : (Iterable<RestElement>) data) {
                        Appointment model = (Appointment) element.getModel(Appointment.class);
                        manager.getDao$mivemex().q(new Appointment[]{model});
                        PaymentRequestResponse paymentRequest = ((AppointmentAttributes) element.getAttributes())
                                .getPaymentRequest();
                        // An appointment without a payment request gets only its own record.
                        // Otherwise the request is stored with the appointment's recordId as the
                        // link between the two.
                        if (paymentRequest != null) {
                            AppointmentDetails details = new AppointmentDetails(paymentRequest, model.recordId);
                            paymentRequestDao.q(new AppointmentDetails[]{details});
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    LazyListState monthsListState = (LazyListState) this.second;
                    // Launch returns at once, and the month change runs later in the given scope,
                    // so the caller does not wait for the scroll.
                    BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MonthPager.NextMonthCoroutine(monthsListState, null));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 onConfirm = (Function1) this.first;
                    DatePickerState state = (DatePickerState) this.second;
                    onConfirm.invoke(state);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ProfessionalConversationsViewModel viewModel = (ProfessionalConversationsViewModel) this.first;
                    ConversationItem professionalConversation = (ConversationItem) this.second;
                    // Runs in the view model's scope, so the group conversation work is cancelled
                    // if that view model is cleared first.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateGroupConversationUpdate(viewModel, professionalConversation, null));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function1 onExpandedChange = (Function1) this.first;
                    MutableState isDescriptionExpanded = (MutableState) this.second;
                    // The value is read back after the flip, so the callback sees the new state.
                    // For example, false becomes true and true is passed on; a null value would
                    // fail on unboxing.
                    isDescriptionExpanded.setValue(!(Boolean) isDescriptionExpanded.getValue());
                    Boolean value = (Boolean) isDescriptionExpanded.getValue();
                    onExpandedChange.invoke(value);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function1 onIntent = (Function1) this.first;
                    Function0 onDismissDialog = (Function0) this.second;
                    ScheduleAppointmentNavigationGraph navigationGraph = ScheduleAppointmentNavigationGraph.instance;
                    // The replace event is sent before the dialog is dismissed.
                    onIntent.invoke(AppointmentStatusScreenEvent.ReplaceAppointmentEvent.INSTANCE);
                    onDismissDialog.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ActionUiState uiState = (ActionUiState) this.first;
                    Function1 onIntent = (Function1) this.second;
                    ActionUiState.PendingAction none = ActionUiState.PendingAction.NONE;
                    // Nothing is sent while another action is pending; only the NONE state lets
                    // the email action through.
                    if (uiState.pendingAction == none) {
                        ActionUiState.EmailAction emailAction = uiState.emailAction;
                        if (emailAction instanceof ActionUiState.EmailAction.Confirm) {
                            onIntent.invoke(OnConfirmEmailEvent.INSTANCE);
                        } else {
                            // Any email action that is neither a Confirm instance nor the Resend
                            // singleton ends in NoWhenBranchMatchedException.
                            if (!Objects.equals(emailAction, ActionUiState.EmailAction.Resend.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            onIntent.invoke(OnResendConfirmationEmailEvent.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    FocusManager focusManager = (FocusManager) this.first;
                    Function1 onIntent = (Function1) this.second;
                    // Focus is cleared, with false passed as the flag, before the PasswordDone
                    // intent is sent.
                    focusManager.clearFocus(false);
                    onIntent.invoke(SignUpIntent.PasswordDone.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
