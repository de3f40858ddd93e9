package account

/**
 * Switches the app's attribution tracking once an account is saved (AccountSync).
 */
interface AnalyticsHandler {
    fun setBranchIoTrackingEnabled(enabled: Boolean)
}
