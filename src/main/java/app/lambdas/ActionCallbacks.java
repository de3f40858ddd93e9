/*
 * Bundles five no-argument callbacks into one Function0, picking the body by kind and reading up
 * to three captured objects. The callbacks build a date picker state, send a company or language
 * selection and close its dialog, merge physical activity logs into local tables, or track closing
 * onboarding and check navigation. The physical activity body resolves each log's local id, turns
 * it into a database entity using a code-to-activity map, and inserts any external reference after
 * the log row.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import analytics.events.CloseOnboardingIntro;
import analytics.events2.AnalyticsTracker;
import app.data.entity.PhysicalActivityEntity;
import app.database.DateTimeUtils;
import app.events2.ScreenEvent;
import app.navigation.NavActionHandler;
import app.shared.BaseRecord;
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;
import external.reference.ExternalReference;
import java.time.LocalDateTime;
import lifecycle.x_2;
import kotlin.jvm.internal.Intrinsics;
import login.event.LoginEvent;
import physicalactivity.ExternalPhysicalActivityLog;
import physicalactivity.PhysicalActivityLog;
import physicalactivity.data.PhysicalActivityLogEntity;
import physicalactivity.manager.PhysicalActivityManagerImpl;
import signup.SignUpMivemexCareUiState;

import java.util.Date;
import java.util.Map;

public final class ActionCallbacks implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body c() runs.
    public final int kind;

    /**
     * Together with second and third, holds the captured values, whose types depend on kind and
     * are cast inside invoke.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ActionCallbacks(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long selectedMillis = (Long) this.first;
                Long displayedMillis = (Long) this.second;
                qi.f_2 yearRange = (qi.f_2) this.third;
                Intrinsics.checkNotNullParameter(yearRange, "yearRange");
                // The null argument leaves the holder's second slot empty, so only the selected
                // and displayed millis and the year range are set.
                return new DatePickerState(new UiStateHolder(selectedMillis, null, displayedMillis, yearRange));
            case 1:
                kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) this.first;
                SignUpMivemexCareUiState.CompanyUiState company = (SignUpMivemexCareUiState.CompanyUiState) this.second;
                MutableState showSelectCompanyDialog = (MutableState) this.third;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(company, "$company");
                Intrinsics.checkNotNullParameter(showSelectCompanyDialog, "$showSelectCompanyDialog$delegate");
                String code = company.code;
                // The selection event is sent before the dialog state is set to false, so the
                // handler receives the company code even though the dialog then closes.
                onIntent.invoke(new LoginEvent.OnCompanySelected(code));
                showSelectCompanyDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                PhysicalActivityLog[] logs = (PhysicalActivityLog[]) this.first;
                Map physicalActivityMap = (Map) this.second;
                PhysicalActivityManagerImpl this$0 = (PhysicalActivityManagerImpl) this.third;
                // Each log is handled independently, and an empty array inserts nothing and still
                // returns Unit.
                for (PhysicalActivityLog log : logs) {
                    Long logId = log.id;
                    // A log with no local id gets one from an existing row when possible, so the
                    // insert can target that row instead of a fresh one.
                    if (logId == null) {
                        Number remoteId = log.remoteId;
                        BaseRecord baseRecord;
                        // Look the record up by remote id first, then by uuid.
                        lookup:
                        {
                            if (remoteId != null) {
                                baseRecord = this$0.logDao.findByRemoteId(remoteId.longValue());
                                if (baseRecord != null) {
                                    // A remote-id hit ends the lookup early; when the remote id is
                                    // missing or unmatched, the uuid is tried.
                                    break lookup;
                                }
                            }
                            String uuid = log.uuid;
                            if (uuid != null) {
                                baseRecord = this$0.logDao.findByUuid(uuid);
                            } else {
                                baseRecord = null;
                            }
                        }
                        if (baseRecord != null) {
                            logId = baseRecord.recordId;
                        } else {
                            // If neither the remote id nor the uuid finds a row, the id stays
                            // null.
                            logId = null;
                        }
                    }
                    // The copy carries the resolved id, and the remaining field values of the
                    // entity are read from this copy rather than from the original log.
                    PhysicalActivityLog copy = PhysicalActivityLog.copy(log, logId, null, 0, null, null, false, null, 262142);
                    PhysicalActivityEntity physicalActivityEntity = (PhysicalActivityEntity) physicalActivityMap.get(log.physicalActivityCode);
                    // Logs whose activity code is absent from the map are skipped entirely: no log
                    // row and no external reference are written.
                    if (physicalActivityEntity != null) {
                        Date logDate = DateTimeUtils.toDate(copy.date);
                        Date createdAt = DateTimeUtils.toDate(copy.createdAt);
                        Date updatedAt = DateTimeUtils.toDate(copy.updatedAt);
                        LocalDateTime localDateTime = copy.likedAt;
                        Date likedAt;
                        // likedAt is optional, so it is converted only when present and otherwise
                        // stored as null.
                        if (localDateTime != null) {
                            likedAt = DateTimeUtils.toDate(localDateTime);
                        } else {
                            likedAt = null;
                        }
                        Long physicalActivityId = physicalActivityEntity.id;
                        String alias = copy.alias;
                        boolean isAutomaticLog = copy.isAutomaticLog;
                        Long localId = copy.id;
                        Long remoteId = copy.remoteId;
                        Integer steps = copy.steps;
                        Integer distanceInMeters = copy.distanceInMeters;
                        int durationInMinutes = copy.durationInMinutes;
                        Integer energyInKCal = copy.energyInKCal;
                        boolean isSync = copy.isSync;
                        boolean isDeleted = copy.isDeleted;
                        String uuid = copy.uuid;
                        // The entity links to the activity through physicalActivityId taken from
                        // the map entry.
                        PhysicalActivityLogEntity logEntity = new PhysicalActivityLogEntity(localId, remoteId, steps, distanceInMeters, durationInMinutes, energyInKCal, logDate, isSync, isDeleted, uuid, createdAt, updatedAt, likedAt, alias, isAutomaticLog, physicalActivityId);
                        this$0.logDao.insert(new PhysicalActivityLogEntity[]{logEntity});
                        ExternalPhysicalActivityLog externalPhysicalActivityLog = log.externalPhysicalActivityLog;
                        // The external reference is written only after the log entity insert,
                        // because it needs that entity's id.
                        if (externalPhysicalActivityLog != null) {
                            Long entityId = logEntity.id;
                            // Throws if the entity id is still null at this point, which aborts
                            // the remaining logs in the array.
                            Intrinsics.checkNotNullExpressionValue(entityId, "getId(...)");
                            long longValue = entityId.longValue();
                            int typeCode = externalPhysicalActivityLog.externalPhysicalActivityLogType.code;
                            String externalApplicationId = externalPhysicalActivityLog.externalApplicationId;
                            Long externalLogId = externalPhysicalActivityLog.id;
                            String externalId = externalPhysicalActivityLog.externalId;
                            Date externalCreatedAt = DateTimeUtils.toDate(externalPhysicalActivityLog.createdAt);
                            Date externalUpdatedAt = DateTimeUtils.toDate(externalPhysicalActivityLog.updatedAt);
                            Long logEntityId = Long.valueOf(longValue);
                            // The external log id is passed in both the first and fifth positions,
                            // and the new log entity id ties the reference to the local row.
                            this$0.externalLogDao.insert(new ExternalReference[]{new ExternalReference(externalLogId, externalId, externalApplicationId, typeCode, externalLogId, null, logEntityId, externalCreatedAt, externalUpdatedAt)});
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                kotlin.jvm.functions.Function1 onIntent2 = (kotlin.jvm.functions.Function1) this.first;
                ScheduleAppointmentConfirmationUiState.LanguageUiState language = (ScheduleAppointmentConfirmationUiState.LanguageUiState) this.second;
                MutableState showSearchLanguageDialog = (MutableState) this.third;
                Intrinsics.checkNotNullParameter(onIntent2, "$onIntent");
                Intrinsics.checkNotNullParameter(language, "$language");
                Intrinsics.checkNotNullParameter(showSearchLanguageDialog, "$showSearchLanguageDialog$delegate");
                int languageId = language.id;
                // As in kind 1, the language id is sent before the search dialog state is cleared.
                onIntent2.invoke(new ScreenEvent.LanguageSelectedEvent(languageId));
                showSearchLanguageDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                AnalyticsTracker mivemexAnalytics = (AnalyticsTracker) this.first;
                androidx.navigation.e_2 navHostController = (x_2) this.second;
                NavActionHandler navigationComponent = (NavActionHandler) this.third;
                Intrinsics.checkNotNullParameter(mivemexAnalytics, "$mivemexAnalytics");
                Intrinsics.checkNotNullParameter(navHostController, "$navHostController");
                // Records the onboarding-close event through the tracker's defaults helper before
                // any navigation check.
                AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(mivemexAnalytics, CloseOnboardingIntro.INSTANCE, null, null, 6);
                // When s() returns false, the handler's onBackStackEmpty is called;
                // navigationComponent is not null-checked before this call.
                if (!navHostController.s()) {
                    navigationComponent.onBackStackEmpty();
                }
                return Unit.INSTANCE;
        }
    }
}
