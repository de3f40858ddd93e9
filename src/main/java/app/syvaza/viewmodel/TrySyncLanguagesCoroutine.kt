/*
 * Forwards to the view model's language sync, always passing false.
 */
package app.syvaza.viewmodel

internal class TrySyncLanguagesCoroutine(private val viewModel: SyvaZaViewModel) {
    suspend fun trySyncAvailableProfessionalLanguages() {
        viewModel.trySyncAvailableProfessionalLanguages(false)
    }
}
