package app.mealplan;

import app.appointment.paging.AppointmentQueryCache;
import appointment.Appointment;
import appointment.AppointmentPatient;

/**
 * The appointment paging branch that R8 had merged into MealPlanCleanupConsumer (kind 1, built by
 * app/appointment/paging/AnimationLoadTask), moved here unchanged: it reads the DAO's identity
 * scope through R8-renamed members (org.greenrobot.greendao.identityscope.IdentityScope, c, d, o). Not in the build. Since
 * MealPlanCleanupConsumer is in the build and AppointmentQueryCache only in the loop, the step stands in AnimationLoadTask
 * kind 0 as a lambda (through the DAO config's public identity scope).
 */
final class MealPlanCleanupConsumerMergedCopies {
    public final int kind;
    public final Object target;

    MealPlanCleanupConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object obj) {
        Object object = this.target;
        switch (this.kind) {
            default:
                AppointmentQueryCache appointmentQueryCache = (AppointmentQueryCache) object;
                AppointmentPatient appointmentPatient = (AppointmentPatient) obj;
                // When the dao's c is null, the appointment is ignored and nothing is written.
                org.greenrobot.greendao.AbstractDao dao = appointmentQueryCache.container.appointmentDao;
                Appointment appointment = appointmentPatient.appointment;
                org.greenrobot.greendao.identityscope.IdentityScope identityCache = dao.c;
                if (identityCache != null) {
                    identityCache.d(dao.o(appointment), appointment);
                    break;
                }
                break;
        }
    }
}
