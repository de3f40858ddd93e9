/*
 * Shows a chart screen for one measurement type and keeps it in step with a fragment-scoped
 * MeasurementChartViewModel. onCreateView inflates the binding and onViewCreated sets up the
 * chart, registers the menu and every LiveData observer, and then asks the view model to load the
 * type named in the navigation arguments. Data flows back in through those observers, which redraw
 * the data, highlight, goal line, tabs and empty state. User actions flow out to the
 * activity-scoped SharedMeasurementsViewModel: the toolbar plus item leads to the add-measurement
 * screen, and a range picked on the chart becomes a DateRange. Every binding!! call assumes the
 * view exists, that is, between onCreateView and onDestroyView.
 */
package co.torravel.mivemex.measurement.view

import analytics.events.VisitScreenMeasurementTypeDashboard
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
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.systemevents.BroadcastHelper
import chartrenderer.MeasurementXAxisRenderer
import chartrenderer.MeasurementYAxisRenderer
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.TemporalScope
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import app.databinding.ChartScreenBinding
import app.lambdas.LocalDateUtils
import app.util.event.EventObserver
import fonts.FontLoader
import kotlinx.coroutines.launch
import app.measurement.view.ChartHighlightRunnable
import app.measurement.view.ChartMarkerView
import app.measurement.view.DateRange
import app.measurement.view.MeasurementDetailsCallback
import app.measurement.view.observeViewModel
import app.measurement.view.MeasurementTypeDetailsFragmentBase
import app.measurement.view.TabSelectionListener
import app.measurement.view.ToolbarCallback
import app.measurement2.SharedMeasurementsViewModel
import app.measurement2.MeasurementChartViewModel
import app.extensions.resolveColor
import java.lang.ref.WeakReference
import java.time.LocalDate
import co.torravel.mivemex.common.ui.R as UiR

