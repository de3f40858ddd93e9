/*
 * Runs one of ten small UI actions, picked by variant, on two objects captured when the block is
 * built. Each call casts first and second to the types its body needs and, in most bodies, checks
 * them for null. The body then launches a coroutine, calls a callback, updates Compose state, or
 * builds an object. Variants 5 and 8 and the fallback return a value. All others return Unit, so
 * callers that read the result must know which variant they built. If the variant does not match
 * the captured objects, invoke fails with ClassCastException, not the constructor.
 */
package datepicker.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.compose.LazyPagingItems;

import app.galrotra.UpdatePrivaVexMealUiState;
import app.lambdas.TimeInputState;
import app.meal.intent.MealEditEvent;
import app.measurement.MeasurementArgs;
import app.measurement.MeasurementItem;
import app.measurement.model.Measurement;
import app.platform.bridge.SubscriptionHandle;

import auth.ui.state.CompanyDepartment;
import auth.ui.state.DepartmentInfoState;
import auth.ui.state.SignUpPatientUiState;

import conversation.PatientConversationItem;
import conversation.viewmodel.CreatePatientConversation;
import conversation.viewmodel.ProfessionalConversationsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import shoppinglist.ShoppingListArgs;
import shoppinglist.ShoppingListViewModel;
import shoppinglist.ItemRepository;

import ui.waterintake.WaterIntakeViewModel;
import ui.waterintake.state.WaterIntakeChangeNotifier;

import java.time.LocalDate;
import java.time.LocalTime;

// Shared lambda class; variant selects which captured body runs.
public final class ActionBlock implements Function0 {
    /**
     * Values 0 to 8 select their own body, and any other value, negative ones included, runs the
     * water-intake body at the end of the switch.
     */
    public final int variant;
    /**
     * Stored as Object and cast only inside invoke, so the meaning of first and second depends
     * entirely on variant.
     */
    public final Object first;
    public final Object second;

