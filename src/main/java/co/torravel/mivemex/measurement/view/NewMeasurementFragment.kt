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
import databinding.FragmentNewMeasurementBinding
import app.util.event.EventObserver
import java.text.DecimalFormatSymbols
import app.measurement2.MeasurementViewModel
import app.measurement2.SharedMeasurementsViewModel
import app.measurement.view.NewMeasurementFragmentArgs
import app.measurement.view.NewMeasurementFragmentBase
import app.measurement.view.ToolbarCallback
import textinput.DecimalInputWatcher

/**
 * Screen for entering one measurement of the type named in the navigation arguments. Its Save menu
 * item hands off to MeasurementViewModel.save().
 */
class NewMeasurementFragment : NewMeasurementFragmentBase(), MenuProvider {

    private val measurementViewModel by viewModels<MeasurementViewModel>()
    private val detailsViewModel by activityViewModels<SharedMeasurementsViewModel>()

    private var binding: FragmentNewMeasurementBinding? = null
    private val args by navArgs<NewMeasurementFragmentArgs>()
    private var hasPendingUpdate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewMeasurementBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = measurementViewModel
        }

        (activity as? ToolbarCallback)?.unbindToolbar()
        // Stored on the activity-scoped view model, so the subtitle outlives this fragment.
        detailsViewModel.subtitle = args.subtitle
        // Reset for each new view. It is only set again when a message dialog is shown.
        hasPendingUpdate = false
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MenuHost).removeMenuProvider(this@NewMeasurementFragment)
        // Cleared so the destroyed view isn't held. Every binding!! access must therefore run
        // between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MenuHost).addMenuProvider(this@NewMeasurementFragment, viewLifecycleOwner, Lifecycle.State.RESUMED)
        val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
        val decimalSeparator: Char = symbols.decimalSeparator
        // Accepts '.' as well as the locale's separator, so locales that use ',' can type either
        // one.
        binding!!.amountInput.keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSeparator")
        binding!!.amountInput.addTextChangedListener(DecimalInputWatcher(binding!!.amountInput, 1))
        binding!!.dateInput.setOnClickListener { measurementViewModel.onDateClicked() }
        binding!!.dateLayout.setOnClickListener { measurementViewModel.onDateClicked() }
        measurementViewModel.selectedType.observe(viewLifecycleOwner) { measurementType ->
            binding!!.measurementTypeTitle.text = measurementType?.name
        }
        measurementViewModel.stateUnitError.observe(viewLifecycleOwner, EventObserver { _ ->
            binding!!.currentUnitTv.text = getString(R.string.no_units_for)
        })
        measurementViewModel.messages.observe(viewLifecycleOwner, EventObserver { payload ->
            hasPendingUpdate = true
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(payload.title)
                .setMessage(payload.message)
                .setPositiveButton(R.string.continue_button, null)
                .show()
        })
        measurementViewModel.selectedUnit.observe(viewLifecycleOwner) { resource ->
            binding!!.currentUnitTv.text =
                if (resource == null) {
                    getString(R.string.measurement_no_unit)
                } else {
                    resources.getString(R.string.unit_, resource.abbreviation)
                }
        }
        // Only a successful save leaves the screen. On false the form stays so the input can be
        // corrected.
        measurementViewModel.saved.observe(viewLifecycleOwner) { success ->
            if (success) {
                findNavController().navigateUp()
            }
        }
        measurementViewModel.showErrors.observe(viewLifecycleOwner) {
            binding!!.dateInput.clearFocus()
            binding!!.amountInput.clearFocus()
        }
        // Selecting the type drives the selectedType and selectedUnit observers registered above.
        measurementViewModel.selectMeasurementType(NewMeasurementFragmentArgs.fromBundle(requireArguments()).measurementTypeId)
        // onCreate fires once per view instance, so the visit is tracked again whenever the view
        // is recreated.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    analyticsTracker.track(VisitScreenNewMeasurementEvent.instance)
                }
            }
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_new_measurement, menu)
    }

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
