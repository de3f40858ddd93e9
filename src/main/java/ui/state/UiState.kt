/*
 * Describes the data that each kind of screen card renders, as one sealed hierarchy where every
 * top-level variant hands a fixed typeId to UiState. Values arrive mostly pre-formatted (strings,
 * UiText resources, avatar images), so a renderer can bind them without further lookups.
 * AppointmentsUiState is itself sealed, and all of its nested variants share typeId 5. A few
 * members compute on read or at construction: the minutes left before a confirmation is sent,
 * whether an upcoming appointment is visible or needs action, and tag colours that must be
 * resolved inside composition.
 */
package ui.state

import android.net.Uri
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.tiers.Tier
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.Currency
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.PaymentRequestStatus
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import avatar.AvatarImage
import util.CompanyMapper
import co.torravel.mivemex.patient.domain.AccountTier
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR

/**
 * typeId is fixed per top-level variant: PrivaVex 1, WaterIntake 2, News 3, Fitness 4,
 * Appointments 5, TicketChallenge 6. It tells the card kind apart, not the individual instance, so
 * two states of the same variant always report the same id.
 */
sealed class UiState(val typeId: Long) {

    /**
     * Holds the list of meal entries for the PrivaVex card; an empty list is a valid value.
     */
    data class PrivaVexUiState(
        val privaVexMeals: List<PrivaVexMealUiState>,
    ) : UiState(1) {

        data class PrivaVexMealUiState(
            val mealId: Long,
            val mealName: String,
            val mealType: MealType,
            val dateTime: LocalDateTime,
        )
    }

    /**
     * Carries both raw numbers and their display strings. dailyGoal and dailyGoalFormatted are
     * nullable, so a state can have an intake but no goal, while dailyIntake is always present.
     */
    data class WaterIntakeUiState(
        val unitOfMeasurement: UnitOfMeasurement,
        val liquidContainerType: LiquidContainerType,
        val dailyGoal: Float?,
        val dailyIntake: Float,
        val notificationsStatus: WaterIntakeNotificationsStatus,
        val notificationsEnabled: Boolean,
        val dailyIntakeFormatted: String,
        val dailyGoalFormatted: String?,
    ) : UiState(2)

    /**
     * isImportant is a single flag for the whole list, not for each item.
     */
    data class NewsUiState(
        val items: List<NewsItem>,
        val isImportant: Boolean,
    ) : UiState(3) {

        /**
         * key is fixed per item type. TeldeTec is the only item whose text and image
         * depend on constructor values. Every other item is a data object with constant resources.
         */
        sealed class NewsItem(
            val key: String,
            val title: UiText,
            val description: UiText,
            @AttrRes val iconResId: Int,
            @AttrRes val buttonResId: Int,
            open val image: AvatarImage?,
        ) {

            data object UploadPhoto : NewsItem(
                key = "upload_photo",
                title = ResourceString(R.string.time_to_smile_and_say_mivemex),
                description = ResourceString(R.string.add_profile_photo),
                iconResId = UiR.attr.violet_500,
                buttonResId = UiR.attr.violet_600,
                image = AvatarImage.IconResource(R.drawable.illustration_upload_photo_banner),
            )

            data object FirstAppointmentRequestFeedback : NewsItem(
                key = "first_appointment_request_feedback",
                title = ResourceString(R.string.news_banner_first_appointment_request_feedback_title_br),
                description = ResourceString(R.string.news_banner_first_appointment_request_feedback_action_br),
                iconResId = UiR.attr.blue_500,
                buttonResId = UiR.attr.blue_600,
                image = AvatarImage.IconResource(R.drawable.illustration_first_appointment_request_feedback),
            )

            /**
             * The only news item built from runtime data. professionalName is mapped through
             * CompanyMapper.mapName and wrapped in StringUiText as the argument of the
             * rate_professional string. It is private but still a data class constructor
             * parameter, so it takes part in equals, hashCode and copy. Every instance shares the
             * key "professional_review", whatever the name.
             */
            data class TeldeTec(
                private val professionalName: String,
                override val image: AvatarImage,
            ) :
                NewsItem(
                    key = "professional_review",
                    title = ResourceString(R.string.how_was_your_appointment),
                    description = ArgResourceString(
                        R.string.rate_professional,
                        listOf(StringUiText(CompanyMapper.mapName(professionalName))),
                    ),
                    iconResId = UiR.attr.petrol_500,
                    buttonResId = UiR.attr.petrol_600,
                    image = image,
                )

            data object AvailableEventChallenge : NewsItem(
                key = "available_event_challenge",
                title = ResourceString(R.string.ready_set_challenges_yourself),
                description = ResourceString(R.string.start_a_new_challenge),
                iconResId = UiR.attr.blue_500,
                buttonResId = UiR.attr.blue_600,
                image = AvatarImage.IconResource(R.drawable.illustration_available_event_challenge_banner),
            )

            data object StoreReview : NewsItem(
                key = "store_review",
                title = ResourceString(R.string.your_feedback_makes_a_difference),
                description = ResourceString(R.string.rate_our_app),
                iconResId = UiR.attr.yellow_600,
                buttonResId = UiR.attr.yellow_700,
                image = AvatarImage.IconResource(R.drawable.illustration_app_review_banner),
            )

            data object MivemexCareFamily : NewsItem(
                key = "nc_family",
                title = ResourceString(R.string.give_a_better_life_to_the_ones_you_love),
                description = ResourceString(R.string.offer_mivemex_care),
                iconResId = UiR.attr.coral_500,
                buttonResId = UiR.attr.coral_600,
                image = AvatarImage.IconResource(R.drawable.illustration_mivemex_care_family_banner),
            )
        }
    }

