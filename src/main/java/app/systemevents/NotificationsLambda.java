/*
 * Single-argument callbacks for settings and form screens, chosen by kind. first, second and third
 * hold captured values, and each branch fixes their types by casting. Kind 0 is a DisposableEffect
 * body that registers a local-broadcast receiver and returns its disposal handle. Kind 1 handles
 * the global notifications switch. Kind 2 tests whether a water-intake status option counts as
 * selected and returns a Boolean, not Unit. Any other kind rebuilds the expertise choices when the
 * custom choice is toggled and sends them as an ExpertisesSelected event.
 */
package app.systemevents;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import app.consent.model.GalbeTorUiState;
import app.consent.ui2.PreferenceDialog;
import app.events3.ExpertisesEvent;
import auth.ui.state.ExpertiseCategory;
import auth.ui.state.ExpertiseInputState;

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permission.PermissionComposables;
import permission.PermissionController;

public final class NotificationsLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public NotificationsLambda(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                String systemAction = (String) second;
                State currentOnSystemEvent = (State) third;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(systemAction, "$systemAction");
                Intrinsics.checkNotNullParameter(currentOnSystemEvent, "$currentOnSystemEvent$delegate");
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // The receiver is given the State that holds the callback, not the callback
                // itself. Registration goes through BroadcastHelper, so only broadcasts sent in
                // this process through LocalBroadcastManager reach it.
                SystemEventKt.SystemEventCallbackReceiver systemEventCallbackReceiver =
                        new SystemEventKt.SystemEventCallbackReceiver(currentOnSystemEvent);
                BroadcastHelper.register(context, systemEventCallbackReceiver, systemAction);
                // The returned disposable is built from the same context and receiver that were
                // just registered.
                return new SystemEventKt.SystemReceiverDisposable(context, systemEventCallbackReceiver);
            }
            case 1: {
                PermissionController postNotificationsPermission = (PermissionController) first;
                Function1 galbeTorChangedListener = (Function1) second;
                MutableState openPreferenceDialog = (MutableState) third;
                // Unboxing throws if arg is null or not a Boolean.
                boolean enabled = (Boolean) arg;
                Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
                Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                Intrinsics.checkNotNullParameter(openPreferenceDialog, "$openPreferenceDialog$delegate");
                // Enabling notifications without the permission asks for it first
                if (enabled && !PermissionComposables.isGranted(postNotificationsPermission.getStatus())) {
                    // The listener is not called on this path, so the stored preference stays as
                    // it was. Switching off skips the permission check and always reaches the
                    // listener.
                    openPreferenceDialog.setValue(PreferenceDialog.POST_NOTIFICATIONS_PERMISSION);
                } else {
                    galbeTorChangedListener.invoke(
                            new GalbeTorUiState.PreferenceState.GlobalNotifications(enabled));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PermissionController scheduleExactAlarmPermission = (PermissionController) first;
                PermissionController postNotificationsPermission = (PermissionController) second;
                GalbeTorUiState.PreferenceState.WaterIntakeNotifications waterIntakeNotifications =
                        (GalbeTorUiState.PreferenceState.WaterIntakeNotifications) third;
                WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) arg;
                Intrinsics.checkNotNullParameter(scheduleExactAlarmPermission, "$scheduleExactAlarmPermission");
                Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
                Intrinsics.checkNotNullParameter(waterIntakeNotifications, "$waterIntakeNotificationsStatus");
                Intrinsics.checkNotNullParameter(status, "it");
                // Example: with both permissions granted and a stored status X, only X returns
                // true. If either permission is missing, only NOTIFICATIONS_DISABLED returns true,
                // whatever status is stored.
                return PermissionComposables.isGranted(scheduleExactAlarmPermission.getStatus())
                        && PermissionComposables.isGranted(postNotificationsPermission.getStatus())
                        ? status == waterIntakeNotifications.waterIntakeNotificationsStatus
                        : status == WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED;
            }
            default: {
                List currentChoices = (List) first;
                Function1 onFormIntent = (Function1) second;
                // The state is only read through getValue, and its value must be a TextFieldValue
                // or the cast below throws.
                State customChoiceTextValue = (MutableState) third;
                boolean selected = (Boolean) arg;
                Intrinsics.checkNotNullParameter(currentChoices, "$currentChoices");
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                Intrinsics.checkNotNullParameter(customChoiceTextValue, "$customChoiceTextValue$delegate");
                List choices;
                // Selecting drops every None entry. CollectionsKt.plus then puts the result of
                // Ah.b_2.r for a new Custom entry, built from the custom field's current text
                // under HEALTH_CONDITION, ahead of the kept choices. Any Custom entries already in
                // the list are kept as well.
                if (selected) {
                    ArrayList withoutNone = new ArrayList<>();
                    for (Object choice : (Iterable) currentChoices) {
                        if (!(choice instanceof ExpertiseInputState.None)) {
                            withoutNone.add(choice);
                        }
                    }
                    ExpertiseCategory category = ExpertiseCategory.HEALTH_CONDITION;
                    String text = ((TextFieldValue) customChoiceTextValue.getValue()).getText();
                    choices = CollectionsKt.plus((Iterable) Ah.b_2.r(new ExpertiseInputState.Custom(text, category)),
                            withoutNone);
                } else {
                    // Deselecting removes every Custom entry and keeps the rest, None included;
                    // for example [A, Custom("x")] becomes [A].
                    choices = new ArrayList<>();
                    for (Object choice : (Iterable) currentChoices) {
                        if (!(choice instanceof ExpertiseInputState.Custom)) {
                            choices.add(choice);
                        }
                    }
                }
                // Both paths build a new list, so currentChoices itself is never modified.
                onFormIntent.invoke(new ExpertisesEvent.ExpertisesSelected(choices));
                return Unit.INSTANCE;
            }
        }
    }
}
