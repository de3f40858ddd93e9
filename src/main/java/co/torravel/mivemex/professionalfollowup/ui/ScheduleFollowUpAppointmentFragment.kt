/*
 * Builds this fragment's view as a ComposeView whose content wraps
 * ScheduleFollowUpAppointmentContent in a Scaffold with a snackbar host. The state read from
 * viewModel.H, a shared snackbar host state and a composition-bound coroutine scope are passed
 * down together, and cancel presses go to the view model's onCancelPressed.
 */
package co.torravel.mivemex.professionalfollowup.ui

import C0.a2_2
import N.W1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

class ScheduleFollowUpAppointmentFragment : La.a_2() {
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes that recreate the view.
     */
    private val viewModel: Qa.h by viewModels()

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(a2_2.b_2.a)
            setContent {
                val state by androidx.appcompat.widget.l_2.o(viewModel.H)
                // Remembered so the same instance serves both the SnackbarHost and the content
                // across recompositions.
                val snackbarHostState = remember { W1_2() }
                val coroutineScope = rememberCoroutineScope()
                h5.h.a {
                    Scaffold(
                        snackbarHost = {
                            SnackbarHost(hostState = snackbarHostState)
                        }
                    ) {
                        ScheduleFollowUpAppointmentContent(
                            state = state,
                            snackbarHostState = snackbarHostState,
                            coroutineScope = coroutineScope,
                            cancelPressed = viewModel::onCancelPressed
                        )
                    }
                }
            }
        }
        return root
    }
}
