/*
 * Remote mediator for paged professional appointments in one of two modes: 0 fetches upcoming
 * appointments through the provider, and 1 fetches previous ones through the store's service. The
 * mode and professionalId must be set before loading. Refresh starts from now with the initial
 * load size, append continues from the last loaded item's beginDate, and prepend always reports
 * the end of pagination. Both fetches are mapped through a callback bound to this mediator, and
 * errors go through a mapper rather than failing the Single.
 */
package app.appointment.paging;

import app.appointment.filter.AppointmentLastDateMapper;

import app.appointment.filter.AppointmentsApi;

import app.appointment.filter.ProfessionalAppointmentStore;

import app.appointment.filter.ProfessionalAppointmentsTransform;

import app.reminder.UpcomingAppointmentsProvider;

import app.preferences.PreferencesStore;

import app.database.DateTimeUtils;

import androidx.paging.LoadType;

import androidx.paging.PagingState;

import androidx.paging.RemoteMediator;

import androidx.paging.rxjava3.RxRemoteMediator;

import app.ui.ResolveTitleContinuation;

import appointment.AppointmentPatient;

import privavex.mapping.ResultErrorMapper;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Date;

public final class AppointmentRemoteMediator extends RxRemoteMediator<Date, AppointmentPatient> {
    public final AppointmentsApi appointmentService;
    /**
     * Holds DataChangeListener instances.
     */
    public final ArrayList listeners;
    /**
     * Defaults to 0, the upcoming mode. Any value other than 0 or 1 makes loadSingle throw.
     */
    public int mode;
    public final PreferencesStore preferences;
    public long professionalId;
    public final UpcomingAppointmentsProvider remoteSource;

    public interface DataChangeListener {
        void onDataChanged();
    }

    public AppointmentRemoteMediator(ProfessionalAppointmentStore professionalAppointmentStore, PreferencesStore preferencesStore, UpcomingAppointmentsProvider upcomingAppointmentsProvider) {
        this.preferences = preferencesStore;
        this.appointmentService = professionalAppointmentStore;
        this.remoteSource = upcomingAppointmentsProvider;
        this.listeners = new ArrayList();
    }

    @Override
    public final Single initializeSingle() {
        // A missing timestamp reads as 0, the epoch, so the first load always refreshes. For
        // example, a refresh stored 30 seconds ago is skipped, while one from two minutes ago
        // relaunches, since only a timestamp older than one minute triggers it.
        LocalDateTime fromEpochMillis = DateTimeUtils.fromEpochMillis(this.preferences.getLong(this.mode == 1 ? "last_refresh_professional_previous_appointments_timestamp" : "last_refresh_professional_next_appointments_timestamp", 0L));
        return fromEpochMillis.isBefore(LocalDateTime.now().minusMinutes(1)) ? Single.just(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH) : Single.just(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH);
    }

    @Override
    public final Single<RemoteMediator.MediatorResult> loadSingle(LoadType loadType, PagingState<Date, AppointmentPatient> state) {
        LocalDateTime localDateTime;
        Single companiesCall;
        boolean isRefreshAction = true;
        LocalDateTime now = LocalDateTime.now();
        int pageSize = state.getConfig().pageSize;
        // The ordinals follow LoadType's order: 0 is REFRESH, 1 PREPEND and 2 APPEND.
        int ordinal = loadType.ordinal();
        if (ordinal == 0) {
            pageSize = state.getConfig().initialLoadSize;
        } else if (ordinal == 1) {
            // Nothing is ever fetched before the list's start, so prepend ends at once with
            // endOfPaginationReached set.
            return Single.just(new RemoteMediator.MediatorResult.Success(true));
        } else {
            if (ordinal == 2) {
                // Append continues from the last loaded item's beginDate; with no items loaded it
                // starts at the current time.
                AppointmentPatient lastItem = state.lastItemOrNull();
                now = lastItem != null ? DateTimeUtils.toLocalDateTime(lastItem.appointment.beginDate) : LocalDateTime.now();
                // A conversion that yields null ends pagination instead of querying with no date.
                if (now == null) {
                    return Single.just(new RemoteMediator.MediatorResult.Success(true));
                }
            }
            // Only refresh keeps isRefreshAction true, which is passed on to both fetches.
            isRefreshAction = false;
        }
        if (now == null) {
            localDateTime = LocalDateTime.now();
        } else {
            localDateTime = now;
        }
        int currentMode = this.mode;
        if (currentMode == 0) {
            companiesCall = this.remoteSource.observeUpcomingAppointments(localDateTime, this.professionalId, pageSize, isRefreshAction);
        } else if (currentMode == 1) {
            long professionalId = this.professionalId;
            ProfessionalAppointmentStore professionalAppointmentStore = (ProfessionalAppointmentStore) this.appointmentService;
            professionalAppointmentStore.getClass();
            Intrinsics.checkNotNullParameter(localDateTime, "date");
            // The date is converted to a Date through the system default zone, which must match
            // the zone the remote API expects.
            Date date = Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
            Intrinsics.checkNotNull(date);
            // This queries previous appointments by begin_date, newest first. It runs on the io
            // scheduler and is mapped on the computation scheduler.
            Single previousAppointments = professionalAppointmentStore.getProfessionalAppointmentsService().getPreviousAppointments(professionalId, pageSize, true, true, "begin_date", "desc", date).subscribeOn(Schedulers.io());
            AppointmentLastDateMapper lastDateMapper = new AppointmentLastDateMapper(pageSize, professionalAppointmentStore, localDateTime, isRefreshAction);
            Single observedAppointments = previousAppointments.observeOn(Schedulers.computation());
            ProfessionalAppointmentsTransform transform = new ProfessionalAppointmentsTransform<>(lastDateMapper, professionalAppointmentStore);
            companiesCall = observedAppointments.map(transform);
        } else {
            // The exception is thrown while building the Single, not delivered through it.
            throw new IllegalArgumentException("Invalid mode: " + this.mode);
        }
        ResolveTitleContinuation callbackDispatcher = new ResolveTitleContinuation(this, 2);
        Single dispatched = companiesCall.map(callbackDispatcher);
        ResultErrorMapper errorMapper = new ResultErrorMapper(2);
        return dispatched.onErrorResumeNext(errorMapper);
    }
}