    public ActionBlock(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Shared return value for every variant that runs only for its side effect.
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                LazyListState lazyListState = (LazyListState) obj;
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                Intrinsics.checkNotNullParameter(lazyListState, "$monthsListState");
                // Starts the scroll coroutine in the captured scope and returns at once without
                // waiting for it, so the caller sees Unit before the list moves.
                BuildersKt.launch(coroutineScope, null, null, new DatePickerKt.PreviousMonthCoroutine(lazyListState, null), 3);
                return unit;
            case 1:
                Function1 function1 = (Function1) obj2;
                TimeInputState timeInputState = (TimeInputState) obj;
                Intrinsics.checkNotNullParameter(function1, "$onConfirm");
                Intrinsics.checkNotNullParameter(timeInputState, "$timeInputState");
                // Takes hour and minute from the input state at click time, not at construction.
                // For example, hour 14 and minute 5 give 14:05. LocalTime.of throws
                // DateTimeException if the hour is outside 0–23 or the minute is outside 0–59.
                LocalTime localTime = LocalTime.of(timeInputState.getHour(), timeInputState.getMinute());
                Intrinsics.checkNotNullExpressionValue(localTime, "of(...)");
                function1.invoke(localTime);
                return unit;
            case 2:
                ProfessionalConversationsViewModel professionalConversationsViewModel = (ProfessionalConversationsViewModel) obj2;
                PatientConversationItem patientConversationItem = (PatientConversationItem) obj;
                Intrinsics.checkNotNullParameter(professionalConversationsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(patientConversationItem, "$professionalConversation");
                // The coroutine runs in the view model's own scope, so it is tied to that view
                // model's lifetime rather than to the composable that triggered it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(professionalConversationsViewModel), null, null, new CreatePatientConversation(professionalConversationsViewModel, patientConversationItem, null), 3);
                return unit;
            case 3:
                SubscriptionHandle subscriptionHandle = (SubscriptionHandle) obj2;
                Function0 function0 = (Function0) obj;
                // A null handle only skips disposal. The follow-up callback below still runs, and
                // it always runs after any disposal.
                if (subscriptionHandle != null) {
                    subscriptionHandle.dispose();
                }
                function0.invoke();
                return unit;
            case 4:
                Function1 function12 = (Function1) obj2;
                UpdatePrivaVexMealUiState.MealPhoto mealPhoto = (UpdatePrivaVexMealUiState.MealPhoto) obj;
                // Only the photo is null-checked. A null callback fails with NullPointerException
                // at the invoke on the next line.
                Intrinsics.checkNotNullParameter(mealPhoto, "$mealPhoto");
                function12.invoke(new MealEditEvent.PhotoEvent.PhotoOpenSelected(mealPhoto.uri));
                return unit;
            case 5:
                MeasurementArgs measurementArgs = (MeasurementArgs) obj2;
                Measurement measurement = (Measurement) obj;
                // Returns a new MeasurementItem instead of Unit, pairing the captured measurement
                // with the unit taken from the args.
                return new MeasurementItem(measurement, measurementArgs.unit);
            case 6:
                LazyPagingItems searchResults = (LazyPagingItems) obj2;
                MutableState mutableState = (MutableState) obj;
                Intrinsics.checkNotNullParameter(searchResults, "$searchResults");
                Intrinsics.checkNotNullParameter(mutableState, "$isRefreshingByPullToRefresh$delegate");
                // The refreshing flag is set before retry is requested, so state observers see it
                // raised for this retry.
                mutableState.setValue(Boolean.TRUE);
                searchResults.retry();
                return unit;
            case 7:
                SignUpPatientUiState.CompanyUiState.CompanyDepartmentInfo companyDepartmentInfo = (SignUpPatientUiState.CompanyUiState.CompanyDepartmentInfo) obj2;
                MutableState mutableState2 = (MutableState) obj;
                Intrinsics.checkNotNullParameter(companyDepartmentInfo, "$departmentInfo");
                Intrinsics.checkNotNullParameter(mutableState2, "$selectedDepartment$delegate");
                DepartmentInfoState departmentInfoState = (DepartmentInfoState) mutableState2.getValue();
                // A missing state (null) yields a null department, so any tapped department
                // differs from it and gets applied.
                CompanyDepartment department = departmentInfoState != null ? departmentInfoState.getDepartment() : null;
                CompanyDepartment companyDepartment = companyDepartmentInfo.department;
                // Reference comparison of the enum values. Tapping the department that is already
                // selected writes nothing, so an existing state is kept as it is. For example,
                // when FromList(X) is current, tapping X leaves it alone, while tapping OTHER
                // replaces it with Other(0).
                if (department != companyDepartment) {
                    if (companyDepartment == CompanyDepartment.OTHER) {
                        // OTHER is the one department stored as its own Other state rather than as
                        // a FromList entry.
                        mutableState2.setValue(new DepartmentInfoState.Other(0));
                    } else {
                        mutableState2.setValue(new DepartmentInfoState.FromList(companyDepartment));
                    }
                }
                return unit;
            case 8:
                ShoppingListArgs shoppingListArgs = (ShoppingListArgs) obj2;
                ItemRepository itemRepository = (ItemRepository) obj;
                // Returns a freshly built view model on every call, bound to the repository and
                // the list id from the args.
                return new ShoppingListViewModel(itemRepository, shoppingListArgs.listId);
            default:
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel) obj2;
                LocalDate localDate = (LocalDate) obj;
                WaterIntakeChangeNotifier waterIntakeChangeNotifier = waterIntakeViewModel.dataChangeNotifier;
                // Calling getClass on the notifier throws NullPointerException early if the view
                // model holds no notifier.
                waterIntakeChangeNotifier.getClass();
                Intrinsics.checkNotNullParameter(localDate, "localDate");
                // The date is stored before the listener fires, so the listener reads the newly
                // selected date.
                waterIntakeChangeNotifier.selectedDate = localDate;
                // Unlike the Unit-returning variants, the listener's own result is returned.
                return waterIntakeChangeNotifier.changeListener.invoke();
        }
    }
}
