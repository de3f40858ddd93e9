/*
 * One Function0 type serves six callbacks, chosen by classId, each fed by two captured objects,
 * receiver and captured, which the branch casts to its own types. A pair of the wrong types for
 * the classId fails with ClassCastException. The branches throttle a click, start a
 * conversation-creating coroutine, build a food search paging source, send a meal delete event and
 * close its dialog, open a photo source picker, or hand selected ids to a filter callback. Every
 * branch null-checks both captures before using them.
 */
package app.ui.button;

import runtime.ComposeState;
import androidx.compose.runtime.MutableState;

import coroutines.BuildersKt;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.meal.intent.MealDetailEvent;

import app.profile.ProfileUiState;

import selection.SelectedIds;

import co.torravel.mivemex.patient.view.PatientProfileFragment;

import conversation.PatientConversationItem;

import conversation.viewmodel.CreatePatientConversationUpdate;
import conversation.viewmodel.ProfessionalConversationsViewModel;

import privavex.usecase.PrivaVexLocalSource;

import foodsearch.DatabaseFoodSearchPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import photo.FragmentPhotoPicker;

public final class ClickOnceLambda implements Function0 {
    public final int classId;
    public final Object receiver;
    public final Object captured;

    public ClickOnceLambda(int classId, Object receiver, Object captured) {
        this.classId = classId;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableColorState multipleEventsCutter = (MutableColorState) this.receiver;
                Function0 onClick = (Function0) this.captured;
                Intrinsics.checkNotNullParameter(multipleEventsCutter, "$multipleEventsCutter");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // The click runs only when at least initialColor milliseconds have passed since
                // the time stored in currentColor. For example, with initialColor 500, a stored
                // time of 1000 and a current time of 1300, the gap is 300, which is below 500, so
                // the click is dropped.
                if (System.currentTimeMillis() - multipleEventsCutter.currentColor >= multipleEventsCutter.initialColor) {
                    onClick.invoke();
                    Unit unit2 = Unit.INSTANCE;
                }
                // The stored time is updated after every call, whether the click ran or was
                // dropped, so taps that keep arriving less than initialColor apart are all
                // dropped. The clock is read again here, after onClick has returned.
                multipleEventsCutter.currentColor = System.currentTimeMillis();
                return Unit.INSTANCE;
            case 1:
                ProfessionalConversationsViewModel viewModel = (ProfessionalConversationsViewModel) this.receiver;
                PatientConversationItem professionalConversation = (PatientConversationItem) this.captured;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(professionalConversation, "$professionalConversation");
                // The coroutine is started in the view model's scope, and this branch returns Unit
                // at once without waiting for it to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CreatePatientConversationUpdate(viewModel, professionalConversation, null), 3);
                return Unit.INSTANCE;
            case 2:
                PrivaVexLocalSource localSource = (PrivaVexLocalSource) this.receiver;
                String searchQuery = (String) this.captured;
                Intrinsics.checkNotNullParameter(localSource, "this$0");
                Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
                // Each call builds a new paging source over the local database for the captured
                // query; none is reused between calls.
                return new DatabaseFoodSearchPagingSource(localSource.database, searchQuery);
            case 3:
                Function1 onIntent = (Function1) this.receiver;
                MutableState currentDialog = (MutableState) this.captured;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(currentDialog, "$currentDialog$delegate");
                // The delete event is sent before the dialog state is set to null.
                onIntent.invoke(MealDetailEvent.Dialog.DeleteMeal.INSTANCE);
                currentDialog.setValue(null);
                return Unit.INSTANCE;
            case 4:
                PatientProfileFragment fragment = (PatientProfileFragment) this.receiver;
                ComposeState uiState = (ComposeState) this.captured;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(uiState, "$uiState$delegate");
                // The picker opens only when no photo upload is in progress and the profile data
                // is not IsStarting; in any other state the tap does nothing. uiState is read
                // twice.
                if (!((ProfileUiState) uiState.getValue()).isUploadingPhoto) {
                    if (!(((ProfileUiState) uiState.getValue()).profileData instanceof ProfileUiState.IsStarting)) {
                        int stable = PatientProfileFragment.stable;
                        ((FragmentPhotoPicker) fragment.lifecycleObserver.getValue()).showSourceDialog();
                    }
                }
                return Unit.INSTANCE;
            // Any classId other than 0 to 4, including negative values, reaches this branch, which
            // passes the captured ids to the confirm callback.
            default:
                Function1 onConfirmFilter = (Function1) this.receiver;
                SelectedIds selectedIds = (SelectedIds) this.captured;
                Intrinsics.checkNotNullParameter(onConfirmFilter, "$onConfirmFilter");
                Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                onConfirmFilter.invoke(selectedIds);
                return Unit.INSTANCE;
        }
    }
}
