/*
 * Bundles six separate single-argument UI callbacks into one Function1 type. The constructor fixes
 * caseIndex and two captured objects, and invoke passes the incoming argument to g, which casts
 * first, second and the argument to the types its chosen body expects. The bodies take a checkbox
 * state, an edited text value, a permission result, a picked unit or a lazy list scope. They turn
 * it into events for a captured listener, writes to captured MutableState objects, or lazy list
 * items. Any caseIndex other than 0 to 4 runs the default body, and every body returns Unit.
 */
package app.scheduling.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import datepicker.ui.StateSetterCallback;
import components.ResolveFoodDiaryContinuation;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;

import app.form.SignUpHealthConditionsItemLambda;
import app.form.IndexAccessLambda;
import app.form.SignUpItemLambda;

import app.consent.ui2.MeasurementUnitOption;

/* One-argument callback; caseIndex selects which of the bundled callback bodies runs. */
public final class FormCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction and read on every call; each value outside 0 to 4 goes to the default
     * body.
     */
    public final int caseIndex;
    /**
     * Captured object typed per case: a listener Function1 in cases 0, 2, 3, 4 and the default
     * body, but a PickerState in case 1.
     */
    public final Object first;
    /**
     * Second captured object, also typed per case: the text state in case 0, the minute state in
     * case 1, the dismiss action in case 3, the partner ui state in case 4 and the current choice
     * list in the default body.
     */
    public final Object second;

    public FormCallback(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Only delegates; an argument of the wrong type for the current caseIndex shows up as a
        // ClassCastException from the casts in g.
        return g(value);
    }

    public final Object g(Object value) {
        int caseIndex = this.caseIndex;
        Object first = this.first;
        Object second = this.second;
        switch (caseIndex) {
            case 0:
                {
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) first;
                    State customChoiceTextValue = (MutableState) second;
                    // Unboxing throws NullPointerException for a null argument, before any of the
                    // checks below run.
                    boolean isChecked = (Boolean) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customChoiceTextValue, "$customChoiceTextValue$delegate");
                    // Only a check sends an event, and it carries whatever text the field holds
                    // right now, e.g. a field reading "late" gives Other("late"); an uncheck
                    // returns without calling onIntent.
                    if (isChecked) {
                        onIntent.invoke(new cancelevent.CancelEvent.OnReasonSelected(new app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.Other(((TextFieldValue) customChoiceTextValue.getValue()).getText())));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    picker.PickerState state = (picker.PickerState) first;
                    MutableState minuteValue = (MutableState) second;
                    TextFieldValue newValue = (TextFieldValue) value;
                    float defaultValue = ResolveFoodDiaryContinuation.defaultSize;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(minuteValue, "$minuteValue$delegate");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "newValue");
                    // minutes are limited to 59
                    ResolveFoodDiaryContinuation.updateFieldValue(1, state, newValue, (TextFieldValue) minuteValue.getValue(), 59, new StateSetterCallback(minuteValue, 0));
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    V4.a_2 permissionState = (V4.a_2) second;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) first;
                    Boolean granted = (Boolean) value;
                    // getClass() on the boxed flag throws NullPointerException for a null
                    // argument, so nothing below runs in that case.
                    granted.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionState, "$permissionState");
                    // refresh the stored status before forwarding the result
                    V4.e_2 status = permissionState.b();
                    // A null status from b() fails here, before field e is written or onIntent is
                    // called.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "<set-?>");
                    permissionState.e.setValue(status);
                    // The listener gets the raw granted flag, not the status just stored.
                    onIntent.invoke(granted);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    kotlin.jvm.functions.Function1 galbeTorChangedListener = (kotlin.jvm.functions.Function1) first;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) second;
                    // The cast accepts only VolumeUnit options; any other MeasurementUnitOption
                    // subtype throws ClassCastException.
                    MeasurementUnitOption option = (MeasurementUnitOption.VolumeUnit) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "it");
                    // The preference change goes to the listener first, and only then does
                    // onDismiss run.
                    galbeTorChangedListener.invoke(new app.consent.model.GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement(option.unit));
                    onDismiss.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    auth.ui.state.SignUpPartnerUiState uiState = (auth.ui.state.SignUpPartnerUiState) second;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) first;
                    LazyListScope scope = (LazyListScope) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    // Items are added in order: the fixed section item, then the health conditions
                    // item built from uiState, then one row per action, and the column shows them
                    // in that order.
                    scope.item(null, null, app.form.FormSectionCache.sectionLambda);
                    SignUpHealthConditionsItemLambda healthConditionsItem = new SignUpHealthConditionsItemLambda(uiState);
                    Object lambdaFactory = Z.b_2.a;
                    scope.item(null, null, new ComposableLambdaImpl(1504599136, true, healthConditionsItem));
                    List<auth.ui.state.SignUpPartnerUiState.Action> actions = uiState.actions;
                    // Size is read once; with an empty actions list the two fixed items still
                    // appear and no rows follow.
                    int size = actions.size();
                    IndexAccessLambda indexAccess = new IndexAccessLambda(actions);
                    SignUpItemLambda itemLambda = new SignUpItemLambda(actions, onIntent);
                    // Uses LazyListScope.items(count, key, contentType, itemContent). The key is
                    // null, so rows are keyed by position. IndexAccessLambda fills the contentType
                    // slot, and SignUpItemLambda, built over the actions and onIntent, renders
                    // each index.
                    scope.items(size, null, indexAccess, new ComposableLambdaImpl(-632812321, true, itemLambda));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    List currentChoices = (List) second;
                    kotlin.jvm.functions.Function1 onFormIntent = (kotlin.jvm.functions.Function1) first;
                    boolean isChecked = (Boolean) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentChoices, "$currentChoices");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                    List result;
                    // Checking None discards all current choices, and the result is built from
                    // None alone.
                    if (isChecked) {
                        result = Ah.b_2.r(auth.ui.state.ExpertiseInputState.None.INSTANCE);
                    } else {
                        // keep every choice except None
                        Iterable choices = (Iterable) currentChoices;
                        ArrayList filtered = new ArrayList();
                        result = filtered;
                        // Example: currentChoices [A, None, B] with isChecked false gives [A, B],
                        // and an empty currentChoices gives an empty result.
                        for (Object choice : choices) {
                            Object typed;
                            boolean cond = ((auth.ui.state.ExpertiseInputState) (typed = choice)) instanceof auth.ui.state.ExpertiseInputState.None;
                            if (!cond) {
                                filtered.add(typed);
                            }
                        }
                    }
                    // The new list goes out in a single ExpertisesSelected event, and
                    // currentChoices itself is not changed.
                    onFormIntent.invoke(new app.events3.ExpertisesEvent.ExpertisesSelected(result));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the other constructor, with the second and first arguments in swapped order
     * and first typed as kotlin.jvm.functions.Function1.
     */
    public FormCallback(int caseIndex, Object second, kotlin.jvm.functions.Function1 first) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.first = first;
    }
}
