package app.systemevents;

import app.appointment.paging.AppointmentPagingCache;
import appointment.Appointment;

/**
 * The appointment paging branch that R8 had merged into FilterConsumer (kind 2), moved here
 * unchanged: its only builder, AppointmentLoadTask, and AppointmentPagingCache are not in the
 * build, and Appointment has no container field yet. It goes back into FilterConsumer when they
 * compile. Not in the build.
 */
final class FilterConsumerMergedCopies {
    public final int kind;
    public final Object target;

    FilterConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object object) {
        switch (kind) {
            case 2: {
                AppointmentPagingCache cache = (AppointmentPagingCache) target;
                ((Appointment) object).container = cache.container;
                return;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
