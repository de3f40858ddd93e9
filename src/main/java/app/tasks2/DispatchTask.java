package app.tasks2;

import kotlin.Unit;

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
        // kind 0 is a repository and a list; the merged branches that nothing builds (1, a meal
        // component's long click, and the others, a focus manager and an auth callback) lie in
        // DispatchTaskMergedCopies.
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
            default:
                throw new IllegalArgumentException();
        }
    }
}