    /**
     * steps, energy and the weekly counters are plain values. The card decides what to show from
     * hasConnectionWithGoogleFit and hasEmptyLogs.
     */
    data class FitnessUiState(
        val hasConnectionWithGoogleFit: Boolean,
        val steps: Int,
        val energy: Double,
        val workoutStreaks: List<WorkoutStreakUiState>,
        val daysWithPhysicalActivities: Int,
        val numberOfGoalsThisWeeks: Int,
        val hasEmptyLogs: Boolean,
    ) : UiState(4)

    /**
     * All appointment variants report typeId 5. The concrete subclass selects which appointment
     * layout applies: no free appointments, an offer, a pending request, detailed content, or
     * recommendations.
     */
    sealed class AppointmentsUiState : UiState(5) {

        data object CompanyHasNoFreeAppointments :
            AppointmentsUiState()

        data class AppointmentAvailable(
            val title: UiText,
            val description: CharSequence,
            val action: UiText,
        ) : AppointmentsUiState()

        data class PendingAppointment(
            val professionalName: String,
            val professionalAvatar: AvatarImage,
        ) : AppointmentsUiState()

        /**
         * Defaults to visible. Among the variants declared here, NextAppointment is the one that
         * overrides this with a date- and state-based rule.
         */
        open val isVisible get() = true

