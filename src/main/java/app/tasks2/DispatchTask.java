package app.tasks2;

import kotlin.Unit;

import app.events3.AuthEvent;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.meal.intent.MealDetailEvent;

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
                org.greenrobot.greendao.AbstractDao settingDao = appointmentNotificationSettingRepository.settingDao;
                // f() runs before m() stores the list. BackgroundTask kind 0 runs this inside a
                // database transaction.
                settingDao.f();
                Iterable items = (Iterable) list;
                settingDao.m(settingDao.e.c(), items, true);
                return Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) owner;
                UpdatePrivaVexMealUiState.Component component = (UpdatePrivaVexMealUiState.Component) argument;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(component, "$item");
                onIntent.g(new MealDetailEvent.ComponentEvent.BelteDorLongClick(component));
                return Unit.INSTANCE;
            default:
                i0.i_2 focusManager = (i0.i_2) owner;
                kotlin.jvm.functions.Function1 onAuthIntent = (kotlin.jvm.functions.Function1) argument;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(onAuthIntent, "$onIntent");
                // p(false) on the focus manager runs before OnDontHaveAccount is dispatched.
                focusManager.p(false);
                onAuthIntent.g(AuthEvent.OnDontHaveAccount.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
