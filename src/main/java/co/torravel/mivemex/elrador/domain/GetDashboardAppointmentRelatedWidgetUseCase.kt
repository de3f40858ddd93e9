/*
 * Builds the state of the dashboard's appointment widget from a patient entity and, when given,
 * the next appointment with its payment request. calculateAppointmentWidget loads the stored
 * patient and derives the appointment details, including a relative "time remaining" label,
 * formatted date and time, and an avatar. It then wraps the result as a plain next-appointment
 * state, or for B2B2C accounts adds a membership banner from buildNeedsSubscriptionBanner.
 * calculateScheduleFreeAppointmentWidget instead chooses among recommendations, scheduling
 * prompts, free-quota progress and None, using the account type, tier, quota counts and
 * recurring-subscription flag.
 */
package co.torravel.mivemex.elrador.domain

import co.torravel.mivemex.patient.domain.AccountTier
import account.AccountType
import android.net.Uri
import app.appointment.AppointmentInfo
import app.appointment.AppointmentState
import app.appointment.MembershipState
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.database.isToday
import app.database.toLocalDateTime
import app.di2.ServiceProvider
import app.family.usecase.WasInvitedByFamilyMemberUseCase
import app.lambdas.isBeforeToday
import app.lambdas.toLocalDate
import app.patient2.PatientDataSource
import avatar.createAvatar
import app.ui.support.UiSupportUtils
import appointment.AppointmentWithPaymentRequest
import appointment.domain.GetNextAppointmentWithPaymentRequestUseCase
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.patient.data.local.PatientEntity
import conversation2.IsPatientConversationsEnabledUseCase
import dateformat.DateLabelFormatter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import nutrition.servicerequest.manager.NutritionServiceRepository
import patient.sync.PatientIdsFlagUseCase
import evmenia.manager.ProfessionalsRecommendationManager
import elrador.domain.DashboardAppointmentWidgetInvoke

/**
 * Several dependencies are internal rather than private, so other code in the module can read them
 * directly.
 */
