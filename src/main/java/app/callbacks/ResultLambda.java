package app.callbacks;

import app.appointment.paging.AppointmentPageStore;
import app.database.DateTimeUtils;
import appointments.ui.AppointmentsViewModel;
import java.time.LocalDateTime;
import java.util.Objects;
import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

/**
 * A Function1 that picks one of several unrelated callbacks by kind. target and the argument must
 * have the types the chosen branch casts them to. Kind 9, the appointments page's paging source
 * switch, stands here; the other kinds stand in ResultLambdaMergedCopies.
 */
public final class ResultLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ResultLambda(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                AppointmentsViewModel appointmentsViewModel = (AppointmentsViewModel)this.target;
                Integer integer = (Integer)object;
                appointmentsViewModel.getClass();
                // Mode 0 pages from typeState and typeSource, and mode 1 from statusState and
                // statusSource. Any other mode throws RuntimeException, and a null Integer throws
                // NullPointerException when unboxed.
                int n = integer;
                if (n == 0) {
                    // Every call builds a fresh paging setup anchored at the current time, so the
                    // start date is fixed when the mode is chosen. requireNonNull fails fast on a
                    // null store.
                    // 20 appointments a page, with no placeholders: the adapter's rows are never null.
                    PagingConfig pagingConfig = new PagingConfig(20, 20, false);
                    Date date = DateTimeUtils.toDate(LocalDateTime.now());
                    AppointmentPageStore appointmentPageStore = appointmentsViewModel.typeState;
                    Objects.requireNonNull(appointmentPageStore);
                    Function0 modalLambda = () -> appointmentPageStore.store.invoke();
                    androidx.lifecycle.LiveData liveData = FlowLiveDataConversions.asLiveData(
                            new Pager(pagingConfig, date, appointmentsViewModel.typeSource, modalLambda).getFlow());
                    return liveData;
                }
                if (n == 1) {
                    PagingConfig pagingConfig = new PagingConfig(20, 20, false);
                    Date date = DateTimeUtils.toDate(LocalDateTime.now());
                    AppointmentPageStore appointmentPageStore = appointmentsViewModel.statusState;
                    Objects.requireNonNull(appointmentPageStore);
                    Function0 accountMessageHandler = () -> appointmentPageStore.store.invoke();
                    androidx.lifecycle.LiveData liveData = FlowLiveDataConversions.asLiveData(
                            new Pager(pagingConfig, date, appointmentsViewModel.statusSource, accountMessageHandler).getFlow());
                    return liveData;
                }
                throw new RuntimeException("Invalid mode: " + integer);
            }
        }
    }
}
