package co.torravel.mivemex.patient.view

import C0.a2_2

import androidx.compose.material3.SnackbarHostState

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dashboard.PatientDashboardViewModel
import app.appointment.manager.DispatchFunction
import patient.profile.InjectablePatientProfileFragment
import patient.profile.PatientProfileViewModel
import app.theme.AppTheme

class PatientProfileFragment : InjectablePatientProfileFragment() {

    internal val patientViewModel: PatientProfileViewModel by viewModels()
    /**
     * Activity-scoped, so RefreshCoroutine can reset the dialog owned by the host activity.
     */
    val accountViewModel: PatientDashboardViewModel by activityViewModels()
    private val lifecycleObserver by lazy { DispatchFunction(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(a2_2.b_2.a)
            setContent {
                // remember keeps one state holder across recompositions.
                val state = remember { SnackbarHostState() }
                AppTheme {
                    PatientProfileProviders(
                        LocalState provides state,
                        LocalFragment provides this@PatientProfileFragment,
                        LocalView provides this
                    )
                }
            }
        }.also {
            // Tied to the view lifecycle, so the one lazy observer is re-added to each recreated
            // view.
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only on creation, so returning shows fresh data.
        patientViewModel.loadCurrentPatient()
    }
}
