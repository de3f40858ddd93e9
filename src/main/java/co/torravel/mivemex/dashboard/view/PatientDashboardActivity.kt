package co.torravel.mivemex.dashboard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import analytics.events.EventSource
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.MenuRes
import app.dashboard.observe.bottomNavStateCoroutine
import app.extensions.resolveColor
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.coroutines.PatientDashboardViewModel
import app.dashboard.observe.CollectSnackbarEvents
import app.dashboard.observe.CollectUiTextMessages
import app.dashboard.observe.DashboardStateObserver
import app.dashboard.observe.ErrorStateObserver
import app.dashboard.observe.firstTabFlowCoroutine
import app.dashboard.observe.PatientDashboardActivityBase
import app.dashboard.observe.PatientDashboardUiState.AppointmentActionEvent
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.enums.PatientScreen
import co.torravel.mivemex.revoked.ui.revokedDestination
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent

/**
 * The patient's home after sign-in: the dashboard's pages under a bottom navigation. Notifications
 * and deep links open it through the intents of [PatientDashboardActivityCompanion], which name
 * the page to show and the notification to clear.
 */
class PatientDashboardActivity : PatientDashboardActivityBase() {

    /** The tab that the bottom navigation shows beside the dashboard. */
    enum class TabType(@param:MenuRes val menuRes: Int) {
        RECOMMENDATIONS(R.menu.patient_dashboard_bottom_menu_nav),
        PROFESSIONAL_SEARCH(R.menu.patient_dashboard_bottom_menu_nav_with_professional_search),
        CHALLENGES(R.menu.patient_dashboard_bottom_menu_nav_with_challenges),
    }

    /** The tab whose menu the bottom navigation shows (bottomNavStateCollector); null until the state has chosen one. */
    internal var selectedTab: TabType? = null

    /** The bottom navigation's listener of the current menu (BottomNavSetup). */
    internal var navListener: NavController.OnDestinationChangedListener? = null

    /** The bottom navigation: home, the tab's page and the menu, on the pages that its menu names. */
    val bottomNav: BottomNavigationView
        get() = requireViewById(R.id.bottom_nav)

    val viewModel: PatientDashboardViewModel by viewModels()

    fun viewModel(): PatientDashboardViewModel = viewModel

