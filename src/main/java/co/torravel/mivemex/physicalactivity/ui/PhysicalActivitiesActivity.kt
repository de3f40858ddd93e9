/*
 * Shows one week of physical activity logs in a list with arrows to change the week, swipe to
 * refresh, and an add action. Taps on logs and the add action open other screens through
 * recordLauncher, and an OK result from them reloads the week through physicalActivityViewModel. A
 * notification tap can jump to the week of a given date, both on creation and on later intents. On
 * each resume the screen checks whether this week's goal is complete to show a one-time
 * notification, and it listens for ticket broadcasts only between onResume and onPause.
 */
package co.torravel.mivemex.physicalactivity.ui

import physicalactivity.ui.PhysicalActivitiesAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import physicalactivity.observer.BasePhysicalActivityActivity
import app.systemevents.BroadcastHelper
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.fitness.exceptions.ActivityRecognitionNoGrantedException
import app.databinding.DashboardBinding
import app.database.toLocalDateTime
import app.database.toMillis
import analytics.events.AnalyticsAction
import analytics.events.ClickPhysicalActivityAction
import analytics.events.EventSource
import analytics.events.VisitScreenPhysicalActivityDashboardEvent
import fitness.viewmodel.FitnessDataViewModel
import physicalactivity.entity.PhysicalActivityGoal
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.GoalCompletedNotification
import org.joda.time.Interval
import app.preferences.PreferencesStore
import progress.GoalProgress
import app.lambdas.LocalDateUtils
import android.content.ActivityNotFoundException
import android.net.Uri
import android.provider.Settings
import physicalactivity.observer.ObserveViewModelCoroutine
import physicalactivity.viewmodel.PhysicalActivitiesViewModel

class PhysicalActivitiesActivity : BasePhysicalActivityActivity() {

    @Inject
    lateinit var sharedPreferences: PreferencesStore

    lateinit var binding: DashboardBinding

    val syncViewModel: FitnessDataViewModel by viewModels()
    val physicalActivityViewModel: PhysicalActivitiesViewModel by viewModels()

    /**
     * Time of the last successful run of activityLauncher. It survives recreation as epoch millis
     * under "last_import_physical_activities", with -1 meaning null.
     */
    var lastImportDateTime: LocalDateTime? = null
    var dialog: AlertDialog? = null

    /**
     * Built when the activity is constructed, but the listener only reads binding and
     * recordLauncher when an item is clicked, by which point onCreate has set binding.
     */
    val adapter = PhysicalActivitiesAdapter(
        listener = object : PhysicalActivitiesAdapter.Listener {

            // Selecting and editing open the same record screen for the log id; only editing also
            // records an analytics edit. The current title from topNav is passed as the subtitle.
            override fun onItemSelected(idPhysicalActivity: Long) {
                recordLauncher.launch(
                    PhysicalActivityRecordActivity.IntentFactory.createIntent(
                        context = this@PhysicalActivitiesActivity,
                        subtitle = binding.topNav.title,
                        logId = idPhysicalActivity
                    )
                )
            }

            override fun onEdit(idPhysicalActivity: Long) {
                physicalActivityViewModel.trackEdit()
                recordLauncher.launch(
                    PhysicalActivityRecordActivity.IntentFactory.createIntent(
                        context = this@PhysicalActivitiesActivity,
                        subtitle = binding.topNav.title,
                        logId = idPhysicalActivity
                    )
                )
            }

            // The list is not updated here; any change has to come from the view model's state.
            override fun onDelete(idPhysicalActivity: Long) {
                physicalActivityViewModel.deletePhysicalActivityLog(idPhysicalActivity)
            }
        }
    )

