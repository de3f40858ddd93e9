package co.torravel.mivemex.patient.view

/**
 * Acts on the activity-scoped model, so the dashboard activity shows its email verification.
 */
class RefreshCoroutine(private val fragment: PatientProfileFragment) {
    operator fun invoke() = fragment.accountViewModel.showEmailVerification()
}
