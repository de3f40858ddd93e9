/*
 * Shows the cancel-appointment-reasons screen as Compose content inside a fragment. The view model
 * is scoped to the fragment through viewModels. The fragment and its ComposeView are passed to
 * CancelAppointmentReasonsContent, so the content can call back into the fragment and navigate
 * with the view.
 */
package co.torravel.mivemex.appointment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.appointment.cancelreasons.CancelAppointmentReasonsViewModel
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelAppointmentReasonsFragment :
    Hilt_CancelAppointmentReasonsFragment() {
    val viewModel: CancelAppointmentReasonsViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches, so the UI keeps its state across back-stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.themedSurface {
                    CancelAppointmentReasonsContent(fragment = this@CancelAppointmentReasonsFragment, composeView = this)
                }
            }
        }
    }
}
