/*
 * Adapts the view model's onConsumedErrorEvent into a no-argument Function0 callback.
 */
package signup.navigation

import signup2.SignUpPatientViewModel

class ClearErrorEventFunction(private val receiver: SignUpPatientViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.onConsumedErrorEvent()
    }
}
