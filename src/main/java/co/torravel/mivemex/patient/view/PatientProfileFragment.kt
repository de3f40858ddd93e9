/*
 * Shows the patient profile screen as a Compose view inside a fragment. It wires a fragment-scoped
 * profile view model, an activity-scoped dashboard model and a photo picker, then hands itself to
 * PatientProfileProviders to build the UI. The picker is attached to the view lifecycle when the
 * view is created, and each resume reloads the current patient.
 */
package co.torravel.mivemex.patient.view

import androidx.compose.material3.SnackbarHostState

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.dashboard.coroutines.PatientDashboardViewModel
import co.torravel.mivemex.R
import photo.FragmentPhotoPicker
import patient.profile.InjectablePatientProfileFragment
import patient.profile.PatientProfileViewModel
import app.theme.AppTheme

class PatientProfileFragment : InjectablePatientProfileFragment() {

    /**
     * Scoped to this fragment, and it receives every profile picture the picker returns.
     */
    internal val patientViewModel: PatientProfileViewModel by viewModels()
    /**
     * Activity-scoped, so RefreshCoroutine reaches the host activity's email verification.
     */
    val accountViewModel: PatientDashboardViewModel by activityViewModels()
    /**
     * The profile photo's source picker. Built with the view, before the fragment starts, as its
     * result launchers must be registered by then.
     */
    internal val lifecycleObserver by lazy {
        FragmentPhotoPicker(this, R.string.add_profile_photo, "patient_profile_photo", patientViewModel::onProfilePictureSelected) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle instead of the fragment's, so it is
            // disposed whenever the view is destroyed, even on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps one snackbar state across recompositions.
                val state = remember { SnackbarHostState() }
                AppTheme.themedSurface {
                    PatientProfileProviders(state, this@PatientProfileFragment, this)
                }
            }
        }.also {
            // A new view lifecycle gets the observer on each view creation, while lazy keeps one
            // picker instance across them.
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made elsewhere appear when the user returns.
        patientViewModel.loadCurrentPatient()
    }
}
