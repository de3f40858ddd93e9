/*
 * Creates a new AmplitudeClientImpl on every call and serves as AmplitudeProvider's lazy
 * initializer.
 */
package network.analytics

object AmplitudeClientFactory : () -> AmplitudeClientImpl {
    override fun invoke(): AmplitudeClientImpl {
        return AmplitudeClientImpl()
    }
}
