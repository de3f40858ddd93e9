/*
 * Runs one of several single-argument bodies, chosen by the index fixed at construction, against a
 * captured target: forwarding activity events to view models, redrawing a graph value, handling
 * back presses, matching records by id, updating measurement bindings, comparing a volume option
 * with the current preference, wrapping paging data, and turning a photo-picker result into an
 * image save for the professional conversation. Nothing is cast or checked until invoke runs, so
 * one instance can be built early and called later by whatever holds it as a Function1. Most
 * bodies return Unit. Indexes 9 and 14 return a Boolean, and the default returns whatever Ii.b_2.p
 * produces, so a caller must treat the result according to the index it built.
 */
package analytics.dao;

import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

import C0.R1_2;

import app.databinding.ChartScreenBinding;
import app.databinding.RecyclerShimmerBinding;
import app.databinding.TwoInputBinding;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.autofill.AutofillNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import account.LogoutViewModel;
import callbacks.DialogCallbackDispatcher;
import app.mivemex.injection.DailyChartConsumer;
import app.mivemex.injection.EditSaveConsumer;
import app.mivemex.injection.ErrorRouteConsumer;
import app.mivemex.injection.MeasurementConsumer;
import app.mivemex.injection.ViewModelErrorConsumer;
import app.mivemex.injection.WaterIntakeConsumer;
import conversation.ConversationItemBuilder;
import diary.ActivityEntry;
import events.ActivityEvent;
import app.image3.BitmapFileSaver;
import app.image3.ImageFileProcessor;
import app.imaging.BoundedBitmapScaler;
import app.imaging.BoundedSampleOptions;
import ui.waterintake.WaterIntakeViewModel;
import app.intent.Canceled;
import intent.ResultState;
import app.intent.SuccessBitmap;
import app.intent.SuccessFileName;
import app.intent.SuccessUri;
import app.consent.ui2.MeasurementUnitOption;
import photo.DefaultActivityPhotoPicker;
import app.consent.model.GalbeTorUiState;
import screens.LanguageSelectorViewModel;
import screens.PictureResultHandlerDelegate;
import screens.SignUpStepsViewModel;
import app.shared.BaseRecord;
import transforms.TransformDispatcher;
import dialog.ConfirmDialog;

