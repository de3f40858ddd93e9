/*
 * Adapts the view model's onConsumedNavigationEvent into a no-argument Function0 callback.
 */
package signup.navigation

import signup2.SignUpPatientViewModel

class ClearNavigationEventFunction(private val receiver: SignUpPatientViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.onConsumedNavigationEvent()
    }
}
