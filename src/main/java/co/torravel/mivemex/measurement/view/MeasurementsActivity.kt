/*
 * Runs the measurements navigation graph in one activity and picks the graph's start screen and
 * arguments from the launching intent. onCreate inflates the toolbar layout and reads the
 * new-measurement and notification flags. It edits the inflated graph, then hands the graph to the
 * NavHostFragment's controller. It also wires title updates, up navigation and view-model events
 * to navigation calls. Fragments can install their own toolbar through bindToolbar and bring back
 * the shared one through unbindToolbar. appBarConfiguration is only assigned inside onCreate, and
 * onSupportNavigateUp reads it.
 */
package co.torravel.mivemex.measurement.view

import analytics.events.EventLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.NumberEventValue
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.TemporalScope
import com.google.android.material.appbar.MaterialToolbar
import app.databinding.ToolbarAppBarBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.measurement2.SharedMeasurementsViewModel
import app.measurement.view.ActionMeasurementTypeDetailsFragmentToMeasurementsFragment
import app.measurement.view.MeasurementsActivityBase
import app.measurement.view.ToolbarCallback
import app.measurement.view.observeMeasurementsViewModel
import app.util.event.EventObserver

class MeasurementsActivity : MeasurementsActivityBase(), ToolbarCallback {
    internal lateinit var binding: ToolbarAppBarBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    internal val viewModel: SharedMeasurementsViewModel by viewModels()
    @Inject
    lateinit var analyticsService: EventLogger
    /**
     * Stays false until onCreate reads the "new_measurement" extra.
     */
    internal var isNewMeasurement = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarAppBarBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // binding must already be assigned, because unbindToolbar reads it. The layout's toolbar
        // becomes the support action bar, which is then hidden on the next line.
        unbindToolbar()
        supportActionBar?.hide()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.xml.nav_measurements)
        isNewMeasurement = intent.getBooleanExtra("new_measurement", false)
        val openMeasurementFromPushNotification = intent.getBooleanExtra(
            "param_from_notification_click",
            false
        )

        // A notification launch starts on the results screen, and a new-measurement launch starts
        // on the new-measurement screen. Any other launch keeps the graph's own start destination
        // and adds no arguments.
        if (isNewMeasurement || openMeasurementFromPushNotification) {
            // The measurement type comes from the intent and falls back to the WEIGHT code when
            // the extra is absent.
            val start = NavArgument.Builder()
                .setType(NavType.IntType)
                .setDefaultValue(
                    intent.getIntExtra(
                        "param_measurement_type_id",
                        MeasurementType.WEIGHT.code
                    )
                )
                .build()

            navGraph.setStartDestination(
                if (openMeasurementFromPushNotification) R.id.results_measurement_fragment
                else R.id.new_measurement_fragment
            )
            navGraph.addArgument("measurement_type_id", start)
            // Only the results screen also gets graph defaults of has_results true and a WEEKLY
            // temporal scope.
            if (openMeasurementFromPushNotification) {
                val hasResults = NavArgument.Builder()
                    .setType(NavType.BoolType)
                    .setDefaultValue(true)
                    .build()
                val temporalScope = NavArgument.Builder()
                    .setType(NavType.EnumType(TemporalScope::class.java))
                    .setDefaultValue(TemporalScope.WEEKLY)
                    .build()
                navGraph.addArgument("has_results", hasResults)
                navGraph.addArgument("temporal_scope", temporalScope)

                // Only report the notification click when label, value and source are all present
                intent.getStringExtra("param_label")?.let { label ->
                    intent.getIntExtra("param_int_value", -1)
                        .takeIf { it != -1 }
                        ?.let { value ->
                            intent.getStringExtra("param_source")?.let { source ->
                                analyticsService.logEvent(
                                    "click_notification",
                                    EventProperties(
                                        "notifications",
                                        label,
                                        NumberEventValue(value),
                                        source
                                    )
                                )
                            }
                        }
                }
            }
        }

        // The title is kept across destination changes, so a destination without a label keeps the
        // previous title.
        var toolbarTitle = ""
        // Every start-destination and argument edit is made before this call, so the controller
        // starts from the adjusted graph.
        navController.setGraph(navGraph, null)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbarTitle = destination.label?.toString() ?: toolbarTitle
            title = toolbarTitle
        }

        // When navigation can't go up, return to the dashboard if this activity is the task root
        val appBarConfiguration = AppBarConfiguration(navGraph) {
            // When this activity is the task root, it opens the dashboard with page extra 1 and
            // CLEAR_TOP, finishes itself and reports up as handled. Otherwise it falls back to the
            // default up behaviour.
            if (isTaskRoot) {
                val intent = Intent(this, PatientDashboardActivity::class.java)
                intent.putExtra("patient_dashboard_activity.extra.page", 1)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
                true
            } else {
                super.onSupportNavigateUp()
            }
        }
        // The local value shadows the property, so it is copied into the field that
        // onSupportNavigateUp uses.
        this@MeasurementsActivity.appBarConfiguration = appBarConfiguration
        lifecycleScope.launch { observeMeasurementsViewModel() }
        // A screen of the graph asks for a new measurement of a type (the details' add).
        viewModel.addMeasurementEvent.observe(this, EventObserver<MeasurementType> { type ->
            navController.navigate(
                R.id.action_global_new_measurement_fragment,
                bundleOf("measurement_type_id" to type.code, "subtitle" to getString(type.stringResId))
            )
        })
        // The details' "see all" asks for the type's measurements (the list).
        viewModel.measurementsEvent.observe(this, EventObserver<MeasurementType> { type ->
            navController.navigate(ActionMeasurementTypeDetailsFragmentToMeasurementsFragment(type.code, getString(type.stringResId)))
        })
    }

    override fun bindToolbar(toolbar: MaterialToolbar) {
        // The shared app bar is hidden, so only the fragment's toolbar shows and acts as the
        // action bar with an up arrow.
        binding.appBarLayout.visibility = View.GONE
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
    }

    override fun unbindToolbar() {
        // Shows the shared app bar again and makes its toolbar the action bar, undoing
        // bindToolbar.
        binding.appBarLayout.visibility = View.VISIBLE
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
    }

    /**
     * The title goes into the layout's title view rather than the action bar, and the destination
     * listener's title assignment lands here too.
     */
    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    override fun setTitle(titleId: Int) {
        binding.title.setText(titleId)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(binding.content.id)
        // When NavigationUI cannot navigate up within the graph, it reports false and the default
        // up handling is tried next.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }
}