import co.torravel.mivemex.b2b.ui.widget.ActivityGraph2DView;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.PatientScreen;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.mivemex.measurement.view.MeasurementsFragment;
import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A single Function1 whose behaviour is picked by index. The target must be the type that index
 * casts to, and obj the type that case expects. A mismatch throws ClassCastException when invoked,
 * not at construction.
 *
 * The functions that R8 had merged into CallbackDispatcher beside the professional conversation's
 * photo-picker result (index 13), moved here unchanged: nothing in the build creates CallbackDispatcher
 * for them (index 8 is the patient conversation's back handler, which PatientConversationActivity.kt
 * writes as its own lambda; the others' screens are out of the build). Index 13, the professional
 * conversation's photo-picker result, waits here on the kind-0 photo branches of MeasurementConsumer,
 * ViewModelErrorConsumer, DailyChartConsumer, EditSaveConsumer, WaterIntakeConsumer and
 * ErrorRouteConsumer, which stand outside the build or in their MergedCopies. Not in the build.
 */
final class CallbackDispatcherMergedCopies implements Function1 {
    /**
     * The object captured for the chosen body. It is set once in the constructor, and each case
     * casts it to the single type that case needs.
     */
    public final Object target;
    /**
     * Chooses the body in invoke. Any value without its own case falls through to the default
     * paging branch.
     */
    public final int index;

    /**
     * Stores both arguments without checking them. A wrong target or index only shows up on the
     * first invoke.
     */
    CallbackDispatcherMergedCopies(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * The cast target and the argument's type depend on index, so the same obj is read as a Float,
     * an event, a callback, a record, a unit or paging data, depending on the case.
     */
    @Override
    public final Object invoke(Object obj) {
        // Declared before the switch because only case 14 assigns it. It stays null when no volume
        // preference is set, and that null is then used in that case's comparison.
        UnitOfMeasurement volumeUnit = null;
        switch (this.index) {
            // Hands the event to the view model unchanged and returns Unit. No other state is
            // touched.
            case 0:
                ChallengeOnboardingViewModel challengeOnboardingViewModel = (ChallengeOnboardingViewModel) this.target;
                challengeOnboardingViewModel.onActivityEvent((ActivityEvent) obj);
                return Unit.INSTANCE;

            // Unboxes obj as a Float, so a null argument throws here. The new value goes into
            // innerRingValue and invalidate() is called, so the view redraws with it on its next
            // pass.
            case 1:
                ActivityGraph2DView activityGraph2DView = (ActivityGraph2DView) this.target;
                float floatValue = (Float) obj;
                int graphStable = ActivityGraph2DView.$stable;
                Intrinsics.checkNotNullParameter(activityGraph2DView, "this$0");
                activityGraph2DView.innerRingValue.setValue(floatValue);
                activityGraph2DView.invalidate();
                return Unit.INSTANCE;

            // Indexes 2 to 5 work like index 0, each for its own target type. The activity event
            // goes straight to onActivityEvent and Unit is returned.
            case 2:
                PictureResultHandlerDelegate pictureResultHandlerDelegate = (PictureResultHandlerDelegate) this.target;
                pictureResultHandlerDelegate.onActivityEvent((ActivityEvent) obj);
                return Unit.INSTANCE;

            case 3:
                SignUpStepsViewModel signUpStepsViewModel = (SignUpStepsViewModel) this.target;
                signUpStepsViewModel.onActivityEvent((ActivityEvent) obj);
                return Unit.INSTANCE;

            case 4:
                LanguageSelectorViewModel languageSelectorViewModel = (LanguageSelectorViewModel) this.target;
                languageSelectorViewModel.onActivityEvent((ActivityEvent) obj);
                return Unit.INSTANCE;

            case 5:
                LogoutViewModel logoutViewModel = (LogoutViewModel) this.target;
                logoutViewModel.onActivityEvent((ActivityEvent) obj);
                return Unit.INSTANCE;

            // The back press is passed to the dialog's backPressHandler. The OnBackPressedCallback
            // argument is only null-checked, not used.
            case 6:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                OnBackPressedCallback confirmDialogCallback = (OnBackPressedCallback) obj;
                int confirmDialogStable = ConfirmDialog.$stable;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                Intrinsics.checkNotNullParameter(confirmDialogCallback, "$this$addCallback");
                confirmDialog.backPressHandler.handleBackPressed();
                return Unit.INSTANCE;

            // Recomputes the autofill node's bounding box from the new layout coordinates each
            // time they are reported, so the box follows the field as it moves.
            case 7:
                AutofillNode autofillNode = (AutofillNode) this.target;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(autofillNode, "$autofillNode");
                Intrinsics.checkNotNullParameter(layoutCoordinates, "it");
                autofillNode.setBoundingBox(Pc.d_2.k(layoutCoordinates));
                return Unit.INSTANCE;

            // This is the back handler for the patient conversation. It chooses between a
            // confirmation dialog, a jump to the dashboard and a plain finish.
            case 8:
                PatientConversationActivity patientConversationActivity = (PatientConversationActivity) this.target;
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                String tag = PatientConversationActivity.TAG;
                Intrinsics.checkNotNullParameter(patientConversationActivity, "this$0");
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");

                ConversationItemBuilder conversationItemBuilder = patientConversationActivity.conversationItemBuilder;
                // Shows the confirmation dialog when no item builder exists yet, or when there are
                // no messages and the conversation is closed. For example, with a builder, no
                // messages and a closed conversation the dialog appears. With a builder and at
                // least one message, control moves to the task-root check.
                if (conversationItemBuilder == null
                        || (patientConversationActivity.messages.isEmpty()
                                && conversationItemBuilder != null
                                && conversationItemBuilder.conversation.isClosed())) {
                    MaterialDialog.a_2 builder = new MaterialDialog.a_2(patientConversationActivity);
                    builder.f(R.string.dialog_conversation_on_back_title);
                    builder.d(R.string.view_word_yes);
                    builder.c(R.string.view_word_cancel);
                    // The dialog's result goes to a DialogCallbackDispatcher of kind 3 for the
                    // same activity. e() is called only after the title and both buttons are set.
                    builder.u = new DialogCallbackDispatcher(patientConversationActivity, 3);
                    builder.e();
                } else if (patientConversationActivity.isTaskRoot()) {
                    PatientScreen.Companion patientScreenCompanion = PatientScreen.Companion;
                    Intent intent = new Intent(patientConversationActivity, PatientDashboardActivity.class);
                    // The dashboard opens on page 0 with forced sync and the loading screen both
                    // turned off.
                    intent.putExtra("patient_dashboard_activity.extra.page", 0);
                    intent.putExtra("force_sync", false);
                    intent.putExtra("show_loading_screen", false);
                    intent.setFlags(67108864);
                    patientConversationActivity.startActivity(intent);
                    // Finishes only after startActivity, so the dashboard is already requested
                    // when this screen closes.
                    patientConversationActivity.finish();
                } else {
                    patientConversationActivity.finish();
                }
                return Unit.INSTANCE;

            // A predicate that tells whether obj has the same recordId as the entry held in the
            // ref. It reads the ref's element at call time, so a later change to the ref changes
            // what it matches.
            case 9:
                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.target;
                BaseRecord activityEntry = (ActivityEntry) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$persistedPrivaVex");
                Intrinsics.checkNotNullParameter(activityEntry, "it");
                return Boolean.valueOf(Intrinsics.areEqual(activityEntry.recordId,
                        ((ActivityEntry) objectRef.element).recordId));

            // Shows the measurement type's name in the chart screen's empty text.
            case 10:
                MeasurementTypeDetailsFragment measurementTypeDetailsFragment =
                        (MeasurementTypeDetailsFragment) this.target;
                MeasurementType measurementType = (MeasurementType) obj;
                Map<Integer, TemporalScope> map = MeasurementTypeDetailsFragment.TEMPORAL_SCOPES;
                Intrinsics.checkNotNullParameter(measurementTypeDetailsFragment, "this$0");
                // A null type leaves the text unchanged. checkNotNull makes the call fail if the
                // binding has already been cleared.
                if (measurementType != null) {
                    ChartScreenBinding binding = measurementTypeDetailsFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyText.setText(measurementTypeDetailsFragment.getString(measurementType.getStringResId()));
                }
                return Unit.INSTANCE;

            // case 11 (the measurements list's load states) went back to CallbackDispatcher.

            case 12:
                // Updates the amount field's suffix to the newly selected unit's suffix. The
                // binding must still be set, or checkNotNull throws.
                NewMeasurementFragment newMeasurementFragment = (NewMeasurementFragment) this.target;
                UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement) obj;
                int newMeasurementStable = NewMeasurementFragment.$stable;
                Intrinsics.checkNotNullParameter(newMeasurementFragment, "this$0");
                TwoInputBinding binding2 = newMeasurementFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.amountLayout.setSuffixText(unitOfMeasurement.getSuffix());
                return Unit.INSTANCE;

            // Turns a photo-picker result into an image save for the professional conversation.
            // The listener must be that activity's PhotoCallback, because every branch casts it to
            // PhotoCallback.
            case 13:
                DefaultActivityPhotoPicker.PhotoPickerListener photoPickerListener = (DefaultActivityPhotoPicker.PhotoPickerListener) this.target;
                ResultState resultState = (ResultState) obj;
                Intrinsics.checkNotNullParameter(photoPickerListener, "$callback");
                Intrinsics.checkNotNullParameter(resultState, "resultState");

                // A picked file: refresh and send are disabled and the progress indicator is shown
                // before the save starts. They stay that way until one of the two consumers runs.
                if (resultState instanceof SuccessFileName) {
                    SuccessFileName successFileName = (SuccessFileName) resultState;
                    ProfessionalConversationActivity.PhotoCallback photoCallback =
                            (ProfessionalConversationActivity.PhotoCallback) photoPickerListener;
                    String tag2 = ProfessionalConversationActivity.TAG;
                    ProfessionalConversationActivity professionalConversationActivity = photoCallback.this$0;
                    professionalConversationActivity.setRefreshEnabled(false);
                    professionalConversationActivity.setSendEnabled(false);
                    professionalConversationActivity.progressIndicator.setVisibility(0);
                    io.reactivex.rxjava3.disposables.a_2 disposables = professionalConversationActivity.disposables;
                    ImageFileProcessor imageFileProcessor = professionalConversationActivity.imageFileProcessor;
                    // Each pick gets a new random id, so two saves from the same source file get
                    // different ids.
                    String fileId = UUID.randomUUID().toString();
                    // The same bounds, 1920 by 1080 with 80 as the third argument, are used by all
                    // three success branches.
                    BoundedSampleOptions sampleOptions = new BoundedSampleOptions(1920.0F, 1080.0F);
                    io.reactivex.rxjava3.core.Maybe single = imageFileProcessor.save(successFileName.fileName, fileId, 80, sampleOptions).h(wh.b_2.a());
                    // The success and error handlers are kind-0 consumers bound to the activity
                    // and to the callback. The observer is subscribed and then added to the
                    // activity's disposables.
                    MeasurementConsumer successConsumer = new MeasurementConsumer(professionalConversationActivity, 0);
                    ViewModelErrorConsumer errorConsumer = new ViewModelErrorConsumer(photoCallback, 0);
                    Gh.c_2 observer = new Gh.c_2<>(successConsumer, errorConsumer);
                    single.a(observer);
                    disposables.c(observer);
                } else if (resultState instanceof SuccessUri) {
                    SuccessUri successUri = (SuccessUri) resultState;
                    ProfessionalConversationActivity.PhotoCallback photoCallback2 =
                            (ProfessionalConversationActivity.PhotoCallback) photoPickerListener;
                    List<Uri> uris = successUri.uris;
                    if (!uris.isEmpty()) {
                        String tag3 = ProfessionalConversationActivity.TAG;
                        ProfessionalConversationActivity professionalConversationActivity2 = photoCallback2.this$0;
                        professionalConversationActivity2.setRefreshEnabled(false);
                        professionalConversationActivity2.setSendEnabled(false);
                        professionalConversationActivity2.progressIndicator.setVisibility(0);
                        io.reactivex.rxjava3.disposables.a_2 disposables2 = professionalConversationActivity2.disposables;
                        io.reactivex.rxjava3.core.Maybe single2 = professionalConversationActivity2.patientStore.saveUri(
                                        uris.get(0), UUID.randomUUID().toString(), 80, new BoundedSampleOptions(1920.0F, 1080.0F))
                                .h(wh.b_2.a());
                        DailyChartConsumer successConsumer2 = new DailyChartConsumer(professionalConversationActivity2, 0);
                        EditSaveConsumer errorConsumer2 = new EditSaveConsumer(photoCallback2, 0);
                        Gh.c_2 observer2 = new Gh.c_2<>(successConsumer2, errorConsumer2);
                        single2.a(observer2);
                        disposables2.c(observer2);
                    }
                } else if (resultState instanceof SuccessBitmap) {
                    SuccessBitmap successBitmap = (SuccessBitmap) resultState;
                    ProfessionalConversationActivity.PhotoCallback photoCallback3 =
                            (ProfessionalConversationActivity.PhotoCallback) photoPickerListener;
                    String tag4 = ProfessionalConversationActivity.TAG;
                    ProfessionalConversationActivity professionalConversationActivity3 = photoCallback3.this$0;
                    professionalConversationActivity3.setRefreshEnabled(false);
                    professionalConversationActivity3.setSendEnabled(false);
                    professionalConversationActivity3.progressIndicator.setVisibility(0);
                    io.reactivex.rxjava3.disposables.a_2 disposables3 = professionalConversationActivity3.disposables;
                    BitmapFileSaver messageStore = professionalConversationActivity3.messageStore;
                    String fileId3 = UUID.randomUUID().toString();
                    BoundedBitmapScaler bitmapScaler = new BoundedBitmapScaler(1920.0F, 1080.0F);
                    io.reactivex.rxjava3.core.Maybe single3 = messageStore.saveBitmap(successBitmap.bitmap, fileId3, 80, bitmapScaler).h(wh.b_2.a());
                    WaterIntakeConsumer successConsumer3 = new WaterIntakeConsumer(professionalConversationActivity3, 0);
                    ErrorRouteConsumer errorConsumer3 = new ErrorRouteConsumer(photoCallback3, 0);
                    Gh.c_2 observer3 = new Gh.c_2<>(successConsumer3, errorConsumer3);
                    single3.a(observer3);
                    disposables3.c(observer3);
                } else {
                    // Any ResultState other than the three successes and Canceled throws
                    // NoWhenBranchMatchedException.
                    if (!(resultState instanceof Canceled)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ProfessionalConversationActivity.PhotoCallback photoCallback4 = (ProfessionalConversationActivity.PhotoCallback) photoPickerListener;
                    String tag5 = ProfessionalConversationActivity.TAG;
                    ProfessionalConversationActivity professionalConversationActivity4 = photoCallback4.this$0;
                    // A cancelled pick re-enables refresh and send and hides the progress
                    // indicator, undoing what a success branch would have set.
                    professionalConversationActivity4.setRefreshEnabled(true);
                    professionalConversationActivity4.setSendEnabled(true);
                    professionalConversationActivity4.progressIndicator.setVisibility(8);
                }
                return Unit.INSTANCE;

            // A predicate that checks whether a volume option is the unit currently selected in
            // the UI state.
            case 14:
                GalbeTorUiState galbeTorUiState = (GalbeTorUiState) this.target;
                MeasurementUnitOption volumeUnit2 = (MeasurementUnitOption.VolumeUnit) obj;
                Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
                Intrinsics.checkNotNullParameter(volumeUnit2, "it");
                GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement volumeUnitOfMeasurement = galbeTorUiState.volumeUnitOfMeasurement;
                if (volumeUnitOfMeasurement != null) {
                    volumeUnit = volumeUnitOfMeasurement.unitOfMeasurement;
                }
                // When volumeUnitOfMeasurement is null, volumeUnit stays null, so an option whose
                // unit is not null matches nothing. With a selection, only the option whose unit
                // is the same enum value returns true.
                return Boolean.valueOf(volumeUnit2.unitOfMeasurement == volumeUnit);

            // Only the receiver's null-check uses obj. b() is called on the captured object only
            // when that object is not null.
            case 15:
                R1_2 keyboardController = (R1_2) this.target;
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                if (keyboardController != null) {
                    keyboardController.b();
                }
                return Unit.INSTANCE;

            // Back handler for the water-intake notifications dialog activity.
            case 16:
                DisableWaterIntakeNotificationsDialogActivity dialogActivity =
                        (DisableWaterIntakeNotificationsDialogActivity) this.target;
                OnBackPressedCallback addCallback2 = (OnBackPressedCallback) obj;
                int dialogActivityStable = DisableWaterIntakeNotificationsDialogActivity.$stable;
                Intrinsics.checkNotNullParameter(dialogActivity, "this$0");
                Intrinsics.checkNotNullParameter(addCallback2, "$this$addCallback");
                Dialog dialog = dialogActivity.dialog;
                // Dismisses the dialog only if it exists and is showing. The field is read a
                // second time and null-checked again before dismiss.
                if (dialog != null && dialog.isShowing()) {
                    androidx.appcompat.app.x_2 shownDialog = dialogActivity.dialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                // As the task's root the activity calls finishAffinity, which also finishes the
                // activities below it in the task that share its affinity. Otherwise only this
                // activity finishes.
                if (dialogActivity.isTaskRoot()) {
                    dialogActivity.finishAffinity();
                } else {
                    dialogActivity.finish();
                }
                return Unit.INSTANCE;

            // Wraps the water-intake view model in a TransformDispatcher of kind 13 and passes it
            // with the paging data to Ii.b_2.p. Whatever that call returns is the result.
            default:
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel) this.target;
                n2.y0_2 pagingData = (n2.y0_2) obj;
                waterIntakeViewModel.getClass();
                TransformDispatcher transform = new TransformDispatcher(waterIntakeViewModel, 13);
                Intrinsics.checkNotNullParameter(pagingData, "<this>");
                return Ii.b_2.p(pagingData, new o2.b_2(transform, null));
        }
    }
}
