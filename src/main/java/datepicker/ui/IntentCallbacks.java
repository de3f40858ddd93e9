/*
 * One-argument callback whose behaviour depends on kind; first and second hold two captured
 * objects that each branch casts to its own types. Kind 0 feeds edited hour text into
 * PickerKt.updateTimeField. Kinds 1 and 3 send an event through onIntent and then close a picker
 * or sheet. Kinds 2 and 5-or-above fill a LazyListScope with rows, and kind 4 registers a
 * lifecycle observer and returns its remover. The caller must pair each kind with matching first,
 * second and argument types, because a mismatch throws ClassCastException at the cast.
 */
package datepicker.ui;

import androidx.lifecycle.LifecycleOwner;
import app.timer.AppointmentTimerViewModel;
import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import scheduleappointment.confirmation.LifecycleObserverRemover;
import scheduleappointment.confirmation.ResumeObserver;
import kotlin.Unit;
import app.galrotra.AddOrEditPrivaVexBelteDorUiState;
import form.FormComposableSingletons;
import app.form.ItemAccessor;
import app.form.PartnerItemContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;
import app.meal.intent.FoodEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import keys.KeyFunction;
import lazy.LazyListScope;
import pickerstate.TimePickerState;
import sydafen.SydaFenScreenKt;
import runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import sydafen.event.SydaFenEvent;
import selection.SelectedIds;
import auth.ui.state.SignUpPartnersUiState;

public final class IntentCallbacks implements Function1 {
    public final int kind;
    /**
     * The two captured objects, typed only as Object. Their real types are fixed by kind, and the
     * constructor does not check them.
     */
    public final Object first;
    public final Object second;
    public IntentCallbacks(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    TimePickerState state = (TimePickerState) first;
                    MutableState hourValue = (MutableState) second;
                    TextFieldValue newValue = (TextFieldValue) value;
                    Intrinsics.checkNotNullParameter(state, "$state");
                    Intrinsics.checkNotNullParameter(hourValue, "$hourValue$delegate");
                    Intrinsics.checkNotNullParameter(newValue, "newValue");
                    // The bound argument is 23 when state.is24Hour is true and 12 otherwise. The
                    // current hour text is read from hourValue, and the new TimeStateCallback of
                    // kind 0 lets updateTimeField write back into the same hourValue state.
                    PickerKt.updateTimeField(0, state, newValue, (TextFieldValue) hourValue.getValue(), state.is24Hour ? 23 : 12, new TimeStateCallback(hourValue, 0));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 onIntent = (Function1) first;
                    MutableState openAvailableMeasurements = (MutableState) second;
                    AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement measurement = (AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement) value;
                    Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    Intrinsics.checkNotNullParameter(openAvailableMeasurements, "$openAvailableMeasurements$delegate");
                    Intrinsics.checkNotNullParameter(measurement, "it");
                    // The event goes out before the flag is cleared, so the onIntent handler runs
                    // while openAvailableMeasurements still reads true.
                    onIntent.invoke(new FoodEvent.MeasurementSelected(measurement));
                    openAvailableMeasurements.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List options = (List) first;
                    SelectedIds selectedIds = (SelectedIds) second;
                    LazyListScope scope = (LazyListScope) value;
                    Intrinsics.checkNotNullParameter(options, "$options");
                    Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                    Intrinsics.checkNotNullParameter(scope, "$this$FilterDialogScaffold");
                    // The key function with kind 9 is wrapped together with options into the key
                    // accessor given to items.
                    KeyFunction key = new KeyFunction(9);
                    int size = options.size();
                    SydaFenScreenKt.ServiceIndexAccessor keyAccessor = new SydaFenScreenKt.ServiceIndexAccessor(options, key);
                    SydaFenScreenKt.ServiceItemMapper contentType = new SydaFenScreenKt.ServiceItemMapper(options);
                    SydaFenScreenKt.ServiceRow row = new SydaFenScreenKt.ServiceRow(options, selectedIds);
                    // Touches the factory so its static initializer runs.
                    Object token = ComposableLambdaFactory.token;
                    // Emits options.size() rows, each keyed through keyAccessor, typed by
                    // contentType and drawn by a ServiceRow built from options and selectedIds.
                    // The size is read once, before items is called.
                    scope.items(size, keyAccessor, contentType, new ComposableLambda(-632812321, row, true));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function1 onIntent = (Function1) first;
                    Function0 closeFilterBottomSheet = (Function0) second;
                    List filters = (List) value;
                    Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    Intrinsics.checkNotNullParameter(closeFilterBottomSheet, "$closeFilterBottomSheet");
                    Intrinsics.checkNotNullParameter(filters, "it");
                    // The filters are sent through onIntent before the sheet is closed. If
                    // onIntent throws, closeFilterBottomSheet does not run.
                    onIntent.invoke(new SydaFenEvent.FiltersApplied(filters));
                    closeFilterBottomSheet.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                    AppointmentTimerViewModel viewModel = (AppointmentTimerViewModel) second;
                    DisposableEffectScope scope = (DisposableEffectScope) value;
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                    Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    ResumeObserver observer = new ResumeObserver(viewModel);
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    // The observer is added immediately. The returned LifecycleObserverRemover
                    // holds the same owner and observer, so disposing the effect detaches this
                    // exact observer.
                    return new LifecycleObserverRemover(lifecycleOwner, observer);
                }
            default:
                {
                    SignUpPartnersUiState uiState = (SignUpPartnersUiState) first;
                    Function1 onIntent = (Function1) second;
                    LazyListScope scope = (LazyListScope) value;
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    // A fixed header row comes first, with a null key and a null content type.
                    scope.item(null, null, FormComposableSingletons.partnersHeader);
                    List<SignUpPartnersUiState.Partner> partners = uiState.partners;
                    int size = partners.size();
                    ItemAccessor contentType = new ItemAccessor(partners);
                    PartnerItemContent itemContent = new PartnerItemContent(partners, uiState, onIntent);
                    // Touches the factory so its static initializer runs.
                    Object token = ComposableLambdaFactory.token;
                    // One row per partner follows the header. Unlike kind 2, no key accessor is
                    // passed, and the partner count is read once from uiState.partners before
                    // items runs.
                    scope.items(size, null, contentType, new ComposableLambda(-632812321, itemContent, true));
                    return Unit.INSTANCE;
                }
        }
    }
}
