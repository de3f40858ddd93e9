package app.patient

/**
 * Base of the professional screens, the counterpart of PatientBaseActivity: the account
 * observation of BaseViewModelActivity, without the patient's consent check and error receiver.
 */
abstract class ProfessionalBaseActivity : BaseViewModelActivity()
