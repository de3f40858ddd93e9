package co.torravel.mivemex.elrador.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import analytics.events.ClickNewsScreenOption
import app.android.ExternalLinks
import app.consent.ui3.PatientDashboardWidgetsAdapter
import app.dashboard.coroutines.PatientDashboardViewModel
import app.databinding.ToolbarRefreshBinding
import co.torravel.mivemex.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.launch
import ui.state.UiState.NewsUiState.NewsItem
import patientdashboard.EventPayloadCollector
import patientdashboard.EventPayloadMapNotNullCollector
import patientdashboard.HiltFragment
import patientdashboard.ObserveErrorsCoroutine
import patientdashboard.ObserveFlowsCoroutine
import patientdashboard.ObserveListCoroutine
import patientdashboard.PatientDashboardWidgetsViewModel
import patientdashboard.RefreshContentJob
import patientdashboard.ShareUriCollector
import patientdashboard.UriFlowMapper
import patientdashboard.confirmAppointmentSuspend
import patientdashboard.joinVideoConferenceSuspend

/**
 * The patient dashboard's home page (the start of the patient graph, nav_patient_dashboard): the widgets of
 * [PatientDashboardWidgetsViewModel] in a list. Its observers (patientdashboard/Observe*) run while the page
 * shows: the widgets list, the errors, the cancel-reasons screen of a cancelled appointment, the appointment action that the dashboard's intent asks for, the video call of the appointment card's "join call", and the reload when the dashboard's content is newer than the last load.
 */
class PatientDashboardWidgetsFragment : HiltFragment() {

    internal val viewModel: PatientDashboardWidgetsViewModel by viewModels()

    internal val dashboardViewModel: PatientDashboardViewModel by activityViewModels()

    /** The adapter belongs to the fragment, so it outlives the view and is attached again to a new one. */
    internal val adapter = PatientDashboardWidgetsAdapter(
        { onNewsItemClick(it) },
        object : PatientDashboardWidgetsAdapter.AppointmentActionListener {
            override fun onConfirmAppointmentClick(id: Long) {
                viewModel.viewModelScope.launch(viewModel.exceptionHandler + viewModel.dispatchers.primary) { viewModel.confirmAppointmentSuspend(id) }
            }

            override fun onJoinVideoClick(id: Long) {
                viewModel.viewModelScope.launch(viewModel.exceptionHandler + viewModel.dispatchers.primary) { viewModel.joinVideoConferenceSuspend(id) }
            }
        },
    )

    /** Started with the page; stopped once the first widgets are shown (DashboardListCallback). */
    private val startupTrace: Trace = FirebasePerformance.startTrace("patient_widget_start_up")
    private var startupTraceStopped = false

    private var binding: ToolbarRefreshBinding? = null

    fun patientDashboardViewModel(): PatientDashboardViewModel = dashboardViewModel

    internal fun stopStartupTrace() {
        if (!startupTraceStopped) {
            startupTraceStopped = true
            startupTrace.stop()
        }
    }

    /**
     * A news banner opens its screen; the care family's and the professional review's are those that the patient graph
     * holds; the first appointment's feedback opens its form in the browser, the store review the store's page.
     */
    private fun onNewsItemClick(newsItem: NewsItem) {
        analytics.trackWithDefaults(ClickNewsScreenOption(newsItem.key))
        when (newsItem) {
            NewsItem.MivemexCareFamily ->
                findNavController().navigate(R.id.action_patientDashboardWidgetsFragment_to_patientMivemexCareFamilyFragment)
            is NewsItem.TeldeTec ->
                findNavController().navigate(R.id.action_patientDashboardWidgetsFragment_to_teldeTecFragment)
            NewsItem.FirstAppointmentRequestFeedback -> {
                viewModel.trackAppointmentFeedback()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/first-appointment-feedback")))
            }
            NewsItem.StoreReview -> {
                viewModel.trackAppReview()
                // The store app's page of the app, not a chooser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=co.torravel.mivemex"))
                    .setPackage("com.android.vending"))
            }
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_patient_dashboard_widgets, container, false) as ConstraintLayout
        binding = ToolbarRefreshBinding(
            root,
            root.requireViewById(R.id.refresh_layout),
            root.requireViewById(R.id.toolbar),
            root.requireViewById(R.id.recycler_view),
            root.requireViewById(R.id.progress_indicator),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ObserveListCoroutine(this@PatientDashboardWidgetsFragment)() }
                launch { ObserveErrorsCoroutine(this@PatientDashboardWidgetsFragment)() }
                launch { ObserveFlowsCoroutine(this@PatientDashboardWidgetsFragment)() }
                launch { RefreshContentJob(this@PatientDashboardWidgetsFragment).invokeSuspend() }
                launch {
                    dashboardViewModel.uiState.collect(
                        EventPayloadMapNotNullCollector { EventPayloadCollector(this@PatientDashboardWidgetsFragment)(it) }
                    )
                }
                // The payment page of a pay request (PayAppointmentRoutine), opened once.
                launch { UriFlowMapper(viewModel.uiState).collect { ShareUriCollector(this@PatientDashboardWidgetsFragment)(it) } }
                // The video call that the appointment card's "join call" asks for (joinVideoConferenceSuspend).
                launch { viewModel.appointmentsFlow.collect { ExternalLinks.open(requireContext(), it) } }
            }
        }
    }

    /** The list lets go of the fragment's adapter, so a destroyed view isn't kept alive by it. */
    override fun onDestroyView() {
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }
}