class GetDashboardAppointmentRelatedWidgetUseCase(
    internal val patientRepository: PatientDataSource,
    internal val nutritionServiceRepository: NutritionServiceRepository,
    internal val getNextAppointmentWithPaymentRequest: GetNextAppointmentWithPaymentRequestUseCase,
    internal val dateLabelFormatter: DateLabelFormatter,
    internal val uiSupportUtils: UiSupportUtils,
    internal val subscriptionStatusSource: PatientIdsFlagUseCase,
    private val appointmentStringResolver: AppointmentStringResolver,
    private val appointmentCountSource: IsPatientConversationsEnabledUseCase,
    private val bannerRepository: WasInvitedByFamilyMemberUseCase,
    private val subscriptionRepository: ProfessionalsRecommendationManager,
    private val trialRepository: ServiceProvider,
) {
    /** The appointment-related widget's state for the stored patient (DashboardAppointmentWidgetInvoke). */
    suspend operator fun invoke(): AppointmentState = DashboardAppointmentWidgetInvoke(this)()

    /**
     * Returns None when no patient is stored locally; otherwise it always returns a
     * next-appointment state, with or without a banner.
     */
    suspend fun calculateAppointmentWidget(
        shared: AppointmentWithPaymentRequest,
        global: PatientEntity
    ): AppointmentState {
        // awaitSingleOrNull gives null for an empty local result, which ends the calculation
        // before any formatting is done.
        val patient = patientRepository.loadPatientFromLocal().awaitSingleOrNull() ?: return AppointmentState.None
        val state = shared.appointment
        val patientEntity = global
        val type = patientEntity.findAccountTypeByCode()
        val url = state.videoconferenceUrl?.let { Uri.parse(it) }
        // Seconds are dropped, so 10:30:45 becomes 10:30; this truncated value feeds dateTime and
        // the displayed time.
        val date = state.beginDate.toLocalDateTime().truncatedTo(ChronoUnit.MINUTES)
        val id = state.recordId
        val workplace = state.workplaceName
        val status = state.schedulingStatus == SchedulingStatus.CONFIRMED
        val canceled = state.isCanceled
        val changeAppointmentEnabled = patientEntity.changeAppointmentStatusEnabled
        val conversationsEnabled = appointmentCountSource.invoke()
        val text = shared.paymentRequest

        // The untruncated begin time is used for the day, month and year differences below.
        val beginFormatDate = state.beginDate.toLocalDateTime()
        // ChronoUnit.between counts whole units and drops any remainder, so an appointment 2 days
        // 23 hours ahead gives 2 days and 0 months.
        val beginDateDiff = ChronoUnit.DAYS.between(LocalDateTime.now(), beginFormatDate)
        val beginMonthDiff = ChronoUnit.MONTHS.between(LocalDateTime.now(), beginFormatDate)
        val beginYearDiff = ChronoUnit.YEARS.between(LocalDateTime.now(), beginFormatDate)

        // The branches are tried in order: today, tomorrow, then days while under a month, then
        // months while under a year, and finally a short formatted date. For example, 40 days
        // ahead gives 1 month and uses the months plural with 1.
        val dateTimeRemainingText = (appointmentStringResolver.context).let { context ->
            when {
                beginFormatDate.isToday -> context.getString(R.string.workplace_today)
                beginFormatDate.toLocalDate().isBeforeToday() -> context.getString(R.string.workplace_today)
                beginFormatDate.toLocalDate() == LocalDate.now().plusDays(1) -> context.getString(R.string.workplace_tomorrow)
                beginMonthDiff < 1 -> context.resources.getQuantityString(R.plurals.upcoming_days_past_appointment_expanded, beginDateDiff.toInt(), beginDateDiff.toInt())
                beginYearDiff < 1 -> context.resources.getQuantityString(R.plurals.upcoming_months_past_appointment_expanded, beginMonthDiff.toInt(), beginMonthDiff.toInt())
                else -> appointmentStringResolver.dateFormatter.formatShortDateWithType(beginFormatDate.toLocalDate())
            }
        }

        
        val beginDate = dateLabelFormatter.format(state.beginDate.toLocalDate())
        val beginTime = uiSupportUtils.formatShortTime(date.toLocalTime())

        
        val professionalName = patient.name

        
        val patientAvatar = createAvatar(patient.getAvatarFullUrl(), patient.gender, false)

        val appointment = AppointmentInfo(
            appointmentId = id,
            videoConferenceUrl = url,
            dateTime = date,
            workplace = workplace,
            confirmed = status,
            canceled = canceled,
            b2b2cSubscriptionStatus = type,
            changeAppointmentStatusEnabled = changeAppointmentEnabled,
            paymentRequest = text,
            conversationsEnable = conversationsEnabled,
            dateTimeRemaining = dateTimeRemainingText,
            date = beginDate,
            time = beginTime,
            professionalName = professionalName,
            professionalAvatar = patientAvatar
        )
        // Only B2B2C accounts can get a banner. The inner return exits with the banner state, and
        // a null banner falls back to NextAppointment.
        return if (global.isB2b2cAccount()) {
            buildNeedsSubscriptionBanner(shared, global)?.let {
                return AppointmentState.NextAppointmentButNeedsSubscription(
                    appointmentInfo = appointment,
                    banner = it
                )
            } ?: AppointmentState.NextAppointment(appointment)
        } else {
            AppointmentState.NextAppointment(appointment)
        }
    }

    
    /**
     * Recommendations are shown only for business accounts that are either not B2B2C, or are B2B2C
     * and freemium below the threshold, or subscribed.
     */
    suspend fun calculateScheduleFreeAppointmentWidget(global: PatientEntity): AppointmentState {
        val patientEntity = global
        val isBusinessAccount = patientEntity.isBusinessAccount()
        val shouldDisplayRecommendations =
            isBusinessAccount && (
                    (!patientEntity.isB2b2cAccount()) || (
                            (patientEntity.findAccountTypeByCode() == AccountTier.FREEMIUM && !patientEntity.hasReachedThreshold()) ||
                                    (patientEntity.findAccountTypeByCode() == AccountTier.SUBSCRIBED)
                            )
                    )

        if (!shouldDisplayRecommendations) {
            // A B2B account type short-circuits to the scheduling prompt before any tier is
            // checked.
            if (patientEntity.getAccountType() == AccountType.B2B) {
                return AppointmentState.ScheduleDashboardAppointment
            }
            if (patientEntity.findAccountTypeByCode() == AccountTier.FREEMIUM) {
                val thresholdLimit = patientEntity.freeAppointmentsLimit
                val currentCount = patientEntity.freeAppointmentsUsed
                
                // If either quota number is missing, the free-appointment prompt is shown instead.
                // It carries the inviter's name only when the patient was invited by a family
                // member and that name is not blank.
                if (thresholdLimit == null || currentCount == null) {
                    val wasInvitedName = patientEntity.takeIf { it.invitedByFamilyMember == true }?.inviterName?.takeIf { !it.isNullOrBlank() }
                    return AppointmentState.ScheduleFreeAppointment(
                        wasInvitedName?.let { AppointmentState.ScheduleFreeAppointment.WasInvited(it) }
                    )
                }else{
                    return if (patientEntity.hasReachedThreshold()){
                        AppointmentState.CompanyHasNoFreeAppointments
                    }else {
                        // Integer division truncates the percentage, so 3 used of 8 gives 300 / 8
                        // = 37. A limit of zero or less reports 100 and avoids dividing by zero.
                        val percentCompleted = if (thresholdLimit > 0) {
                            currentCount.times(100).div(thresholdLimit)
                        } else 100 
                        AppointmentState.CompanyLimitedAppointments(percentCompleted)
                        
                    }
                }

            }
            // Only subscribed accounts with a recurring subscription get the scheduling prompt;
            // every other case ends in None.
            if (patientEntity.findAccountTypeByCode() == AccountTier.SUBSCRIBED &&
                 patientEntity.recurringSubscription == true) {
                return AppointmentState.ScheduleDashboardAppointment
            }
            return AppointmentState.None
        }
        

        
        // The recommended professionals are passed unchanged into the Recommendations state.
        val recommendedProfessionals = subscriptionRepository.getRecommendedProfessionals()
        return AppointmentState.Recommendations(recommendedProfessionals)
    }

    /**
     * Returns the membership banner for a B2B2C appointment, or null when no banner applies.
     */
    private suspend fun buildNeedsSubscriptionBanner(
        shared: AppointmentWithPaymentRequest,
        global: PatientEntity
    ): MembershipState? {
        val patientEntity = global
        val accountTier = patientEntity.findAccountTypeByCode()
        // Both post-trial tiers produce a not-member banner. The family variant is used only when
        // the patient was invited by a family member and the inviter name is not blank.
        val postReminderZ =
            (accountTier == AccountTier.FREEMIUM_POST_TRIAL_OR_SUB || accountTier == AccountTier.TRIAL_POST)
        if (postReminderZ) {
            val bannerText=patientEntity.inviterName
            val isFamilyMember = bannerRepository.invoke()
            return if (isFamilyMember && !bannerText.isNullOrBlank()) {
                MembershipState.NotMemberFamily(bannerText)
            } else {
                MembershipState.NotMember
            }
        } else if(accountTier == AccountTier.SUBSCRIBED && patientEntity.recurringSubscription != true) {
            
            // A subscribed, non-recurring account without an end date gets no banner.
            val lastSubscriptionDate=patientEntity.subscriptionEndDate ?: return null         
            // The banner appears only when the appointment begins after the subscription ends. It
            // carries the whole days from today to the end date, so an end date 10 days away gives
            // 10.
            if(shared.appointment.beginDate.after(lastSubscriptionDate))
                return MembershipState.MembershipWithoutRecurring(ChronoUnit.DAYS.between(LocalDate.now(), lastSubscriptionDate?.toLocalDate()).toInt())
        }
        return null
    }

}
