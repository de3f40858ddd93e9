/*
 * Shows a paged list of records of one measurement type, taken from the navigation arguments.
 * onCreateView inflates the binding, onViewCreated connects the adapter, menu, event observers and
 * a Pager whose source factory gives the type to the view model's loader, and onDestroyView undoes
 * the view-bound parts. The add menu item posts an event and an analytics click, and a broadcast
 * received while the screen is resumed reloads the records. The binding and everything observed on
 * viewLifecycleOwner live only between onCreateView and onDestroyView.
 */
package co.torravel.mivemex.measurement.view

import analytics.dao.CallbackDispatcher
import analytics.events.ClickMeasurementAction
import analytics.events.AnalyticsAction
import analytics.events.EventSource
import analytics.events.VisitScreenMeasurementLogs
import analytics.events2.EventOptions
import app.adapters.ListenerDispatcher
import app.databinding.RecyclerShimmerBinding
import decoration.DividerItemDecoration
import app.measurement.view.MeasurementsFragmentArgs
import app.measurement.view.MeasurementsFragmentBase
import app.measurement.view.navigationResultObserver
import app.measurement.view.ToolbarCallback
import app.measurement2.SharedMeasurementsViewModel
import app.measurement2.WaterLogViewModel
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
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.launch
import co.torravel.mivemex.R

class MeasurementsFragment : MeasurementsFragmentBase(), MenuProvider {

    /**
     * Non-null only from onCreateView until onDestroyView; any binding!! outside that span throws.
     */
    @JvmField
    var binding: RecyclerShimmerBinding? = null
    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    internal val adapter = PrivaVexMealAdapter()
    private var measurementType: MeasurementType? = null
    /**
     * A single instance, so the unregister in onPause matches the register in onResume.
     */
    private val refreshReceiver = RefreshReceiver()

    private val args: MeasurementsFragmentArgs by navArgs()

    private val viewModel: WaterLogViewModel by viewModels()

    /**
     * Scoped to the activity, so the subtitle set here is seen by the activity and by other
     * fragments sharing it.
     */
    private val typeViewModel: SharedMeasurementsViewModel by activityViewModels()

    private val loadStates = CallbackDispatcher(this, 11)
    /**
     * Kept in a field because removing a listener needs the same function instance that was added;
     * a fresh lambda in onDestroyView would not be found.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates.invoke(it) }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.measurements, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // Handle for example visibility of menu items
    }

    /**
     * Clearing the RecyclerView's adapter and the binding keeps the long-lived adapter and the
     * fragment from holding on to the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().removeMenuProvider(this)
        adapter.removeLoadStateListener(loadStateListener)
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // measurementType is nullable; the add action later forces it with !!, so a null type
        // throws there.
        measurementType = MeasurementType.fromCode(
            MeasurementsFragmentArgs.fromBundle(requireArguments()).measurementTypeId
        )

        // An activity that is not a ToolbarCallback is skipped without error.
        val toolbarCallback: ToolbarCallback? = activity as? ToolbarCallback
        toolbarCallback?.unbindToolbar()
        typeViewModel.setSubtitle(args.subtitle)

        ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider)?.let { divider ->
            binding!!.recyclerView.addItemDecoration(DividerItemDecoration(divider))
        }
        // The add in the screen's toolbar; onDestroyView removes it again.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        binding!!.recyclerView.adapter = adapter
        adapter.addLoadStateListener(loadStateListener)
        viewModel.dataEvents.observe(
            viewLifecycleOwner,
            EventObserver(ListenerDispatcher(this, 5))
        )
        // Pages of 20 with no initial key; observed on the view lifecycle, so paging updates stop
        // when the view is destroyed.
        // The pager's source: the view model's loader, set to this type (ClickActionHandler's kind 3).
        Pager(PagingConfig(20), null) {
            viewModel.recordLoader.measurementType = measurementType
            viewModel.recordLoader.load.invoke()
        }.flow.asLiveData().observe(
            viewLifecycleOwner,
            // Null paging data is ignored, so the adapter keeps what it last showed (UiEventHandler's kind 4).
            Observer { pagingData -> pagingData?.let { adapter.submitData(viewLifecycleOwner.lifecycle, it) } }
        )
        // Starts loading for the type; RefreshReceiver repeats this same call on each broadcast.
        viewModel.loadRecords(measurementType)

        // Errors go to the base fragment's handler (CallbackHandlers' default kind).
        viewModel.errors.observe(viewLifecycleOwner, EventObserver<Throwable> { emitError(it) })

        setListenerResult()

        // A lifecycle observer added late is still brought up to the current state, so onCreate
        // fires once per view and the visit is tracked once per view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                analytics.track(VisitScreenMeasurementLogs)
            }

            override fun onResume(owner: LifecycleOwner) {
                // Registered on every resume and removed on every pause, so broadcasts reload the
                // list only while the screen is in front.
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
        // Ties the binding's LiveData observation to the view lifecycle rather than to the
        // fragment.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.measurements_action_add -> {
                // loading must already hold a value, or !! throws; when the check is false, the
                // item is still reported as handled.
                if (viewModel.loading.value!!) {
                    viewModel.dataEvents.value = Event(measurementType)
                    viewModel.analyticsTracker.track(
                        ClickMeasurementAction(measurementType!!, AnalyticsAction.ADD, EventSource.MEASUREMENT),
                        null,
                        EventOptions()
                    )
                }
                // Returning true marks the click as handled; any other item falls through to
                // false, so other menu providers can take it.
                return true
            }
        }
        return false
    }

    private fun setListenerResult() {
        // The coroutine is cancelled when the view is destroyed, so the result observer never
        // outlives its view.
        viewLifecycleOwner.lifecycleScope.launch { navigationResultObserver() }
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        /**
         * Any intent delivered here triggers a reload; the action is not checked.
         */
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.loadRecords(measurementType)
        }
    }

    companion object {

        private const val UNSET_ID = 0
    }
}
