/*
 * Shows a form for recording a physical activity log, either for an existing log given by id or
 * for an activity given by code and duration. The layout is bound to the view model's formState,
 * so the view model drives what the form displays. When the view model asks for an activity to be
 * picked, the search screen opens, and its OK result is passed back into loadActivity. The save
 * menu item calls viewModel.save, and RecordViewModelObserver reacts to the form's state. In
 * onCreate the result launcher must be registered before the selection collector starts, because
 * that collector uses the lateinit launcher.
 */
package co.torravel.mivemex.physicalactivity.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import physicalactivity.observer.BaseRecordActivity
import physicalactivity.observer.RecordViewModelObserver
import co.torravel.mivemex.R
import app.databinding.ProfileFormBinding
import analytics.events.VisitScreenEditPhysicalActivityLogEvent
import analytics.events.VisitScreenNewPhysicalActivityLogEvent
import kotlinx.coroutines.launch
import textwatcher.DecimalTextWatcher
import physicalactivity.viewmodel.ActivityLogViewModel
import physicalactivity.viewmodel.save
import java.text.DecimalFormatSymbols

class PhysicalActivityRecordActivity : BaseRecordActivity() {

    internal lateinit var binding: ProfileFormBinding
    internal var appCompatDelegate: AlertDialog? = null
    internal val viewModel: ActivityLogViewModel by viewModels()

    internal var isSubmitting = false

    // <editor-fold defaultstate="collapsed" desc="ACTIVITY_RESULT_LAUNCHER">
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun setupResultLauncher() {
        // registerForActivityResult has to run before the activity is started, which is why it is
        // called from onCreate. Only a RESULT_OK result whose extras hold a non-null activity id
        // reloads the form; a cancelled result changes nothing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
                    ?.extras
                    ?.let { bundle ->
                        bundle.getString("physical.activities.search.activity.id")
                            ?.let {
                                // The duration is stored as a Long with a default of 0 and is
                                // narrowed with toInt(). For example, 45L becomes 45.
                                viewModel.loadActivity(
                                    activityCode = it,
                                    durationMinutes = bundle.getLong("physical_activity_record.extra.activity_duration", 0L)
                                        .toInt()
                                )
                            }
                    }
            }
        }
    }
    // </editor-fold>

    /**
     * Opens the activity search whenever the view model asks for an activity to be selected.
     */
    private fun listenToActivitySelectionEvents() {
        // Runs in lifecycleScope, so collection stops when the activity is destroyed. Each event
        // opens the search screen with returnActivity = true and passes on this screen's subtitle
        // and source extras, which are null if they are absent.
        lifecycleScope.launch {
            viewModel.onActivitySelectionEvent.collect {
                resultLauncher.launch(
                    SearchPhysicalActivityActivity.IntentFactory.createIntent(
                        context = this@PhysicalActivityRecordActivity,
                        subtitle = intent.getStringExtra("param_subtitle"),
                        source = intent.getStringExtra("param_source"),
                        returnActivity = true
                    )
                )
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="ACTIVITY_LIFECYCLE_METHODS">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileFormBinding.inflate(layoutInflater)
        // Setting a lifecycle owner lets the bound observable values in formState refresh the
        // views.
        binding.lifecycleOwner = this
        binding.setState(viewModel.formState)

        setContentView(binding.root)

        // Runs on every creation, whether or not any extras are present.
        viewModel.loadUnitOfMeasurements()

        val extras = intent.extras
        // A log id takes precedence over an activity code. If both keys are present, only the log
        // is loaded.
        if (extras != null && !extras.isEmpty) {
            if (extras.containsKey("param_from_log_id")) {
                // The key is known to exist at this point, so the -1 default applies only when the
                // stored value is not a Long.
                val logId = extras.getLong("param_from_log_id", -1L)
                val fromSearch = extras.getBoolean("physical_activity_record.extra.log_from_search", false)
                viewModel.loadLog(logId = logId, fromSearch = fromSearch)
            } else if (extras.containsKey("physical_activity_record.extra.activity_code")) {
                val activityCode = extras.getString("physical_activity_record.extra.activity_code", null)
                val activityDuration = extras.getLong("physical_activity_record.extra.activity_duration", 0L)
                // A null or blank code loads nothing, and the form stays empty.
                if (activityCode != null && !activityCode.isBlank()) {
                    viewModel.loadActivity(
                        activityCode = activityCode,
                        durationMinutes = activityDuration.toInt()
                    )
                }
            }
        }

        setSupportActionBar(binding.topNav.topBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title is null when the subtitle extra is missing.
        title = intent.getStringExtra("param_subtitle")

        binding.emailInput.apply {
            // Accepts digits, '.', and the locale's decimal separator. For example, in a locale
            // that uses a comma, "0123456789.," is accepted.
            keyListener = DigitsKeyListener.getInstance("0123456789." + DecimalFormatSymbols.getInstance().decimalSeparator)
            addTextChangedListener(DecimalTextWatcher(this, 2))
        }

        binding.firstInput.setOnClickListener { viewModel.openActivityDateDialog() }
        binding.secondInput.setOnClickListener { viewModel.openUnitOfMeasurements() }

        // Must run before the next call, because that collector launches through resultLauncher.
        setupResultLauncher()

        listenToActivitySelectionEvents()

        // The form's state: the picked activity, its date and units, the save's outcome and errors.
        lifecycleScope.launch { RecordViewModelObserver(this@PhysicalActivityRecordActivity).observe() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        // The save item is inflated first, and the base class's result is then returned.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_save -> {
                viewModel.save()
                true
            }

            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The edit event is chosen only when the log id key is present,
        // whatever its value.
        mivemexAnalytics.trackWithDefaults(
            if (intent.hasExtra("param_from_log_id")) {
                VisitScreenEditPhysicalActivityLogEvent
            } else VisitScreenNewPhysicalActivityLogEvent
        )
    }
    // </editor-fold>

    companion object IntentFactory {
        /** The value of an int extra that is absent. */
        const val NO_VALUE = -1


        /**
         * Always marks the log as not coming from search, so the screen opens for editing the log
         * with the given id.
         */
        fun createIntent(context: Context, subtitle: String?, logId: Long) =
            Intent(context, PhysicalActivityRecordActivity::class.java).apply {
                putExtra("param_subtitle", subtitle)

                putExtra("param_from_log_id", logId)
                putExtra("physical_activity_record.extra.log_from_search", false)
            }
    }
}
