/*
 * Handles a dialog choice in one of two ways, picked by kind. Kind 0 reads first as the patient
 * dashboard activity and second as the list of conversation categories shown in the dialog. It
 * then starts a coroutine in the view model's scope that sends a new message in the category at
 * the clicked index. Any other kind reads first as a tracker permission type and second as the
 * tracker service. It then either launches the notification permission request or opens the
 * exact-alarm settings screen.
 */
package app.dashboard.observe;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.dashboard.coroutines.PatientDashboardViewModel;
import app.dashboard.coroutines.SendNewMessageContinuation;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.ConversationCategory;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.tracking.TrackerService;
import kotlinx.coroutines.BuildersKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and so decides how first and second are cast; pairing a kind
     * with the wrong objects throws ClassCastException on the first click.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    PatientDashboardActivity activity = (PatientDashboardActivity) first;
                    List conversationCategories = (List) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationCategories, "$conversationCategories");
                    PatientDashboardActivity.PatientDashboardActivityCompanion companion = PatientDashboardActivity.Companion;
                    PatientDashboardViewModel viewModel = activity.getViewModel();
                    // which is the clicked row, so the list must keep the same order as the
                    // dialog's items; an index outside the list throws.
                    ConversationCategory category = (ConversationCategory) conversationCategories.get(which);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "conversationCategory");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendNewMessageContinuation(viewModel, category, null));
                    return;
                }
            default:
                {
                    TrackerService.PermissionType type = (TrackerService.PermissionType) first;
                    TrackerService service = (TrackerService) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "this$0");
                    // Ordinal 0 requests POST_NOTIFICATIONS through the service's launcher,
                    // ordinal 1 starts the REQUEST_SCHEDULE_EXACT_ALARM settings action from the
                    // service's context, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    int ordinal = type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        service.getContext().startActivity(intent);
                    } else {
                        service.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                    return;
                }
        }
    }
}