        /**
         * Groups the two variants that show a professional's avatar. Each subclass overrides
         * professionalAvatar with its own constructor property and passes it up, so the base and
         * subclass values are the same object.
         */
        sealed class AppointmentContent(
            open val professionalAvatar: AvatarImage,
        ) : AppointmentsUiState() {

            data class Pending(
                val date: String,
                val time: String,
                val professionalName: String,
                override val professionalAvatar: AvatarImage,
                val confirmationStatus: ConfirmationStatus,
            ) : AppointmentContent(professionalAvatar) {

                /**
                 * Says whether the confirmation request is still waiting to be sent or has
                 * expired.
                 */
                sealed class ConfirmationStatus {

                    data class NotSentYet(
                        val millisRemaining: Long,
                    ) : ConfirmationStatus() {
                        /**
                         * Truncates to whole minutes, then raises the result to at least 1. So
                         * 150_000 ms gives 2, 59_999 ms gives 0 then 1, and zero or negative input
                         * also gives 1. It is computed once at construction and, being a body
                         * property, is not part of equals.
                         */
                        val minutesRemaining =
                            TimeUnit.MILLISECONDS.toMinutes(millisRemaining).coerceAtLeast(1).toInt()
                    }

                    /**
                     * professionalId identifies whom to contact again once the confirmation window
                     * has passed. emailState drives the email part of that flow.
                     */
                    data class Expired(
                        val professionalId: Long,
                        val emailState: EmailState,
                    ) : ConfirmationStatus() {

                        sealed interface EmailState {
                            data object Confirmed : EmailState
                            /**
                             * By default it is not loading and is enabled. A caller sets loading
                             * while a request is in flight and can disable the action separately.
                             */
                            data class NotConfirmed(
                                val loading: Boolean = false,
                                val enable: Boolean = true,
                            ) : EmailState
                        }
                    }
                }
            }

            /**
             * Full state for the upcoming appointment card. confirming and canceling mark
             * in-flight actions, while confirmed and canceled hold the stored outcome. The date,
             * time and remaining-time strings arrive already formatted.
             */
            data class NextAppointment(
                val appointmentId: Long,
                val videoConferenceUrl: Uri?,
                val dateTime: LocalDateTime,
                val workplace: String?,
                val confirmed: Boolean,
                val canceled: Boolean,
                val paymentRequestStatus: PaymentRequestStatusUiState?,
                val b2b2cSubscriptionStatus: AccountTier?,
                val mivemexCareBanner: MivemexCareBanner?,
                val changeAppointmentStatusEnabled: Boolean,
                val conversationsEnable: Boolean,
                val confirming: Boolean,
                val canceling: Boolean,
                val dateTimeRemaining: String,
                val date: String,
                val time: String,
                val professionalName: String,
                override val professionalAvatar: AvatarImage,
            ) : AppointmentContent(professionalAvatar) {

                /**
                 * Same as the primary constructor without the two in-progress flags, which it sets
                 * to false. A freshly loaded appointment therefore starts with no action running,
                 * and copy can set the flags later.
                 */
                constructor(
                    appointmentId: Long,
                    videoConferenceUrl: Uri?,
                    dateTime: LocalDateTime,
                    workplace: String?,
                    confirmed: Boolean,
                    canceled: Boolean,
                    paymentRequestStatus: PaymentRequestStatusUiState?,
                    b2b2cSubscriptionStatus: AccountTier?,
                    mivemexCareBanner: MivemexCareBanner?,
                    changeAppointmentStatusEnabled: Boolean,
                    conversationsEnable: Boolean,
                    dateTimeRemaining: String,
                    date: String,
                    time: String,
                    professionalName: String,
                    professionalAvatar: AvatarImage,
                ) : this(
                    appointmentId = appointmentId,
                    videoConferenceUrl = videoConferenceUrl,
                    dateTime = dateTime,
                    workplace = workplace,
                    confirmed = confirmed,
                    canceled = canceled,
                    paymentRequestStatus = paymentRequestStatus,
                    b2b2cSubscriptionStatus = b2b2cSubscriptionStatus,
                    mivemexCareBanner = mivemexCareBanner,
                    changeAppointmentStatusEnabled = changeAppointmentStatusEnabled,
                    conversationsEnable = conversationsEnable,
                    confirming = false,
                    canceling = false,
                    dateTimeRemaining = dateTimeRemaining,
                    date = date,
                    time = time,
                    professionalName = professionalName,
                    professionalAvatar = professionalAvatar,
                )

                // Shown from three days before the appointment day, or while an action or a banner is pending.
                override val isVisible
                    get() = LocalDateTime.now()
                        .plusDays(3)
                        .isAfter(dateTime.toLocalDate().atStartOfDay()) ||
                        isActionRequired || mivemexCareBanner != null

                /**
                 * True if a payment request is PENDING, or if the appointment is neither canceled
                 * nor confirmed. For example, confirmed=false, canceled=true and no payment gives
                 * false. Adding a PENDING payment makes it true, which also makes isVisible true
                 * regardless of how far off the date is.
                 */
                val isActionRequired
                    get() = paymentRequestStatus?.status == PaymentRequestStatus.PENDING ||
                        (!canceled && !confirmed)

                /**
                 * status and isPaid are stored separately and are not derived from each other. url
                 * is where the payment is handled.
                 */
                data class PaymentRequestStatusUiState(
                    val status: PaymentRequestStatus,
                    val url: Uri,
                    val currency: Currency,
                    val amount: Float,
                    val isPaid: Boolean,
                )

                /**
                 * id is the banner's title string and descriptionId its action text. The
                 * annotation targets the constructor parameter, so callers passing raw ints get
                 * resource-type checking.
                 */
                sealed class MivemexCareBanner(
                    @param:StringRes val id: Int,
                    @param:StringRes val descriptionId: Int,
                ) {
                    // daysRemaining is carried for display alongside the fixed canceled-membership
                    // text.
                    data class MembershipWithoutRecurring(val daysRemaining: Int) :
                        MivemexCareBanner(R.string.your_membership_has_been_canceled, R.string.keep_membership)

                    // Has no data, so a single instance serves every appointment that shows this
                    // banner.
                    data object NotMember :
                        MivemexCareBanner(R.string.follow_up_appointments_are_exclusive_to_mivemex_care, R.string.become_a_member)

                    // inviterName is the only per-instance value. Its text resources are fixed,
                    // and its description matches NotMember's.
                    data class NotMemberFamily(val inviterName: String) :
                        MivemexCareBanner(R.string.dont_stop_your_healthy_journey_enjoy_being_part_of_family, R.string.become_a_member)
                }
            }
        }

        /**
         * mainConcern is nullable, and the list may be empty. The order of recommendations is kept
         * as given.
         */
        data class ProfessionalsRecommendations(
            val mainConcern: String?,
            val recommendations: List<Recommendation>,
        ) : AppointmentsUiState() {
            /**
             * rating is nullable, so a professional without a rating is still listed. availability
             * is a ready-made display string.
             */
            data class Recommendation(
                val id: Long,
                val professionalName: String,
                val uiDrawable: AvatarImage,
                val rating: Float?,
                val availability: String,
                val tags: List<RecommendationTag>,
            )

            /**
             * The colour is read from AppTheme during composition, so resolveColor can only be
             * called from a composable. Each subclass maps to one theme token.
             */
            sealed class RecommendationTag(open val name: String) {
                @Composable
                abstract fun resolveColor(): Color

                data class Default(override val name: String) : RecommendationTag(name) {
                    @Composable
                    override fun resolveColor(): Color = AppTheme.colors.tagDefault
                }

                data class Highlight(override val name: String) : RecommendationTag(name) {
                    @Composable
                    override fun resolveColor(): Color = AppTheme.colors.tagHighlight
                }
            }
        }
    }

    /**
     * progress and goalTargetValue are raw integers. isEventFinish marks whether the challenge
     * event has ended, and currentLevel holds a Tier value.
     */
    data class TicketChallengeWidgetUiState(
        val title: UiText,
        val progress: Int,
        val goalTargetValue: Int,
        val currentLevel: Tier,
        val dateRangeFormatted: UiText,
        val isEventFinish: Boolean,
    ) : UiState(6)
}
