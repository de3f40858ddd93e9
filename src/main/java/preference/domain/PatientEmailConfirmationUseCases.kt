/*
 * Groups eleven collaborators into one constructor, from notification settings, challenge data and
 * notification status to unit, liquid container, time range, feedback banner and meal plan
 * sources.
 */
package preference.domain

import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.message.NotificationsEnabledUseCase
import app.notifications.NotificationSettings
import app.waterintake.NotificationsStatusUseCase
import app.waterintake.TimeRangeUseCase
import datasource.LiquidContainerRepository
import firstappointment.feedback.FeedbackBannerSource
import sollalin.domain.GetSollaLinInMinutesUseCase
import mealplan.data.manager.MealPlanManager
import prefs.UnitOfMeasurementManager

/**
 * Every parameter is a private read-only property with no default, so callers must supply all
 * eleven at construction and none can be replaced afterwards.
 */
class PatientEmailConfirmationUseCases(
    private val serviceProvider: ServiceProvider,
    private val notificationSettings: NotificationSettings,
    private val challengeRepository: ChallengeRepository,
    private val notificationsStatusUseCase: NotificationsStatusUseCase,
    private val unitOfMeasurementManager: UnitOfMeasurementManager,
    private val liquidContainerRepository: LiquidContainerRepository,
    private val timeRangeUseCase: TimeRangeUseCase,
    private val feedbackBannerSource: FeedbackBannerSource,
    private val getSollaLinInMinutesUseCase: GetSollaLinInMinutesUseCase,
    private val notificationsEnabledUseCase: NotificationsEnabledUseCase,
    private val mealPlanManager: MealPlanManager,
)