class MeasurementTypeDetailsFragment :
    MeasurementTypeDetailsFragmentBase(),
    ChartAxes.OnRangeSelectedListener,
    MenuProvider {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
     * exists; any binding!! call outside that window throws NullPointerException.
     */
    @JvmField
    var binding: ChartScreenBinding? = null

    /**
     * The right axis holds at most one line, the goal's: it is cleared first, so a repeated call
     * replaces it; a null value (the goal hidden or none) draws none.
     */
    private fun showGoalLine(value: Float?) {
        val chart = binding!!.chart
        chart.axisRight.removeAllLimitLines()
        if (value != null) {
            // The dash length and the gap share one dimension, and the phase is 0, so dashes and
            // gaps have equal length and start at the line's left end.
            val dash = resources.getDimensionPixelSize(R.dimen.measurement_chart_goal_dash).toFloat()
            chart.axisRight.addLimitLine(LimitLine(value, "").apply {
                setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
                enableDashedLine(dash, dash, 0f)
                setLineWidth(2f)
                setLineColor(chart.resolveColor(UiR.attr.coral_300))
                textColor = chart.resolveColor(UiR.attr.coral_500)
                typeface = FontLoader.getFont(UiR.font.geomanist_book, chart.context)
            })
        }
        // notifyDataSetChanged lets the chart recompute its axes with the new limit line;
        // invalidate then schedules the redraw.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /**
     * The inverse of showContent: only the empty text shows, and the scroll view and tab bar are
     * hidden. Both are called from onViewCreated and from the showEmptyState observer.
     */
    fun showNoResults() {
        binding!!.apply {
            emptyText.isVisible = true
            scrollView.isVisible = false
            tabBar.isVisible = false
        }
    }

    fun showContent() {
        binding!!.apply {
            emptyText.isVisible = false
            scrollView.isVisible = true
            tabBar.isVisible = true
        }
    }

    /**
     * A single instance, so that onPause unregisters the same object that onResume registered.
     */
    private val permissionsReceiver = PermissionsReceiver()
    /**
     * The view model is scoped to this fragment, while the shared one lives as long as the
     * activity and is reached by its other screens.
     */
    val viewModel by viewModels<MeasurementChartViewModel>()
    val sharedViewModel by activityViewModels<SharedMeasurementsViewModel>()
    private val args by navArgs<MeasurementTypeDetailsFragmentArgs>()

    /**
     * Only action_plus is handled. Any other item returns false, so the activity or another
     * provider may still handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_plus -> {
                viewModel.triggerDialog()
                return true
            }
        }
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_measurement_result, menu)
    }

    /**
     * Left empty on purpose: the menu needs no per-show changes.
     */
    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself. The
        // lifecycleOwner is the view's lifecycle, so data-binding observers stop with the view.
        val newBinding = ChartScreenBinding.inflate(inflater, container, false)
            .also { binding2 ->
                binding2.lifecycleOwner = viewLifecycleOwner
                binding2.setViewModel(viewModel)
                (activity as? ToolbarCallback)?.bindToolbar(binding2.toolbar)
            }
        // Runs on each view creation, so the subtitle from the arguments replaces whatever the
        // shared model showed before.
        sharedViewModel.setSubtitle(args.subtitle)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().removeMenuProvider(this)
        // Cleared after super.onDestroyView(). Posted runnables or observers that reach binding!!
        // after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hasResults argument sets the first visibility before any data arrives. The
        // showEmptyState observer can override it later.
        if (MeasurementTypeDetailsFragmentArgs.fromBundle(requireArguments()).hasResults) showContent()
        else showNoResults()

        viewModel.apply {
            // Runs on every view creation, so the scope from the arguments replaces any scope the
            // view model kept from an earlier view.
            temporalScope.value = MeasurementTypeDetailsFragmentArgs.fromBundle(requireArguments()).temporalScope
            // Cleared before the observer below attaches, so that observer first receives null
            // rather than an event left over from an earlier view.
            addMeasurementEvent.value = null
        }

        val chart = binding!!.chart
        val resources = chart.resources
        // Only the right axis is drawn. The goal line and the y renderer are both attached to it.
        chart.axisLeft.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        // With auto-scaling off, the y range is not recomputed for each visible window while the
        // chart is dragged.
        chart.setAutoScaleMinMaxEnabled(false)
        chart.setNoDataText(chart.context.getString(R.string.fragment_measurement_graph_loading_data))
        chart.setNoDataTextColor(chart.resolveColor(UiR.attr.gray_500))
        // The left and right offsets are zero, so the plot spans the full width. Only the top and
        // bottom are inset.
        val firstOffset = resources.getDimensionPixelSize(R.dimen.measurement_chart_offset_top).toFloat()
        val secondOffset = resources.getDimensionPixelSize(UiR.dimen.spacing_m).toFloat()
        // Custom viewport, offsets are applied from a posted task
        chart.setViewPortOffsets(0f, firstOffset, 0f, secondOffset)

        val markerContext = chart.context
        val markerColor = chart.resolveColor(UiR.attr.green_500)
        val markerTextColor = chart.resolveColor(UiR.attr.green_500)
        val markerOffset = resources.getDimensionPixelSize(R.dimen.measurement_chart_point_stroke)
        // The outer radius is the point radius plus the stroke, and the inner radius is the point
        // radius alone. The chart is held through a WeakReference, which does not keep it from
        // being collected.
        chart.marker = ChartMarkerView(
            markerContext,
            markerColor,
            markerTextColor,
            resources.getDimensionPixelSize(R.dimen.measurement_chart_point_radius) + markerOffset,
            resources.getDimensionPixelSize(R.dimen.measurement_chart_point_radius),
            WeakReference(chart)
        )
        chart.setTouchEnabled(true)
        // Only horizontal dragging is allowed, and it scrolls the window without moving the
        // highlight. Scaling and pinch zoom are off.
        chart.setDragXEnabled(true)
        chart.setDragYEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setHighlightPerDragEnabled(false)

        val rendererResources = chart.resources
        chart.setRendererRightYAxis(
            MeasurementYAxisRenderer(
                chart.viewPortHandler,
                chart.axisRight,
                chart.getTransformer(YAxis.AxisDependency.RIGHT),
                rendererResources.getDimensionPixelSize(R.dimen.measurement_chart_label_padding_vertical),
                rendererResources.getDimensionPixelSize(R.dimen.measurement_chart_label_padding_horizontal)
            )
        )
        // Uses the RIGHT transformer, the same one as the right y axis, because the left axis is
        // disabled.
        chart.setXAxisRenderer(
            MeasurementXAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.RIGHT)
            )
        )

        val xAxis = chart.xAxis
        val xAxisTypeface = FontLoader.getFont(UiR.font.geomanist_book, chart.context)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor = chart.resolveColor(UiR.attr.gray_200)
        xAxis.setDrawGridLines(true)
        xAxis.gridLineWidth = 2f
        xAxis.axisLineWidth = 2f
        xAxis.gridColor = chart.resolveColor(UiR.attr.gray_200)
        xAxis.setDrawLimitLinesBehindData(false)
        xAxis.textColor = chart.resolveColor(UiR.attr.gray_500)
        xAxis.removeAllLimitLines()
        xAxis.yOffset = 8f
        xAxis.setAxisMaxLabels(35)
        // Keeps x labels at least one x unit apart.
        xAxis.granularity = 1f
        xAxis.typeface = xAxisTypeface

        val axisRight = chart.axisRight
        val yAxisTypeface = FontLoader.getFont(UiR.font.geomanist_book, chart.context)
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
        // force=true makes exactly four y labels, spread evenly between the axis minimum and
        // maximum.
        axisRight.setLabelCount(4, true)
        // Draws the goal line beneath the data, so the points stay visible on top of it.
        axisRight.setDrawLimitLinesBehindData(true)
        axisRight.textColor = chart.resolveColor(UiR.attr.green_500)
        axisRight.removeAllLimitLines()
        axisRight.xOffset = 0f
        axisRight.granularity = 1f
        axisRight.typeface = yAxisTypeface

        // The add (action_plus) in the screen's toolbar; onDestroyView removes it again.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        binding!!.tabBar.addOnTabSelectedListener(TabSelectionListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
        }

        viewModel.apply {
            // A new MeasurementDetailsCallback is built for each emission and applied to the new
            // data at once.
            chartData.observe(viewLifecycleOwner) { data ->
                MeasurementDetailsCallback(this@MeasurementTypeDetailsFragment, 0).invoke(data)
            }
            // The selected measurement's x (and the window's start that centres it); none clears the highlight.
            selectedPosition.observe(viewLifecycleOwner) { position ->
                val chart = binding!!.chart
                // With no position, the start is 0f and the x is null. The runnable is posted, so
                // it runs on a later pass of the main thread's queue rather than inside this
                // observer.
                chart.post(ChartHighlightRunnable(position?.second ?: 0f, chart, position?.first))
            }
            measurementType.observe(viewLifecycleOwner) {
                // Makes the activity rebuild its menu, so onCreateMenu runs again for the new
                // type.
                requireActivity().invalidateMenu()
            }
            unitOfMeasurement.observe(viewLifecycleOwner) {
                // The data itself does not change, so the chart only redraws its labels; the
                // dataset is not recomputed.
                binding!!.chart.invalidate()
            }
            // Every new chart data refreshes the chart dataset.
            chartData.observe(viewLifecycleOwner) {
                binding!!.chart.notifyDataSetChanged()
            }
            // The goal as a dashed line across the chart while it shows (DispatchFunction's kind 7).
            goalValue.observe(viewLifecycleOwner) { goal -> showGoalLine(if (goal?.second == true) goal.first else null) }
            showEmptyState.observe(viewLifecycleOwner) { empty ->
                if (empty == true) showNoResults() else showContent()
            }
            addMeasurementEvent.observe(
                viewLifecycleOwner,
                EventObserver<MeasurementType> {
                    sharedViewModel.openAddMeasurement(
                        it
                    )
                }
            )
            historyEvent.observe(
                viewLifecycleOwner,
                EventObserver<MeasurementType> {
                    // The history event goes the same way, but opens the secondary dialog instead.
                    sharedViewModel.openSecondaryDialog(it)
                }
            )

            // The scope is mapped to a tab index; for example, MONTHLY gives 1. No tab is selected
            // when the tab already shows that index, or when the scope is null or has no index.
            temporalScope.observe(viewLifecycleOwner) { selectedScope ->
                val index = scopeToIndex[selectedScope]
                binding!!.tabBar.apply {
                    if (index != null && selectedTabPosition != index) {
                        getTabAt(index)?.select()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            observeViewModel(this@MeasurementTypeDetailsFragment)
        }

        // Runs last, after every observer above is attached. The type code comes from the
        // navigation arguments.
        viewModel.loadMeasurementType(
            MeasurementType.fromCode(MeasurementTypeDetailsFragmentArgs.fromBundle(requireArguments()).measurementTypeId)
        )

        // An observer added after the lifecycle has passed CREATED still gets onCreate as it
        // catches up. Screen tracking therefore runs once for each view; the receiver is
        // registered on each resume and unregistered on each pause.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                analytics.track(VisitScreenMeasurementTypeDashboard)
            }

            override fun onResume(owner: LifecycleOwner) {
                BroadcastHelper.register(requireContext(), permissionsReceiver, "broadcast.permissions_id")
            }

            override fun onPause(owner: LifecycleOwner) {
                BroadcastHelper.unregister(requireContext(), permissionsReceiver)
            }
        })
    }

    /**
     * Only the end is clamped to today. For example, if today is epoch day 19800 and endValue is
     * 19806, the end becomes today. The start is passed through unchanged, and the scope may be
     * null.
     */
    override fun onRangeSelected(startValue: Long, endValue: Long) {
        viewModel.apply {
            val today = LocalDate.now()

            // Annual scope passes the chart's x values through LocalDateUtils; every other scope
            // treats them as epoch days, e.g. 19800 becomes LocalDate.ofEpochDay(19800).
            val end = (if (temporalScope.value == TemporalScope.ANNUALLY) {
                LocalDateUtils.toLocalDate(endValue)
            } else {
                LocalDate.ofEpochDay(endValue)
            }).takeUnless { it.isAfter(today) } ?: today

            sharedViewModel.setDateRange(
                DateRange(
                    if (temporalScope.value == TemporalScope.ANNUALLY) {
                        LocalDateUtils.toLocalDate(startValue)
                    } else {
                        LocalDate.ofEpochDay(startValue)
                    },
                    end,
                    temporalScope.value
                )
            )
        }
    }

    /**
     * Whatever arrives while it is registered makes it recheck weight enabling for the current
     * type. It does nothing until a type has loaded.
     */
    private inner class PermissionsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.apply {
                measurementType.value?.let { checkWeightEnabled(it) }
            }
        }
    }

    companion object {

        /**
         * Maps tab positions 0 to 2 onto scopes. The order must match the tab bar, and
         * scopeToIndex must stay its exact inverse.
         */
        @JvmField
        val indexToScope = mapOf(
            0 to TemporalScope.WEEKLY,
            1 to TemporalScope.MONTHLY,
            2 to TemporalScope.ANNUALLY
        )

        @JvmField
        val scopeToIndex = mapOf(
            TemporalScope.WEEKLY to 0,
            TemporalScope.MONTHLY to 1,
            TemporalScope.ANNUALLY to 2
        )
    }
}
