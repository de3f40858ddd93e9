/*
 * Sets the account-settings sync flag to false, then queues updateRemoteAccountSettings(5) on the
 * sync scheduler.
 */
package app.consent4

suspend fun remoteAccountSettingsContinuation(viewModel: GalbeTorViewModel) {
    viewModel.accountSettingsGateway.setAccountSettingsSync(false)
    viewModel.syncScheduler
        .updateRemoteAccountSettings(5).enqueue()
}
