/*
 * Shows the patient home as a RecyclerView of widgets. Each uiState emission of viewModel is
 * turned into an ordered widget list and submitted to the adapter. Adapter callbacks go to
 * viewModel, the activity-scoped fitness view model, dialogs or navigation. Five broadcast
 * receivers, active from onResume to onPause, reload single widgets or everything. Three
 * in-progress flags and the last physical-activity import time survive recreation through
 * onSaveInstanceState and are restored in onViewCreated.
 */
package co.torravel.mivemex.elrador.ui

import analytics.ClickPrivaVexEvent
import analytics.events.ClickNewAppointmentRequest
import analytics.events.ClickNewsScreenOptionEvent
import analytics.ClickWidgetAction
import analytics.events.VisitScreenDashboardEvent
import patientdashboard.HiltFragment
import app.ui2.NoOpClickListener
import app.systemevents.BroadcastHelper
import dashboard.PatientDashboardViewModel
import app.databinding.ToolbarRefreshBinding
import app.database.fromEpochMillis
import datetime.toEpochMillis
import dialogs.AppAlertDialogBuilder
import db.error.Failure
import fitness.viewmodel.FitnessDataViewModel
import com.google.firebase.perf.FirebasePerformance
import navigation.navigate
import navigationext.popBackStackTo
import patientdashboard.DashboardDialogClickListener
import patientdashboard.PrivaVexAction
import patientdashboard.NoOpDialogClickListener
import patientdashboard.PatientDashboardWidgetsViewModel
import patientdashboard.WaterIntakeStatusClickListener
import patientdashboard.WidgetScrollListener
import permissions.AndroidPermissions
import permissions.grantActivityRecognitionInSettings
import theme.resolveColor
import app.consent.ui3.PatientDashboardWidgetsAdapter
import ui.state.UiState.NewsUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutSubscriptionException
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import co.torravel.mivemex.fitness.exceptions.ActivityRecognitionNoGrantedException
import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.perf.metrics.Trace
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

/*
 * Another version of the dashboard's home page (it reads a widgets state and view models that the current
 * program lacks), moved aside from PatientDashboardWidgetsFragment.kt so that the current page, written from
 * the observers beside it (patientdashboard/Observe*), keeps the name they use. Out of the build.
 */
