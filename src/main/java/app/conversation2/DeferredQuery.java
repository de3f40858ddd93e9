/*
 * A Callable that does one of three database or preference jobs chosen by kind. Kind 0 lists one
 * patient's conversations, excluding those whose type is stored as 1, newest update first. Kind 1
 * inserts a payment request through the session's DAO and returns Unit. Any other kind reads the
 * water-intake notification status from preferences, falls back to the given default, and maps the
 * stored code back to the enum.
 */
package app.conversation2;

import appointment.AppointmentDetails;
import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.enums.ConversationType;
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import org.greenrobot.greendao.Property;
import kotlin.jvm.internal.Intrinsics;
import app.preferences.PreferencesStore;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import session.SessionRepository;
import kotlin.Unit;
import app.waterintake.NotificationsStatusUseCase;

import java.util.concurrent.Callable;

public final class DeferredQuery implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DeferredQuery(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    final ConversationRepository repository = (ConversationRepository) receiver;
                    final Long patientId = (Long) argument;
                    final ConversationDao conversationDao = repository.database.conversationDao;
                    final QueryBuilder queryBuilder = QueryBuilder.internalCreate(conversationDao);
                    final WhereCondition patientCondition = ConversationDao.Properties.PatientId.eq(patientId);
                    queryBuilder.where(patientCondition, new WhereCondition[0]);
                    final Property conversationType = ConversationDao.Properties.ConversationType;
                    final ConversationType group = ConversationType.GROUP;
                    // Excludes conversations whose stored type equals the literal 1. Successive
                    // where calls are joined with AND, so both conditions apply.
                    queryBuilder.where(conversationType.notEq(1));
                    // Sorts by updatedAt descending, so index 0 is the most recently updated
                    // conversation.
                    queryBuilder.orderDesc(ConversationDao.Properties.UpdatedAt);
                    // Returns an empty list, not null, when no conversation matches.
                    return queryBuilder.list();
                }
            case 1:
                {
                    final SessionRepository repository = (SessionRepository) receiver;
                    final AppointmentDetails paymentRequest = (AppointmentDetails) argument;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(paymentRequest, "$paymentRequest");
                    // Wraps the single request in an array for a transactional plain insert. An
                    // existing key makes the insert fail instead of overwriting.
                    repository.daoSession.paymentRequestDao.insertInTx(new AppointmentDetails[] { paymentRequest });
                    // Returning Unit.INSTANCE gives the caller a non-null result for a job that
                    // has nothing to report.
                    return Unit.INSTANCE;
                }
            default:
                {
                    final NotificationsStatusUseCase useCase = (NotificationsStatusUseCase) receiver;
                    final WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) argument;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(status, "$defaultValue");
                    final PreferencesStore notificationChannel = useCase.getNotificationChannel();
                    // Builds the preference name with _key appended. When nothing is stored under
                    // it, the default status's code is used.
                    final String key = "notification_preference_water_intake_notification_status".concat("_key");
                    final Integer code = notificationChannel.preferences.getInt(key, status.code);
                    // Turns the stored int back into a status through byCode, so the preference
                    // holds the code rather than the enum name.
                    return (WaterIntakeNotificationsStatus) WaterIntakeNotificationsStatus.byCode.get(code);
                }
        }
    }
}
