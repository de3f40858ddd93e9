package app.tasks2;

import kotlin.Unit;

import app.events3.AuthEvent;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.meal.intent.MealEditEvent;

import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final Object argument;
    public final Object owner;

    public DispatchTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        // kind selects the types: 0 is a repository and a list, 1 is an intent callback and a meal
        // component, and any other value is a focus manager and an auth callback.
        switch (kind) {
            case 0:
                AppointmentNotificationSettingRepository appointmentNotificationSettingRepository = (AppointmentNotificationSettingRepository) owner;
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(appointmentNotificationSettingRepository, "this$0");
                Intrinsics.checkNotNullParameter(list, "$appointmentNotificationSetting");
                org.greenrobot.greendao.AbstractDao settingDao = appointmentNotificationSettingRepository.getSettingDao();
                // Stores the list with insert-or-replace. BackgroundTask kind 0 runs this inside a
                // database transaction.
                Iterable items = (Iterable) list;
                settingDao.insertOrReplaceInTx(items, true);
                return Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) owner;
                UpdatePrivaVexMealUiState.Component component = (UpdatePrivaVexMealUiState.Component) argument;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(component, "$item");
                onIntent.invoke(new MealEditEvent.MealDetailEvent.OnBelteDorLongClick(component));
                return Unit.INSTANCE;
            default:
                FocusManager focusManager = (FocusManager) owner;
                kotlin.jvm.functions.Function1 onAuthIntent = (kotlin.jvm.functions.Function1) argument;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(onAuthIntent, "$onIntent");
                // clearFocus(false) on the focus manager runs before OnDontHaveAccount is dispatched.
                focusManager.clearFocus(false);
                onAuthIntent.invoke(AuthEvent.OnDontHaveAccount.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
