/*
 * Bundles eight separate single-argument UI callbacks into one Function1 type. The constructor
 * fixes caseIndex and two captured objects, invoke forwards to g, and g casts them to the types of
 * the chosen body. Bodies take text edits, a checkbox state, a picked distance unit, a dialog
 * request or a lazy list scope. They turn it into listener events, MutableState writes or lazy
 * list items. Any caseIndex other than 0 to 6 runs the default body, and every body returns Unit
 * except case 1, which returns a new V4.b_2 built over the permission state.
 */
package app.scheduling.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import datepicker.ui.SemanticsConfigurer;

import androidx.compose.ui.text.input.TextFieldValue;

import R.Q_2;
import androidx.compose.runtime.MutableState;

import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;

import java.util.ArrayList;
import java.util.List;

import app.form.SignUpItemContent;

import app.sydafen.ui.ModalityItemMapper;
import app.sydafen.ui.ModalityIndexAccessor;
import app.sydafen.ui.ModalityRow;

import app.consent.ui2.MeasurementUnitOption;

/* One-argument callback; caseIndex selects which of the bundled callback bodies runs. */
public final class FormEventCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; 0 to 6 each pick a case, and every other value picks the default
     * body.
     */
    public final int caseIndex;
    /**
     * Captured object typed per case: a listener in cases 0, 2, 5, 6 and the default body, but the
     * permission state in case 1, the option list in case 3 and the confirmation ui state in case
     * 4.
     */
    public final Object first;
    /**
     * Second captured object, also typed per case, e.g. the text state in case 0, the launcher in
     * case 1, the selected ids in case 3, the height input in case 5 and the sign-up ui state in
     * the default body.
     */
    public final Object second;

    public FormEventCallback(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Only delegates; a mismatched argument type for the current caseIndex fails with a
        // ClassCastException inside g.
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
                    MutableState customChoiceTextValue = (MutableState) second;
                    TextFieldValue textFieldValue = (TextFieldValue) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customChoiceTextValue, "$customChoiceTextValue$delegate");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "it");
                    // The text state is written before the event is sent, so anything reading
                    // customChoiceTextValue afterwards sees the same text the event carries.
                    customChoiceTextValue.setValue(textFieldValue);
                    // Every edit sends OnReasonSelected with the full current text, e.g. a field
                    // now reading "late" sends Other("late").
                    onIntent.invoke(new cancelevent.CancelEvent.OnReasonSelected(new app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.Other(textFieldValue.getText())));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    V4.a_2 permissionState = (V4.a_2) first;
                    d.k_2 launcher = (d.k_2) second;
                    Q_2 scope = (Q_2) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionState, "$permissionState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcher, "$launcher");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    // Stores the launcher on the permission state each time this block runs,
                    // replacing whatever launcher was stored there before.
                    permissionState.d = launcher;
                    // The receiver is named as the DisposableEffect scope, and the block's result
                    // is this object built over permissionState rather than Unit.
                    return new V4.b_2(permissionState);
                }
            case 2:
                {
                    kotlin.jvm.functions.Function1 galbeTorChangedListener = (kotlin.jvm.functions.Function1) first;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) second;
                    // Only DistanceUnit options pass this cast; any other MeasurementUnitOption
                    // subtype throws ClassCastException.
                    MeasurementUnitOption option = (MeasurementUnitOption.DistanceUnit) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "it");
                    // The listener gets the new distance preference first, and only then does
                    // onDismiss run.
                    galbeTorChangedListener.invoke(new app.consent.model.GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement(option.unit));
                    onDismiss.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    List options = (List) first;
                    b0.q_2 selectedIds = (b0.q_2) second;
                    LazyListScope scope = (LazyListScope) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "$options");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$FilterDialogScaffold");
                    // The configurer is used only through ModalityItemMapper, which fills the key
                    // slot of items below.
                    SemanticsConfigurer configurer = new SemanticsConfigurer(6);
                    int size = options.size();
                    ModalityItemMapper keyMapper = new ModalityItemMapper(options, configurer);
                    ModalityIndexAccessor indexAccessor = new ModalityIndexAccessor(options);
                    ModalityRow row = new ModalityRow(options, selectedIds);
                    Object lambdaFactory = Z.b_2.a;
                    // Uses items(count, key, contentType, itemContent). ModalityItemMapper
                    // supplies the keys, ModalityIndexAccessor the content type, and ModalityRow
                    // renders each index from options and selectedIds. An empty options list adds
                    // no rows.
                    scope.items(size, keyMapper, indexAccessor, new ComposableLambdaImpl(-632812321, true, row));
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    ScheduleAppointmentConfirmationUiState uiState = (ScheduleAppointmentConfirmationUiState) first;
                    MutableState showSearchAppointmentReasonDialog = (MutableState) second;
                    Boolean shouldShow = (Boolean) value;
                    // getClass() on the boxed flag throws NullPointerException when the argument
                    // is null, before the state can change.
                    shouldShow.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showSearchAppointmentReasonDialog, "$showSearchAppointmentReasonDialog$delegate");
                    // the dialog is not toggled while a submission is loading
                    if (!uiState.isLoadingSubmission) {
                        // Example: with isLoadingSubmission false, true sets the state to true;
                        // with it true, neither true nor false changes the state.
                        showSearchAppointmentReasonDialog.setValue(shouldShow);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    kotlin.jvm.functions.Function1 onHeightValueChange = (kotlin.jvm.functions.Function1) first;
                    profile.input.MeasurementInput heightValue = (profile.input.MeasurementInput) second;
                    TextFieldValue textFieldValue = (TextFieldValue) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onHeightValueChange, "$onHeightValueChange");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heightValue, "$heightValue");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "it");
                    // The cast assumes heightValue is a FeetAndInchInput, and any other
                    // MeasurementInput subtype throws ClassCastException. The edited value fills
                    // the first slot of the event, and the current inchTextFieldValue goes in the
                    // second slot unchanged.
                    onHeightValueChange.invoke(new app.events3.MeasurementEvent.HeightInputEvent.OnFootAndInchChanged(textFieldValue, ((profile.input.MeasurementInput.FeetAndInchInput) heightValue).inchTextFieldValue));
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    List currentChoices = (List) second;
                    kotlin.jvm.functions.Function1 onFormIntent = (kotlin.jvm.functions.Function1) first;
                    boolean isChecked = (Boolean) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentChoices, "$currentChoices");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                    List result;
                    if (isChecked) {
                        // Checking None discards every current choice, and the result is built
                        // from None alone.
                        result = Ah.b_2.r(auth.ui.state.ExpertiseInputState.None.INSTANCE);
                    } else {
                        // keep every choice except None
                        Iterable choices = (Iterable) currentChoices;
                        ArrayList filtered = new ArrayList();
                        result = filtered;
                        // Example: [A, B, None] with isChecked false gives [A, B], and the
                        // original list is left untouched.
                        for (Object choice : choices) {
                            Object typed;
                            boolean cond = ((auth.ui.state.ExpertiseInputState) (typed = choice)) instanceof auth.ui.state.ExpertiseInputState.None;
                            if (!cond) {
                                filtered.add(typed);
                            }
                        }
                    }
                    // Sent as ExpertiseListSelected, while the FormCallback default body sends
                    // ExpertisesSelected for the same filtering.
                    onFormIntent.invoke(new app.events3.ExpertiseListEvent.ExpertiseListSelected(result));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    auth.ui.state.SignUpWithCodeUiState uiState = (auth.ui.state.SignUpWithCodeUiState) second;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) first;
                    LazyListScope scope = (LazyListScope) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    // All of this screen's content goes into one lazy item, so this call adds
                    // exactly one entry to the column.
                    SignUpItemContent content = new SignUpItemContent(uiState, onIntent);
                    Object lambdaFactory = Z.b_2.a;
                    scope.item(null, null, new ComposableLambdaImpl(-457778434, true, content));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the other constructor, with the second and first arguments in swapped order
     * and first typed as kotlin.jvm.functions.Function1.
     */
    public FormEventCallback(int caseIndex, Object second, kotlin.jvm.functions.Function1 first) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.first = first;
    }
}
