/*
 * Starts all view-model collectors each time the fragment reaches STARTED; repeatOnLifecycle
 * cancels them when it stops and suspends the caller until destruction.
 */
package app.fragment.hilt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ObserveViewModelCoroutine(
    private val fragment: PatientsFragment,
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ViewModelCollectors(this, fragment).start()
        }
    }
}
