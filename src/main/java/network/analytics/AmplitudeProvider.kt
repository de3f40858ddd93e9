package network.analytics

class AmplitudeProvider : AmplitudeProviderContract {
    // The client is created once, on first request, and shared afterwards
    private val lazyClient by lazy(AmplitudeClientFactory)
    /**
     * Every call returns that same client, whatever config is passed.
     */
    override fun getAmplitude(amplitude: AmplitudeConfig): AmplitudeClient = lazyClient
}
