package co.torravel.mivemex.patient.view

/**
 * Acts on the activity-scoped model, so the reset reaches the activity's dialog.
 */
class RefreshCoroutine(private val fragment: PatientProfileFragment) {
    suspend operator fun invoke() = fragment.accountViewModel.resetErrorDialog()
}
