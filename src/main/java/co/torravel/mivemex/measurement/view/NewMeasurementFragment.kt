/*
 * Runs the form for entering one measurement, an amount and a date, on a screen-scoped
 * MeasurementViewModel. The view reads and writes that model through data binding and LiveData. An
 * activity-scoped SharedMeasurementsViewModel carries the subtitle in and a newMeasurementCreated
 * flag out. onCreateView must create the binding before onViewCreated wires its observers; both
 * lifecycle methods use the binding with `!!`. The save menu item stays attached only while the
 * view is resumed. The hasPendingUpdate flag keeps a date picker or message dialog from being
 * opened over another.
 */
package co.torravel.mivemex.measurement.view

import analytics.events.VisitScreenNewMeasurementEvent
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.torravel.mivemex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.TwoInputBinding
import app.util.event.EventObserver
import java.text.DecimalFormatSymbols
import app.measurement2.MeasurementViewModel
import app.measurement2.SharedMeasurementsViewModel
import app.measurement.view.NewMeasurementFragmentArgs
import app.measurement.view.NewMeasurementFragmentBase
import app.measurement.view.ToolbarCallback
import app.measurement.view.DismissHandler
import textwatcher.DecimalTextWatcher
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.flow.update

class NewMeasurementFragment : NewMeasurementFragmentBase(), MenuProvider {

    private val measurementViewModel by viewModels<MeasurementViewModel>()
    private val detailsViewModel by activityViewModels<SharedMeasurementsViewModel>()

    /**
     * Holds a value only between onCreateView and onDestroyView. Any `!!` access outside that
     * window throws.
     */
    private var binding: TwoInputBinding? = null
    private val args by navArgs<NewMeasurementFragmentArgs>()
    /**
     * True while a date picker or message dialog from this fragment is showing.
     */
    @JvmField
    var hasPendingUpdate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TwoInputBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(measurementViewModel)
        }

        (activity as? ToolbarCallback)?.unbindToolbar()
        args.subtitle?.let { detailsViewModel.setSubtitle(it) }
        // Each new view starts unblocked, even if a dialog from an earlier view left the flag set.
        hasPendingUpdate = false
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MenuHost).removeMenuProvider(this@NewMeasurementFragment)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MenuHost).addMenuProvider(this@NewMeasurementFragment, viewLifecycleOwner, Lifecycle.State.RESUMED)
        val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
        val decimalSeparator: Char = symbols.decimalSeparator
        // Both '.' and the locale's separator are accepted. With ',' as separator, the allowed set
        // is "0123456789.,".
        binding!!.amountInput.keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSeparator")
        binding!!.amountInput.addTextChangedListener(DecimalTextWatcher(binding!!.amountInput, 1))
        // The field and its layout both just tell the model. The model answers through idEvent
        // with the date to preselect.
        binding!!.dateInput.setOnClickListener { measurementViewModel.onDateClicked() }
        binding!!.dateLayout.setOnClickListener { measurementViewModel.onDateClicked() }
        // The date picker offers the days up to today, opened on the input's date; one at a time
        // (its dismissal clears the flag).
        measurementViewModel.idEvent.observe(viewLifecycleOwner, EventObserver<Long> { selection ->
            if (hasPendingUpdate) return@EventObserver
            val picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(selection)
                .setCalendarConstraints(CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now()).build())
                .build()
            // The picker reports the chosen day as epoch milliseconds in UTC, and that value goes
            // straight to the model.
            picker.addOnPositiveButtonClickListener { millis -> measurementViewModel.setDate(millis) }
            picker.addOnDismissListener(DismissHandler(this, 0))
            // Set before show, so a second idEvent that arrives while the picker is open returns
            // early.
            hasPendingUpdate = true
            picker.show(childFragmentManager, "date_picker")
        })
        // The type names the amount field.
        measurementViewModel.measurementType.observe(viewLifecycleOwner) { measurementType ->
            binding!!.amountLayout.hint = measurementType?.let { getString(it.stringResId) }
        }
        // This and the unitOfMeasurement observer both write the suffix, so whichever fires last
        // decides what is shown.
        measurementViewModel.stateUnitError.observe(viewLifecycleOwner, EventObserver<Throwable> { _ ->
            binding!!.amountLayout.suffixText = getString(R.string.no_units_for)
        })
        measurementViewModel.messages.observe(viewLifecycleOwner, EventObserver<MeasurementViewModel.Message> { payload ->
            hasPendingUpdate = true
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(payload.title)
                .setMessage(payload.message)
                .setPositiveButton(R.string.continue_button, null)
                .setOnDismissListener(DismissHandler(this, 0))
                .show()
        })
        measurementViewModel.unitOfMeasurement.observe(viewLifecycleOwner) { resource ->
            binding!!.amountLayout.suffixText =
                if (resource == null) {
                    // With no unit, a fixed text replaces the symbol. Otherwise the symbol is
                    // formatted into the unit_ string.
                    getString(R.string.measurement_no_unit)
                } else {
                    resources.getString(R.string.unit_, resource.symbol)
                }
        }
        // Only a successful save leaves the screen. On false the form stays so the input can be
        // corrected.
        // A screen opened to create the measurement closes on it (the activity watches the flag).
        measurementViewModel.saved.observe(viewLifecycleOwner) { success ->
            if (success) {
                // Copies the shared state with only the flag changed, and does it through an
                // atomic flow update.
                detailsViewModel.state.update { it.copy(newMeasurementCreated = true) }
                findNavController().navigateUp()
            }
        }
        // Clearing focus on both fields when errors are shown lets the error state be seen without
        // an active cursor.
        measurementViewModel.showErrors.observe(viewLifecycleOwner) {
            binding!!.dateInput.clearFocus()
            binding!!.amountInput.clearFocus()
        }
        // Runs after every observer is registered, so the values it produces reach them.
        measurementViewModel.selectMeasurementType(NewMeasurementFragmentArgs.fromBundle(requireArguments()).measurementTypeId)
        // Each new view gets its own lifecycle owner and observer, so the visit is tracked once
        // per view creation, including a return from the back stack.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    analytics.track(VisitScreenNewMeasurementEvent)
                }
            }
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_new_measurement, menu)
    }

    /**
     * Returning true marks the item as handled. The result of the save arrives later through the
     * saved observer.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.action_save -> {
            measurementViewModel.save()
            true
        }
        else -> false
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