@Suppress(
	"LongMethod",
	"TooManyFunctions",
	"TooGenericExceptionCaught",
	"NestedBlockDepth",
	"CyclomaticComplexMethod",
	"MaxLineLength",
	"ReturnCount",
	"ComplexCondition"
)
@AndroidEntryPoint
class LegacyPatientDashboardWidgetsFragment :
	HiltFragment() {

	/**
	 * The receivers are created once per fragment instance. They are registered in onResume and
	 * unregistered in onPause, so broadcasts reach them only while the fragment is resumed.
	 */
	private val appointmentUpdateReceiver = AppointmentUpdateReceiver()
	private val privaVexMealReceiver = PrivaVexMealReceiver()
	private val permissionsReceiver = PermissionsReceiver()
	private val waterIntakeReceiver = WaterIntakeReceiver()
	private val ticketChallengeReceiver = TicketChallengeReceiver()
	/**
	 * Kept so that a second tap on the notifications status does not open a second dialog while
	 * the first is showing.
	 */
	private var waterIntakeDialog: AlertDialog? = null
	/**
	 * Saved as epoch millis, with -1 standing for null, and read back in onViewCreated.
	 */
	private var lastImportPhysicalActivities: LocalDateTime? = null
	private var badgeDrawable: BadgeDrawable? = null
	/**
	 * Assigned in onViewCreated. Reading either one before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var permissionLauncher: ActivityResultLauncher<String>
	private lateinit var googleSignResult: ActivityResultLauncher<Intent>
	/**
	 * Set just before the matching view model call and written to the saved state, so a recreated
	 * fragment knows which of the three actions was under way.
	 */
	private var manageSubscriptionInProgress = false
	private var searchProfessionalsInProgress = false
	private var openPrivaVexMealInProgress = false
	private var needsRefresh: Boolean = false
	private var dialog: AlertDialog? = null
	internal val viewModel: PatientDashboardWidgetsViewModel by viewModels()
	/**
	 * Registered at construction with an empty callback. The search activity's result is
	 * discarded, and the launcher serves only onAddPhysicalActivityClick.
	 */
	private val searchLauncher = registerForActivityResult(StartActivityForResult()) { }
	internal val dashboardViewModel: PatientDashboardViewModel by activityViewModels()
	private val fitnessDataViewModel: FitnessDataViewModel by activityViewModels()

	/**
	 * Created with the fragment, so it outlives each view. onDestroyView detaches it from the
	 * RecyclerView and unregisters its data observer.
	 */
	internal val adapter = PatientDashboardWidgetsAdapter(
		object : PatientDashboardWidgetsAdapter.WaterIntakeActionListener {
			override fun onLiquidContainerSelected(type: LiquidContainerType) {
				viewModel.createWaterIntakeLog(type)
			}

			override fun onHistoryClick() {
				navigate(R.id.manageWaterIntakeLogsFragment, findNavController())
			}

			override fun onAddWaterIntakeClick() {
				viewModel.addWaterIntakeClick()
			}

			override fun onNotificationsStatusClick(selectedWaterIntakeNotificationsStatus: WaterIntakeNotificationsStatus) {
				// isShowing is compared with true so that both a null dialog and a dismissed one
				// lead to a new dialog.
				if (waterIntakeDialog?.isShowing != true) {
					waterIntakeDialog = AppAlertDialogBuilder(0, requireContext())
						.apply {
							setTitle(R.string.text_dialog_water_intake_notifications_message)
							// The three option strings are listed in the order of the status's
							// position. That position picks the pre-checked item, so the two
							// orders must stay aligned.
							setSingleChoiceItems(
								arrayOf<CharSequence>(getString(R.string.notification_preference_water_intake_notification_enable_option_0), getString(R.string.notification_preference_water_intake_notification_enable_option_1), getString(R.string.notification_preference_water_intake_notification_enable_option_2)),
								selectedWaterIntakeNotificationsStatus.position,
								WaterIntakeStatusClickListener(this@LegacyPatientDashboardWidgetsFragment)
							)
						}
						.show()
				}
			}
		},
		object : PatientDashboardWidgetsAdapter.AppointmentActionListener {
			override fun onActivityRecognitionClick() {
				// The message is shown only while activity recognition is not granted. With the
				// permission granted, the tap does nothing.
				if (!AndroidPermissions.isGranted(requireContext())) {
					showMessage(getString(R.string.dashboard_widgets_message_already_activity_recognition))
				}
			}

			override fun onConfirmAppointmentClick(id: Long) {
				viewModel.confirmAppointment(id)
			}

			override fun onJoinVideoClick(id: Long) {
				viewModel.joinVideoConference(id)
			}

			override fun onCancelAppointmentClick(id: Long) {
				analytics.trackWithDefaults(ClickNewAppointmentRequest)
				viewModel.cancelAppointmentClick(id)
			}

			override fun onManageAppointmentClick(id: Long) {
				viewModel.manageAppointment(id)
			}

			override fun onResendConfirmationClick() {
				viewModel.resendConfirmationEmail()
			}

			override fun onNextAppointmentClick() {
				analytics.trackWithDefaults(ClickWidgetAction(ClickWidgetAction.Widget.NEXT_APPOINTMENT_WIDGET))
				// Goes through manageSubscription so that the in-progress flag is recorded before
				// the view model starts the flow.
				manageSubscription()
			}
		},
		object : PatientDashboardWidgetsAdapter.FitnessActionListener {
			override fun onScheduleMivemexCareClick() {
				analytics.trackWithDefaults(ClickWidgetAction(ClickWidgetAction.Widget.SCHEDULE_MIVEMEX_CARE_APPOINTMENT_HOME_WIDGET))
				manageSubscription()
			}

			override fun onSearchProfessionalsClick() {
				searchProfessionals()
			}
		},
		object : PatientDashboardWidgetsAdapter.AppointmentDateListener {
			override fun onSkipMealClick(
				patientMealId: Long,
				dateTime: LocalDate
			) {
				viewModel.skipMeal(patientMealId, dateTime)
			}

			override fun onFollowMealClick(
				patientMealId: Long,
				dateTime: LocalDate
			) {
				viewModel.followMeal(patientMealId, dateTime)
			}

			override fun onLogMealClick(
				patientMealId: Long,
				dateTime: LocalDateTime
			) {
				// Set before the view model call so that a recreation during the meal flow still
				// carries the flag in the saved state.
				openPrivaVexMealInProgress = true
				viewModel.openPrivaVexMealClick(patientMealId, dateTime)
			}

			override fun onPrivaVexSeeMoreClick() {
				analytics.trackWithDefaults(ClickPrivaVexEvent.SEE_MORE)
				firebaseAnalyticsService.logEvent(
					"food_diary_widget",
					EventPropertiesWithoutValue(
						eventCategory = "food_diary",
						eventAction = "see_more",
						eventLabel = "patient_home_widget_food_diary"
					)
				)
				findNavController().popBackStackTo(
					PrivaVexAction(
						warningMessageResId = -1L
					)
				)
			}
		},
		object : PatientDashboardWidgetsAdapter.DashboardActionListener {
			override fun onNavigationClick() {
				navigate(R.id.action_patientDashboardWidgetsFragment_to_physicalActivityCalendarFragment, findNavController())
			}

			override fun onConfirmDialogClick() {
				// Same guard as the water-intake dialog: the dialog is rebuilt only when none is
				// showing. onDestroyView also dismisses this one.
				if (dialog?.isShowing != true) {
					dialog = AppAlertDialogBuilder(0, requireContext())
						.setCancelable(true)
						.setNegativeButton(R.string.button_cancel, NoOpDialogClickListener())
						.setTitle(getString(R.string.text_dialog_physical_activities_add))
						.setMessage(getString(R.string.text_dialog_physical_activities_message))
						.setPositiveButton(R.string.text_button_continue, DashboardDialogClickListener(this@LegacyPatientDashboardWidgetsFragment))
						.show()
				}
			}

			override fun onAddPhysicalActivityClick() {
				val intent = SearchPhysicalActivityActivity.createIntent(
					requireContext(),
					caller = "patient_floating_button"
				)
				// NO_HISTORY keeps the search activity out of the back stack once the user leaves
				// it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
				searchLauncher.launch(intent)
			}

			override fun onFitnessSignInClick() {
				fitnessDataViewModel.signInWithGoogle()
			}
		},
		object : PatientDashboardWidgetsAdapter.NewsItemClickListener {
			override fun onNewsItemClick(newsItem: NewsUiState.NewsItem) {
				analytics.trackWithDefaults(ClickNewsScreenOptionEvent(newsItem.key))
				// Every news item is tracked by its key first. Most items then navigate within the
				// graph, while the store review and the first-appointment feedback open an
				// external view intent.
				when (newsItem) {
					NewsUiState.NewsItem.MivemexCareFamily ->
						navigate(
							R.id.action_patientDashboardWidgetsFragment_to_patientMivemexCareFamilyFragment,
							findNavController()
						)

					NewsUiState.NewsItem.UploadPhoto ->
						navigate(
							R.id.action_patientDashboardWidgetsFragment_to_mealSelectionForPhotoFragment,
							findNavController()
						)

					NewsUiState.NewsItem.AvailableEventChallenge ->
						navigate(R.id.action_patientDashboardWidgetsFragment_to_availableEventChallengeFragment, findNavController())

					NewsUiState.NewsItem.StoreReview -> {
						viewModel.trackAppReview()
						val intent = Intent(Intent.ACTION_VIEW).apply {
							data = Uri.parse("https://play.google.com/store/apps/details?id=co.torravel.mivemex")
							// The intent is limited to the store app's package, so no other app
							// that handles the link is offered.
							setPackage("com.android.vending")
						}
						startActivity(intent)
					}
					is NewsUiState.NewsItem.TeldeTec ->
						navigate(R.id.action_patientDashboardWidgetsFragment_to_teldeTecFragment, findNavController())

					NewsUiState.NewsItem.FirstAppointmentRequestFeedback -> {
						viewModel.trackAppointmentFeedback()

						val intent = Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://forms.example/first-appointment-feedback")
						)

						startActivity(intent)
					}
				}
			}
		},
		object : PatientDashboardWidgetsAdapter.ProfessionalsActionListener {
			override fun onRecommendationClick(
				position: Int,
				professionalId: Long
			) {
				viewModel.recommendationContinuePrimaryActionClick(professionalId, position)
			}

			override fun onRecommendationRefresh() {
				// The current time is passed to the view model before the search starts, and
				// searchProfessionals also sets the in-progress flag.
				viewModel.seeAllProfessionalSuggestions(LocalDateTime.now())
				searchProfessionals()
			}
		},
		object : PatientDashboardWidgetsAdapter.TicketChallengeListener {
			override fun onTicketChallengeClick() {
				navigate(R.id.action_patientDashboardWidgetsFragment_to_availableEventChallengeFragment, findNavController())
			}
		}
	)

	private var binding: ToolbarRefreshBinding? = null
	/**
	 * Started when the fragment is constructed, so the trace covers the time from construction
	 * onward.
	 */
	private val startupTrace: Trace = run {
		FirebasePerformance.getInstance()
		FirebasePerformance.startTrace("patient_widget_start_up")
	}

	private fun searchProfessionals() {
		searchProfessionalsInProgress = true
		viewModel.searchProfessionals()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The binding exists only between onCreateView and onDestroyView. The !! reads elsewhere
		// depend on being called inside that window.
		binding = ToolbarRefreshBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		// The data observer is removed before the binding is cleared, because its callback reads
		// binding!! and would throw if an insertion arrived afterwards.
		binding!!.toolbar.menu.clear()
		adapter.unregisterAdapterDataObserver(adapterDataObserver)
		binding!!.recyclerView.adapter = null
		binding = null
		dialog?.dismiss()
		dialog = null
		super.onDestroyView()
	}

	override fun onPause() {
		// Mirrors the five registrations in onResume, with the same receiver instances.
		BroadcastHelper.unregister(activity, appointmentUpdateReceiver)
		BroadcastHelper.unregister(activity, waterIntakeReceiver)
		BroadcastHelper.unregister(activity, permissionsReceiver)
		BroadcastHelper.unregister(activity, privaVexMealReceiver)
		BroadcastHelper.unregister(activity, ticketChallengeReceiver)
		super.onPause()
	}

	override fun onResume() {
		analytics.trackWithDefaults(VisitScreenDashboardEvent)
		// Runs on every resume, including a return from a screen opened from the home page, so the
		// widgets reload each time.
		viewModel.loadAllWidgets()
		BroadcastHelper.register(activity, appointmentUpdateReceiver, "service.appointment.update")
		BroadcastHelper.register(activity, waterIntakeReceiver, "water_intake_log.update")
		BroadcastHelper.register(activity, permissionsReceiver, "broadcast.permissions_id")
		BroadcastHelper.register(activity, privaVexMealReceiver, "service.update.food.diary.meal")
		BroadcastHelper.register(activity, ticketChallengeReceiver, "ticket_challenge_updated")
		super.onResume()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// A null import time is stored as -1L, which the restore in onViewCreated turns back into
		// null through takeIf.
		outState.putLong("last_import_physical_activities", lastImportPhysicalActivities?.toEpochMillis() ?: -1L)
		outState.putBoolean("manage_subscription_in_progress", manageSubscriptionInProgress)
		outState.putBoolean("search_professionals_in_progress", searchProfessionalsInProgress)
		outState.putBoolean("open_food_diary_meal_in_progress", openPrivaVexMealInProgress)
	}

	@Suppress("LongMethod")
	override fun onViewCreated(
		v: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(v, savedInstanceState)
		// Only a recreated fragment has a saved state. On a first creation, all three flags stay
		// false and the import time stays null.
		savedInstanceState?.let {
			searchProfessionalsInProgress = it.getBoolean("search_professionals_in_progress", false)
			manageSubscriptionInProgress = it.getBoolean("manage_subscription_in_progress", false)
			openPrivaVexMealInProgress = it.getBoolean("open_food_diary_meal_in_progress", false)
			lastImportPhysicalActivities =
				it.getLong("last_import_physical_activities", -1L).takeIf { l -> l != -1L }?.fromEpochMillis()
		}
		@Suppress("MagicNumber")
		binding!!.toolbar.apply {
			inflateMenu(R.menu.menu_calendar)
			setOnMenuItemClickListener {
				when (it.itemId) {
					R.id.action_calendar -> {
						navigate(R.id.action_patientDashboardWidgetsFragment_to_physicalActivityCalendarFragment, findNavController())
						true
					}
					R.id.action_notifications -> {
						navigate(R.id.action_patientDashboardWidgetsFragment_to_notificationsFragment, findNavController())
						true
					}
					else -> {
						false
					}
				}
			}
		}
		// Hidden right after inflation, so only the notifications item can be tapped even though
		// the listener still handles the calendar item.
		binding!!.toolbar.menu.findItem(R.id.action_calendar).isVisible = false
		// Register listeners
		googleSignResult = registerForActivityResult(
			StartActivityForResult(),
			::handleGoogleSignInResult
		)
		permissionLauncher =
			registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
				if (isGranted) {
					viewModel.saveActivityRecognitionStatus()
					viewModel.trackFitnessData()
				}
			}
		// Pull to refresh
		binding!!.refreshLayout.apply {
			setColorSchemeColors(resolveColor(R.attr.colorPrimary))
			setOnRefreshListener {
				viewModel.loadAllWidgets()
				// The spinner is cleared at once rather than when loading ends. The widgets update
				// later, through uiState.
				isRefreshing = false
			}
		}
		binding!!.recyclerView.apply {
			setHasFixedSize(false)
			// The observer is registered here and unregistered in onDestroyView, so each created
			// view adds exactly one registration.
			this@LegacyPatientDashboardWidgetsFragment.adapter.registerAdapterDataObserver(adapterDataObserver)
			adapter = this@LegacyPatientDashboardWidgetsFragment.adapter
			addOnScrollListener(WidgetScrollListener())
		}
		// Render the widgets and show error messages
		viewLifecycleOwner.lifecycleScope.launch {
			// Collected in the view lifecycle's scope, so the collection is cancelled when the
			// view is destroyed.
			viewModel.uiState.collect { uiState ->
				uiState.error?.let(::emitError)
				badgeDrawable?.apply {
					number = uiState.notificationsCount
					isVisible = uiState.notificationsCount > 0
				}
				// While loading, nothing is submitted and the previous list stays on screen.
				if (!uiState.loading) {
					// The order is fixed: actions, then the optional ticket challenge, then the
					// appointment-related widgets, water intake, the optional meal plan, the
					// dialog row, the optional activity recognition widget, and news last. With
					// only the defaults, the list holds five items: actions, water intake, dialog,
					// news, plus the activity recognition widget when that is pending.
					adapter.submitList(
						buildList {
							add(PatientDashboardWidgetsAdapter.WidgetUiState.SelectActionsWidget)
							if (uiState.ticketChallengeWidgetLoaded) {
								add(PatientDashboardWidgetsAdapter.WidgetUiState.TicketChallengeWidget)
							}
							if (uiState.appointment != null) {
								add(PatientDashboardWidgetsAdapter.WidgetUiState.AppointmentWidget(uiState.appointment))
								// With an appointment present, exactly one of the two widgets is
								// added. A subscription appointment with Mivemex Care disabled
								// gets the Mivemex Care widget, and every other case gets the
								// fitness widget.
								if (uiState.subscriptionAppointment != null && !uiState.isMivemexCareEnabled) {
									add(PatientDashboardWidgetsAdapter.WidgetUiState.MivemexCareWidget)
								} else {
									add(PatientDashboardWidgetsAdapter.WidgetUiState.FitnessWidget(uiState.isRecommendedProfessionalEnabled, uiState.isMivemexCareEnabled))
								}
							} else {
								// Without an appointment, the active-franchise widget depends only
								// on Mivemex Care being enabled. The recommendation widget then
								// excludes both widgets in the else branch.
								if (uiState.isMivemexCareEnabled && uiState.appointment == null) {
									add(PatientDashboardWidgetsAdapter.WidgetUiState.HasActiveFranchiseWidget)
								}
								if (uiState.canBeRecommendedProfessional) {
									add(PatientDashboardWidgetsAdapter.WidgetUiState.RecommendedProfessionalWidget)
								} else {
									// The fitness widget needs an appointment date or a fitness
									// graph subscription id. It does not depend on a subscription
									// appointment.
									val showFitnessWidget = uiState.appointmentDate != null ||
										uiState.fitnessGraphSubscriptionId != null
									// && binds tighter than ||, so this reads:
									// subscriptionAppointment set AND (appointmentDate set OR
									// (fitnessGraphSubscriptionId set AND Mivemex Care enabled)).
									// For example, a subscription appointment with only a graph id
									// and Mivemex Care off shows the fitness widget but no Mivemex
									// Care widget.
									val showMivemexCareWidget = uiState.subscriptionAppointment != null &&
										(uiState.appointmentDate != null ||
											uiState.fitnessGraphSubscriptionId != null &&
											uiState.isMivemexCareEnabled)
									if (showMivemexCareWidget) {
										add(PatientDashboardWidgetsAdapter.WidgetUiState.MivemexCareWidget)
									}
									if (showFitnessWidget) {
										add(PatientDashboardWidgetsAdapter.WidgetUiState.FitnessWidget(uiState.isRecommendedProfessionalEnabled, uiState.isMivemexCareEnabled))
									}
								}
							}
							add(
								PatientDashboardWidgetsAdapter.WidgetUiState.WaterIntakeWidget(
									uiState.isWaterIntakeEnable,
									uiState.waterIntakeSettings,
									uiState.waterIntakeLogs
								)
							)
							if (uiState.mealPlanPreviewWidgetLoaded) {
								add(
									PatientDashboardWidgetsAdapter.WidgetUiState.PrivaVexWidget(
										uiState.mealExecutions,
										uiState.statusUnvalidatedMeals,
										uiState.activeDiet?.dietId ?: -1L,
										uiState.showMessageAboutTracking
									)
								)
							}
							add(PatientDashboardWidgetsAdapter.WidgetUiState.DashboardDialog)
							// The widget appears only while all three hold: the request has not
							// completed, the status has not been reported, and the platform
							// permission is still missing.
							val isPendingSteps = !uiState.isActivityRecognitionEventsRequestCompleted &&
								!uiState.isActivityRecognitionInformed &&
								!AndroidPermissions.isGranted(requireContext())
							if (isPendingSteps) {
								add(PatientDashboardWidgetsAdapter.WidgetUiState.ActivityRecognitionWidget)
							}
							add(
								PatientDashboardWidgetsAdapter.WidgetUiState.NewsWidget(
									uiState.news,
									uiState.isMealPhotoUploadSubscriptionSelected
								)
							)
						}
					)
				}
			}
		}
		// Opens the appointment flow passed in through the saved state, e.g. by a reminder notification
		viewModel.consumeAppointmentScheduleArguments()
	}

	/**
	 * Data failures get a generic error snackbar. A missing activity recognition permission gets a
	 * snackbar that opens settings. Everything else goes to the base class.
	 */
	override fun emitError(throwable: Throwable) {
		when (throwable) {
			is Failure -> showSnackbarWithAction(R.string.common_message_error, 0, onAction = NoOpClickListener())
			is ActivityRecognitionNoGrantedException ->
				showSnackbarWithAction(
					R.string.message_activity_recognition_no_granted,
					R.string.button_settings,
					onAction = {
						grantActivityRecognitionInSettings(activity)
					}
				)
			is ConfirmAppointmentWithoutSubscriptionException -> {
				// No message is shown: confirming without a subscription goes straight to the
				// subscription flow, which also sets the in-progress flag.
				manageSubscription()
			}
			else -> super.emitError(throwable)
		}
	}

	private fun manageSubscription() {
		manageSubscriptionInProgress = true
		viewModel.manageSubscription()
	}

	private fun handleGoogleSignInResult(activityResult: ActivityResult) {
		// With no result data, the let chain is null and nothing happens. A failed sign-in makes
		// getResult throw ApiException, which shows the failure message. A missing id token is
		// ignored.
		activityResult.data?.let(GoogleSignIn::getSignedInAccountFromIntent)?.apply {
			try {
				getResult(ApiException::class.java)?.idToken?.let { token ->
					fitnessDataViewModel.executeFitnessSignIn(token)
				}
			} catch (apiException: ApiException) {
				showMessage(getString(R.string.text_message_google_sing_in_failed))
			}
		}
	}

	/**
	 * The sign-in intent goes through googleSignResult, so its result lands in
	 * handleGoogleSignInResult.
	 */
	private fun startGoogleSignIn(googleSignInOptions: GoogleSignInOptions) {
		val client = GoogleSignIn.getClient(requireContext(), googleSignInOptions)
		val launcher = googleSignResult
		launcher.launch(client.signInIntent)
	}

	/**
	 * Inner so that it can reach viewModel. An appointment update reloads only the
	 * appointment-related widget.
	 */
	inner class AppointmentUpdateReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			viewModel.reloadAppointmentRelatedWidget()
		}
	}

	/**
	 * A meal update in the food diary reloads only the unvalidated meals.
	 */
	inner class PrivaVexMealReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			viewModel.loadUnvalidatedMeals()
		}
	}

	/**
	 * A permissions broadcast reloads every widget, because several widgets depend on granted
	 * permissions.
	 */
	inner class PermissionsReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			viewModel.loadAllWidgets()
		}
	}

	/**
	 * A new water intake log reloads only the water intake data.
	 */
	inner class WaterIntakeReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			viewModel.loadWaterIntake()
		}
	}

	/**
	 * A ticket challenge update reloads only that widget.
	 */
	inner class TicketChallengeReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context,
			intent: Intent
		) {
			viewModel.loadTicketChallengeWidget()
		}
	}

	/**
	 * Declared as a property, so it is the same object that is registered and unregistered on each
	 * view.
	 */
	private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
		override fun onItemRangeInserted(
			positionStart: Int,
			itemCount: Int
		) {
			// Scrolls to the top only when items are inserted at the start of the list. Inserting
			// into an empty adapter, as the first submission does, starts at position 0.
			if (positionStart == 0) {
				binding!!.recyclerView.scrollToPosition(positionStart)
			}
		}
	}
}
