package co.torravel.mivemex.measurement.view

import analytics.dao.CallbackDispatcher
import analytics.events.ClickMeasurementAction
import analytics.events.AnalyticsAction
import analytics.events.EventSource
import analytics.events.VisitScreenMeasurementLogs
import analytics.events2.EventOptions
import app.actionmenu.ClickActionHandler
import app.database.dao.UiEventHandler
import app.adapters.ListenerDispatcher
import app.databinding.RecyclerShimmerBinding
import app.decoration.DividerItemDecoration
import app.flow.FlowConverter
import app.functions.CallbackHandlers
import app.measurement.view.MeasurementsFragmentArgs
import app.measurement.view.MeasurementsFragmentBase
import app.measurement.view.NavigationResultObserver
import app.measurement.view.ToolbarCallback
import app.measurement2.SharedMeasurementsViewModel
import app.measurement2.WaterLogViewModel
import app.paging.PagingSourceProvider
import app.systemevents.BroadcastHelper
import app.util.event.Event
import app.util.event.EventObserver
import co.torravel.mivemex.enums.MeasurementType
import privavex.adapter.PrivaVexMealAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.launch

class MeasurementsFragment : MeasurementsFragmentBase(), MenuProvider {

    private var binding: RecyclerShimmerBinding? = null
    private val adapter = PrivaVexMealAdapter()
    private var measurementType: MeasurementType? = null
    private val refreshReceiver = RefreshReceiver()

    private val args: MeasurementsFragmentArgs by navArgs()

    private val viewModel: WaterLogViewModel by viewModels()

    private val typeViewModel: SharedMeasurementsViewModel by activityViewModels()

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(2131689473, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // Handle for example visibility of menu items
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().removeMenuProvider(this)
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped to keep it from holding the destroyed RecyclerView.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the pager and loadRecords below, which both read measurementType.
        measurementType = MeasurementType.fromCode(
            MeasurementsFragmentArgs.fromBundle(requireArguments()).measurementTypeId
        )

        val toolbarCallback: ToolbarCallback? = activity as? ToolbarCallback
        toolbarCallback?.unbindToolbar()
        typeViewModel.setSubtitle(args.subtitle)

        ContextCompat.getDrawable(requireContext(), 2131231124)?.let { divider ->
            binding!!.recyclerView.addItemDecoration(DividerItemDecoration(divider))
        }
        binding!!.recyclerView.adapter = adapter
        adapter.addLoadStateListener(CallbackDispatcher(this, 11))
        viewModel.dataEvents.observe(
            viewLifecycleOwner,
            EventObserver(ListenerDispatcher(this, 5))
        )
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer(ClickActionHandler(this, 9))
        )

        // Pages of 20 with no initial key; observed on the view lifecycle, so paging updates stop
        // when the view is destroyed.
        FlowConverter.toLiveData(
            Pager(PagingConfig(20), null, PagingSourceProvider(3, viewModel, measurementType)).flow
        ).observe(
            viewLifecycleOwner,
            Observer(UiEventHandler(this, 4))
        )
        viewModel.loadRecords(measurementType)

        viewModel.errors.observe(viewLifecycleOwner, EventObserver(CallbackHandlers(this, 5)))

        setListenerResult()

        // Observing the view lifecycle ties tracking and receiver registration to each created
        // view, not to the fragment instance.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                analyticsTracker.track(VisitScreenMeasurementLogs)
                BroadcastHelper.register(
                    requireContext(),
                    refreshReceiver,
                    "broadcast.permissions_id"
                )
            }

            override fun onPause(owner: LifecycleOwner) {
                BroadcastHelper.unregister(requireContext(), refreshReceiver)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerShimmerBinding.inflate(inflater, container, false)
        // Needed for data-binding expressions on viewModel LiveData to update with the view
        // lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            2131363048 -> {
                // Adding runs only while loading is true; loading must already hold a value, or
                // the !! throws.
                if (viewModel.loading.value!!) {
                    // Wrapping the type in Event lets the EventObserver act on it once, not again
                    // on re-observation.
                    viewModel.dataEvents.value = Event(measurementType)
                    viewModel.analyticsTracker.track(
                        ClickMeasurementAction(measurementType, AnalyticsAction.ADD, EventSource.MEASUREMENT),
                        null,
                        EventOptions()
                    )
                }
                // The item is consumed even when nothing was added; other ids return false so
                // other menu providers can handle them.
                return true
            }
        }
        return false
    }

    private fun setListenerResult() {
        // Launched in the view's scope, so the result listener is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = NavigationResultObserver(this@MeasurementsFragment, null)
        )
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each refresh broadcast reloads records for the same type as on first load.
            viewModel.loadRecords(measurementType)
        }
    }

    companion object {

        private const val UNSET_ID = 0
    }
}
