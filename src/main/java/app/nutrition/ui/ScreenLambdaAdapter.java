/*
 * One Function1 class serves six unrelated screen callbacks, chosen by $r8$classId. Three branches
 * fill a lazy list, from an option list, from a uiState, or from a State holding results. The
 * others handle an energy-unit pick, drop message edits while a submission loads, and react to a
 * checked choice. f$0 always holds a function and f$1 the captured value, and invoke casts both,
 * plus its argument, to the types of the chosen branch. The two constructors differ only in
 * parameter order and in whether the function is typed as Function1.
 */
package app.nutrition.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ji.Function3;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;

import app.consent.model.GalbeTorUiState;

import app.consent.ui2.MeasurementUnitOption;

import ellerix.ElleRixUiState;

import appointment.confirmation.screen.AppointmentDetailsItemLambda;
import appointment.confirmation.screen.ItemLambdaHolder;
import appointment.confirmation.screen.TitleItemLambda;

import app.events2.ScreenEvent;

import app.suggest.ItemRowContent;
import app.suggest.ListIndexLambda;

import app.form.ChoiceOption;

public final /* synthetic */ class ScreenLambdaAdapter implements Function1 {
    /**
     * Cast by branch to Function1, or to Function3 for id 4.
     */
    public final /* synthetic */ Function f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int $r8$classId;

    /**
     * Both constructors fill the same three fields.
     */
    public /* synthetic */ ScreenLambdaAdapter(int i, Object obj, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = obj;
    }

    public /* synthetic */ ScreenLambdaAdapter(Object obj, Function function, int i) {
        this.$r8$classId = i;
        this.f$1 = obj;
        this.f$0 = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int iIntValue = this.$r8$classId;
        Object verifyEmail = this.f$0;
        Object obj3 = this.f$1;
        switch (iIntValue) {
            case 0:
                // For id 0 the argument is the LazyListScope receiver, f$1 the option list and f$0
                // the selection callback.
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter((List) obj3, "$options");
                Intrinsics.checkNotNullParameter((Function1) verifyEmail, "$onSelected");
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                List list = (List) obj3;
                // The size is read once, so exactly that many rows are added. A null key function
                // leaves the items with default keys.
                int size = list.size();
                IndexedItemAccessor indexedItems = new IndexedItemAccessor(list);
                OptionItemContent indexedItems2 = new OptionItemContent(list, (Function1) verifyEmail);
                Object lambdaHolder = Z.b_2.a;
                // OptionItemContent builds each row's content from the same list and callback.
                LazyColumn.items(size, null, indexedItems, new ComposableLambdaImpl(-632812321, true, indexedItems2));
                return Unit.INSTANCE;
            case 1:
                Function1 onSelected = (Function1) verifyEmail;
                // For id 1, f$0 is the preference listener and f$1 the dismiss action.
                Function0 onDismiss = (Function0) obj3;
                MeasurementUnitOption it = (MeasurementUnitOption.Energy) obj;
                Intrinsics.checkNotNullParameter(onSelected, "$galbeTorChangedListener");
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                Intrinsics.checkNotNullParameter(it, "it");
                // The listener gets the new energy unit before onDismiss is invoked.
                onSelected.invoke(new GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement(it.unit));
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                ElleRixUiState uiState = (ElleRixUiState) obj3;
                Function1 onIntent = (Function1) verifyEmail;
                LazyListScope LazyColumn2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(LazyColumn2, "$this$LazyColumn");
                // Three fixed items are added in call order: headerLambda, then the details item
                // built from uiState, then the title item that receives onIntent.
                LazyColumn2.item(null, null, ItemLambdaHolder.headerLambda);
                AppointmentDetailsItemLambda appointmentDetailsItemLambda = new AppointmentDetailsItemLambda(uiState);
                Object lambdaHolder2 = Z.b_2.a;
                LazyColumn2.item(null, null, new ComposableLambdaImpl(1826459322, true, appointmentDetailsItemLambda));
                TitleItemLambda titleItemLambda = new TitleItemLambda(onIntent);
                LazyColumn2.item(null, null, new ComposableLambdaImpl(-307951429, true, titleItemLambda));
                return Unit.INSTANCE;
            case 3:
                ScheduleAppointmentConfirmationUiState uiState2 = (ScheduleAppointmentConfirmationUiState) obj3;
                Function1 onIntent2 = (Function1) verifyEmail;
                TextFieldValue it2 = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(uiState2, "$uiState");
                Intrinsics.checkNotNullParameter(onIntent2, "$onIntent");
                Intrinsics.checkNotNullParameter(it2, "it");
                // While isLoadingSubmission is true, edits are dropped and no MessageChangeEvent
                // is sent.
                if (!uiState2.isLoadingSubmission) {
                    onIntent2.invoke(new ScreenEvent.MessageChangeEvent(it2));
                }
                return Unit.INSTANCE;
            case 4:
                State results$delegate = (State) obj3;
                // Id 4 does not null-check the Function3 row content.
                Function3 content = (Function3) verifyEmail;
                LazyListScope LazyColumn3 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(results$delegate, "$results$delegate");
                Intrinsics.checkNotNullParameter(LazyColumn3, "$this$LazyColumn");
                // The list is read from the State on each call, so every rebuild uses the current
                // results.
                List list2 = (List) results$delegate.getValue();
                int size2 = list2.size();
                ListIndexLambda indexedItems3 = new ListIndexLambda(list2);
                ItemRowContent itemRowContent = new ItemRowContent(list2, content);
                Object lambdaHolder3 = Z.b_2.a;
                LazyColumn3.items(size2, null, indexedItems3, new ComposableLambdaImpl(-632812321, true, itemRowContent));
                return Unit.INSTANCE;
            // For ids 5 and above, the argument is a Boolean and f$1 the ChoiceOption.
            default:
                Function1 onSelected2 = (Function1) verifyEmail;
                ChoiceOption choice = (ChoiceOption) obj3;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(onSelected2, "$onSelected");
                Intrinsics.checkNotNullParameter(choice, "$choice");
                // Only true selects. A false value is ignored, so unchecking never reports a
                // value.
                if (booleanValue) {
                    onSelected2.invoke(choice.value);
                }
                return Unit.INSTANCE;
        }
    }
}
