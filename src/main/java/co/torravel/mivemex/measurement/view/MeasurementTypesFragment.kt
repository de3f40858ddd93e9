/*
 * Fragment listing measurement types in a paged recycler with pull to refresh. Its view model
 * supplies the paging source factory, remote mediator, tap events, save results and errors, and
 * the fragment wires each to the adapter, navigation or error display. The binding lives only
 * between onCreateView and onDestroyView, so every binding!! access assumes the view exists.
 */
package co.torravel.mivemex.measurement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MeasurementTypeCategory
import co.torravel.mivemex.enums.TemporalScope
import com.google.android.material.color.MaterialColors
import app.databinding.RecyclerRefreshBinding
import app.ui3.BottomSpacingDecoration
import app.util.event.EventObserver
import app.measurement2.WaterIntakeRecordsViewModel
import analytics.events.VisitScreenMeasurementTypes
import app.measurement.view.ActionMeasurementTypesFragmentToMeasurementTypeDetailsFragment
import app.measurement.view.MeasurementTypesFragmentBase
import app.measurement.view.ToolbarCallback
import privavex.adapter.GroupAdapter

class MeasurementTypesFragment : MeasurementTypesFragmentBase(), GroupAdapter.GroupListener {

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment holds no
     * inflated views afterwards.
     */
    private var binding: RecyclerRefreshBinding? = null

    val viewModel: WaterIntakeRecordsViewModel by viewModels()
    /**
     * Created on first use and kept for the fragment's life, so it outlives a destroyed view; the
     * fragment itself is the group listener.
     */
    val adapter by lazy {
        GroupAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerRefreshBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Binding expressions observe LiveData only while the view lifecycle is active, and
            // read from the same view model the fragment uses.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MeasurementTypesFragment.viewModel
        }
        (activity as? ToolbarCallback)?.unbindToolbar()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the longer-lived adapter unregisters the old RecyclerView from it before the
        // binding is dropped.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh spinner takes the theme's brand primary color, resolved from the refresh
        // layout's context.
        binding!!.refreshLayout.setColorSchemeColors(MaterialColors.getColor(binding!!.refreshLayout, R.attr.brand_primary_attr))

        binding!!.recyclerView.apply {
            val spacing = resources.getDimensionPixelSize(R.dimen.screen_vertical_spacing_default)
            addItemDecoration(BottomSpacingDecoration(spacing))
            // Nested scrolling is off so the list does not pass scroll gestures to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = this@MeasurementTypesFragment.adapter
        }
        // A tapped type opens its details, on the week, titled with the type's name.
        viewModel.records.observe(viewLifecycleOwner, EventObserver<WaterIntakeRecordsViewModel.DataRecord> { record ->
            findNavController().navigate(
                ActionMeasurementTypesFragmentToMeasurementTypeDetailsFragment(
                    record.measurementType.code,
                    record.measurement != null,
                    TemporalScope.WEEKLY,
                    getString(record.measurementType.stringResId)
                )
            )
        })
        // One page holds every measurement type category
        Pager(
            config = PagingConfig(pageSize = MeasurementTypeCategory.values().size),
            pagingSourceFactory = viewModel.repository::pagingSource,
            remoteMediator = viewModel.remoteMediator
        ).flow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                // A new Pager and flow are built on each view creation; submitData ties collection
                // to the view lifecycle, so paging stops when the view is destroyed.
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        // A pull to refresh loads the types again, through the mediator's sync.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver<Boolean> {
            adapter.refresh()
        })
        // Errors from the view model are handed to the base class's emitError.
        viewModel.errors.observe(viewLifecycleOwner, EventObserver<Throwable> { emitError(it) })
        // Analytics for this screen are sent on every resume of the view, not just once per
        // creation.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                analytics.trackWithDefaults(VisitScreenMeasurementTypes)
            }
        })
    }
}