    /** The controller of the dashboard's pages, in the layout's nav host (the patient graph, R.xml.nav_patient_dashboard). */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_dashboard)
        setPatientGraph()
        clearNotification(intent)
        if (savedInstanceState == null) openPatientScreen(intent)
        // Home or the revoked screen, as the patient's state says.
        lifecycleScope.launch { DashboardStateObserver(this@PatientDashboardActivity).observe() }
        // The bottom navigation's menu follows the patient's state (the tab it shows beside home and the menu).
        lifecycleScope.launch { bottomNavStateCoroutine() }
        // The email verification's snackbar (asked for by the profile's email row), with its resend.
        lifecycleScope.launch { CollectSnackbarEvents(this@PatientDashboardActivity).collect() }
        // Its messages (the resend's "email sent" / "already sent").
        lifecycleScope.launch { CollectUiTextMessages(this@PatientDashboardActivity).collect() }
        // Its errors (the resend's failures), as the base's error snackbar.
        lifecycleScope.launch { ErrorStateObserver(this@PatientDashboardActivity).observe() }
        // The challenges tab's dot while the challenges have updates.
        lifecycleScope.launch { firstTabFlowCoroutine() }
        viewModel.loadViewData()
        // The dashboard's content counts as fresh from now: the home page loads its widgets.
        viewModel.reloadContent()
        if (savedInstanceState == null) requestAppointmentAction(intent)
    }

    /**
     * The appointment action that the intent asks for (the appointment reminder's pay and confirm buttons, a
     * conversation's cancel), for the home page to run (patientdashboard/EventPayloadCollector).
     */
    private fun requestAppointmentAction(intent: Intent) {
        val id = intent.getLongExtra("appointmentId", -1L)
        val event = when (intent.action) {
            "action_pay_appointment" -> AppointmentActionEvent.Pay(id)
            "action_confirm_appointment" -> AppointmentActionEvent.Confirm(id)
            "action_cancel_appointment" -> AppointmentActionEvent.Cancel(
                id,
                EventSource.entries.firstOrNull { it.value == intent.getStringExtra("event_source_code") }
                    ?: EventSource.PATIENT_APPOINTMENT_REMINDER_NOTIFICATION,
            )
            else -> return
        }
        viewModel.uiStore.update { it.copy(appointmentActionEvent = UiEvent(event)) }
    }

    /**
     * The patient graph (R.xml.nav_patient_dashboard), home first, with the revoked screen added as code
     * builds it ([revokedDestination]); the intent's extras are the home page's arguments.
     */
    private fun setPatientGraph() {
        val graph = navController.navInflater.inflate(R.xml.nav_patient_dashboard)
        @Suppress("DEPRECATION")
        graph.addAll(NavGraphBuilder(navController.navigatorProvider, 0, R.id.professionalsRevokedActivity).apply { revokedDestination() }.build())
        navController.setGraph(graph, intent.extras)
    }

    /** Marks the bottom navigation's item [itemId] with a dot in the colour of the theme attribute [colorAttr]. */
    fun showNavItem(itemId: Int, @AttrRes colorAttr: Int, @DimenRes verticalOffsetRes: Int) {
        bottomNav.getOrCreateBadge(itemId).apply {
            backgroundColor = bottomNav.resolveColor(colorAttr)
            verticalOffset = resources.getDimensionPixelOffset(verticalOffsetRes)
        }
    }

    /** Removes the mark of [showNavItem]. */
    fun hideNavItem(itemId: Int) {
        bottomNav.removeBadge(itemId)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        clearNotification(intent)
        openPatientScreen(intent)
        requestAppointmentAction(intent)
    }

    /**
     * The page that the intent names ([EXTRA_PATIENT_SCREEN]), over home: the family reminder's care family, the
     * review notification's review of the patient's professional.
     */
    private fun openPatientScreen(intent: Intent) {
        @Suppress("DEPRECATION")
        when (intent.getSerializableExtra(EXTRA_PATIENT_SCREEN)) {
            PatientScreen.FAMILY_INVITATION -> navController.navigate(R.id.patientMivemexCareFamilyFragment)
            PatientScreen.PROFESSIONAL_REVIEW -> navController.navigate(R.id.teldeTecFragment)
        }
    }

    /** A notification that opened the dashboard is removed from the shade. */
    private fun clearNotification(intent: Intent) {
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        if (notificationId != -1) {
            NotificationManagerCompat.from(this).cancel(intent.getStringExtra(EXTRA_NOTIFICATION_TAG), notificationId)
        }
    }

    companion object PatientDashboardActivityCompanion {
        const val EXTRA_NOTIFICATION_ID = "param_notification_id"
        const val EXTRA_NOTIFICATION_TAG = "param_notification_tag"
        const val EXTRA_PATIENT_SCREEN = "param_patient_screen"
        const val EXTRA_FROM_NOTIFICATION = "param_from_notification_click"
        const val EXTRA_OPEN_PAST_APPOINTMENTS = "param_open_past_appointments"
        const val EXTRA_EVENT = "param_event_properties"
        const val EXTRA_FROM_MEDICAL_FORM = "param_from_medical_form"
        const val EXTRA_FROM_DEEP_LINK = "param_from_deep_link"
        const val EXTRA_SHOW_NEW_FRAGMENT = "param_show_new_fragment"
        const val EXTRA_NOTIFICATION_VISIBLE = "param_is_notification_visible"
        const val ACTION_OPEN_FOOD_DIARY_MEAL = "action_open_food_diary_meal"

        /** Opens the dashboard from a notification, which is cleared when the dashboard opens. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            notificationId: Int,
            notificationTag: String,
            patientScreen: PatientScreen? = null,
            fromNotification: Boolean = true,
            openPastAppointments: Boolean = false,
            event: EventProperties<*>? = null,
        ): Intent = Intent(context, PatientDashboardActivity::class.java)
            .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            .putExtra(EXTRA_NOTIFICATION_TAG, notificationTag)
            .putExtra(EXTRA_PATIENT_SCREEN, patientScreen)
            .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
            .putExtra(EXTRA_OPEN_PAST_APPOINTMENTS, openPastAppointments)
            .putExtra(EXTRA_EVENT, event)

        /** Opens the dashboard at [patientScreen]. */
        @JvmStatic
        fun createIntent(context: Context, patientScreen: PatientScreen, fromMedicalForm: Boolean, fromDeepLink: Boolean): Intent =
            Intent(context, PatientDashboardActivity::class.java)
                .putExtra(EXTRA_PATIENT_SCREEN, patientScreen)
                .putExtra(EXTRA_FROM_MEDICAL_FORM, fromMedicalForm)
                .putExtra(EXTRA_FROM_DEEP_LINK, fromDeepLink)

        /** Opens the dashboard at [screen] from a notification. */
        @JvmStatic
        fun newIntent(
            context: Context,
            notificationId: Int,
            notificationTag: String,
            screen: PatientScreen,
            showNewFragment: Boolean,
            isNotificationVisible: Boolean,
        ): Intent = createIntent(context, notificationId, notificationTag, screen)
            .putExtra(EXTRA_SHOW_NEW_FRAGMENT, showNewFragment)
            .putExtra(EXTRA_NOTIFICATION_VISIBLE, isNotificationVisible)

        /** Opens the dashboard at [screen], without a notification to clear. */
        @JvmStatic
        fun newIntent(context: Context, screen: PatientScreen, showNewFragment: Boolean, isNotificationVisible: Boolean): Intent =
            Intent(context, PatientDashboardActivity::class.java)
                .putExtra(EXTRA_PATIENT_SCREEN, screen)
                .putExtra(EXTRA_SHOW_NEW_FRAGMENT, showNewFragment)
                .putExtra(EXTRA_NOTIFICATION_VISIBLE, isNotificationVisible)

        /** Opens the food diary at the meal that a meal reminder names. */
        @JvmStatic
        fun getAutoOpenPrivaVexFromMealReminderNotificationIntent(context: Context, mealId: Long, mealDate: LocalDate): Intent =
            Intent(context, PatientDashboardActivity::class.java)
                .setAction(ACTION_OPEN_FOOD_DIARY_MEAL)
                .putExtra(EXTRA_PATIENT_SCREEN, PatientScreen.FOOD_DIARY)
                .putExtra("param_meal_id", mealId)
                .putExtra("param_meal_date", mealDate.toEpochDay())
    }
}