    /**
     * Registered in onResume and unregistered in onPause, so toasts appear only while the screen
     * is in the foreground.
     */
    private val ticketReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            // -1 marks a missing extra, so no toast is shown. Otherwise quantity is passed twice:
            // once to pick the plural form and once as the format argument, e.g. 3 gives the
            // "other" form with 3 in the text.
            val quantity = intent.getIntExtra("param_ticket_challenge_tickets_acquired", -1)
            if (quantity != -1) {
                showToast(resources.getQuantityString(R.plurals.ticket_challenge_tickets_acquired_toast, quantity, quantity))
            }
        }
    }

    override fun onErrorResource(@StringRes msgResource: Int) {
        showErrorSnackbar(msgResource)
        showErrorSnackbar(msgResource)
    }

    /**
     * A missing activity recognition permission gets a snackbar whose action opens this app's
     * settings page, or the general settings if no app can show that page. Every other error goes
     * to the base class.
     */
    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is ActivityRecognitionNoGrantedException ->
                showSnackbar(
                    message = R.string.base_permission_error,
                    action = R.string.activity_permissions_go_to_settings
                ) {
                    if (!openAppSettings()) openGenericSettings()
                }
            else ->
                super.handleError(throwable)
        }
    }

    /**
     * Acts only when the intent carries "param_from_notification_click" set to true. A missing
     * date falls back to today.
     */
    private fun handleNotificationIntent() {
        intent?.let { intent ->
            if (intent.getBooleanExtra("param_from_notification_click", false)) {
                val dateMillis = intent.getLongExtra(
                    "param_notification_date",
                    LocalDateUtils.toEpochMillis(LocalDate.now())
                )
                val label = intent.getStringExtra("param_label")
                val value = intent.getIntExtra("param_int_value", -1)
                val source = intent.getStringExtra("param_source")

                with(physicalActivityViewModel) {
                    LocalDateUtils.toLocalDate(dateMillis).let { localDate ->
                        if (!localDate.isAfter(LocalDate.now())) {
                            updateSelectedRange(
                                LocalDateUtils.startOfWeek(localDate),
                                LocalDateUtils.endOfWeek(localDate)
                            )
                        }
                    }
                }

                label?.let {
                    // The click is tracked only when label, source and a value other than -1 are
                    // all present.
                    if (value != -1 && source != null) {
                        physicalActivityViewModel.trackClickNotification(label, value, source)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DashboardBinding.inflate(layoutInflater).also { setContentView(it.root) }

        handleNotificationIntent()
        // Only a restored instance carries the saved time; the -1 sentinel turns back into null.
        savedInstanceState?.let {
            val saved = it.getLong("last_import_physical_activities", -1L)
            lastImportDateTime = if (saved != -1L) {
                saved.toLocalDateTime()
            } else {
                null
            }
        }

        with(binding) {
            setSupportActionBar(topNav.topBar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this@PhysicalActivitiesActivity.title = ""

            topNav.showArrowTabBar()
            // Both arrows move the week in the view model and then scroll back to the top, so the
            // new week is shown from its start.
            topNav.setPreviousArrowClickListener {
                physicalActivityViewModel.onPreviousWeek()
                scrollView.scrollTo(0, 0)
            }

            topNav.setNextArrowClickListener {
                physicalActivityViewModel.onNextWeek()
                scrollView.scrollTo(0, 0)
            }

            refresh.run {
                isEnabled = true
                setColorSchemeResources(R.color.color_primary_dark)
                setOnRefreshListener {
                    physicalActivityViewModel.refresh()
                }
            }

            // The week's state, its figures, the Google Fit connection and errors, while started.
            lifecycleScope.launch { ObserveViewModelCoroutine(this@PhysicalActivitiesActivity).observe() }

            list.run {
                // The list sits inside scrollView, so it does not take part in nested scrolling
                // itself. With no item animator, list updates appear without change animations.
                isNestedScrollingEnabled = false
                adapter = this@PhysicalActivitiesActivity.adapter
                itemAnimator = null
            }

            // Back closes the screen, and the home button routes through this same dispatcher. As the task's root (opened
            // from a notification) it opens the dashboard on page 1 first, rather than leaving the app.
            onBackPressedDispatcher.addCallback(this@PhysicalActivitiesActivity) {
                if (isTaskRoot) {
                    startActivity(
                        Intent(this@PhysicalActivitiesActivity, PatientDashboardActivity::class.java)
                            .putExtra("patient_dashboard_activity.extra.page", 1)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
                // Runs in both cases, so the dashboard, when started, replaces this screen rather
                // than sitting above it.
                finish()
            }

            // Initial load of the selected week, after any range chosen by
            // handleNotificationIntent above.
            physicalActivityViewModel.refresh()
            syncViewModel.observeConnection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog keeps it from outliving its window. Clearing the field drops the
        // reference to it.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Runs when an existing instance is handed a new intent. handleNotificationIntent reads the
     * activity's intent property.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent()
    }

    override fun onResume() {
        super.onResume()
        val preferences = sharedPreferences
        val goalCompletedNotification = GoalCompletedNotification(this, preferences)
        val today = LocalDate.now()
        val startDate = LocalDateUtils.startOfWeek(today)
        val endDate = LocalDateUtils.endOfWeek(today)

        // Show the goal notification the first time this week's goal is reached
        val goal = PhysicalActivityGoal.findGoal(this, startDate, endDate)
        // Without a goal, or with a goal that has no summaries, no check is made.
        if (goal != null && !goal.summaries.isEmpty()) {
            val goalProgress = GoalProgress(this, goal)
            goalProgress.goal = goal
            // The interval spans the epoch millis of the start and end dates of the current week.
            goal.links = (applicationContext as Application).session
            goalProgress.interval = Interval(LocalDateUtils.toEpochMillis(startDate), LocalDateUtils.toEpochMillis(endDate))
            // The flag defaults to true, so the notification can only show after something has
            // stored false. After it shows, the flag is set back to true, so later resumes in the
            // same state skip it.
            if (!preferences.getBoolean("preferences.goal_was_completed", true) && goalProgress.isGoalCompleted()) {
                goalCompletedNotification.show()
                val editor = preferences.edit()
                editor.putBoolean("preferences.goal_was_completed", true)
                editor.apply()
            }
        }
        // Called again on every resume, in addition to the call in onCreate.
        syncViewModel.observeConnection()

        // Register to receive tickets
        BroadcastHelper.register(this, ticketReceiver, "ticket_challenge_tickets_acquired")

        mivemexAnalytics.trackWithDefaults(event = VisitScreenPhysicalActivityDashboardEvent)
    }

    override fun onPause() {
        super.onPause()
        // Unregister to receive tickets
        BroadcastHelper.unregister(this, ticketReceiver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.physical_activities_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for the add and home items. The else branch returns false from the function
     * itself, which the inline also lets it do, so unknown items are reported as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also {
        when (item.itemId) {
            R.id.add -> {
                mivemexAnalytics.trackWithDefaults(
                    event = ClickPhysicalActivityAction(
                        action = AnalyticsAction.ADD,
                        source = EventSource.PHYSICAL_ACTIVITY
                    )
                )
                recordLauncher.launch(
                    SearchPhysicalActivityActivity.IntentFactory.createIntent(
                        this,
                        binding.topNav.title,
                        "patient_physical_activity"
                    ).apply { flags = Intent.FLAG_ACTIVITY_NO_HISTORY }
                )
            }
            android.R.id.home -> {
                // Routes home through the same callback as the back key, so the task-root handling
                // applies here too.
                onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                return false
            }
        }
    }

    /**
     * All three launchers are registered as property initializers, during construction, which is
     * before the activity is started, as registerForActivityResult requires.
     */
    val activityLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            lastImportDateTime = LocalDateTime.now()
        }
    }

    val permissionLauncher = registerForActivityResult(RequestPermission()) {
        // A denied permission sends the user to settings, trying this app's page first.
        if (!it) {
            if (!openAppSettings()) openGenericSettings()
        }
    }

    private val recordLauncher =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                physicalActivityViewModel.refresh()
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null time is stored as -1, which the restore in onCreate maps back to null.
        outState.putLong("last_import_physical_activities", lastImportDateTime?.toMillis() ?: -1L)
    }

    /** This app's page of the system settings; false where no settings app can show it. */
    private fun openAppSettings(): Boolean = try {
        // Opens the app details page by a package URI built from this app's packageName. The
        // ActivityNotFoundException raised when nothing can handle it becomes false.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    private fun openGenericSettings() {
        // The fallback used when openAppSettings returns false. It has no catch of its own.
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
