package app.professional2

import app.R
import app.format.CompanyMapper
import app.patient2.PatientRepositoryImpl
import app.patientmenu.gender.GenderLabelFactory
import app.profile.ProfileUiState
import app.rx.awaitSingleOrNullSafe
import co.torravel.mivemex.common.ui.text.StringUiText
import kotlinx.coroutines.flow.update

/**
 * Reads the locally stored professional and fills the header and detail rows of the view model's
 * uiState.
 */
internal class LoadCurrentProfessionalContinuation(
    private val viewModel: ProfessionalProfileViewModel,
) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke() {
        // The repository must be a PatientRepositoryImpl. Any other PatientDataSource throws
        // ClassCastException here, which reaches the view model's exception handler if this runs
        // under it.
        val professional = (viewModel.repository as PatientRepositoryImpl).loadPatientFromLocal().awaitSingleOrNullSafe()
        // With no local record, uiState is left as it was: no header and no detail rows are set.
        if (professional != null) {
            // update retries the copy against the latest state, so fields changed meanwhile by
            // other coroutines are kept.
            viewModel.uiState.update {
                it.copy(
                    profileHeader = ProfileUiState.ProfileHeaderUiState(
                        avatarUiDrawable = GenderLabelFactory.createGenderLabel(avatarFullUrl = professional.avatarFullUrl, gender = professional.gender),
                        title = CompanyMapper.formatName(professional.name)
                    ),
                    profileData = ProfileUiState.ProfileData(
                        profileDataItems = buildList {

                            // Rows appear in a fixed order: country, zip code, phone, email, then
                            // name. A null or empty value drops its row, so the list can be empty.
                            if (!professional.countryOfResidence.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        icon = R.drawable.ic_country,
                                        label = app.R.string.profile_country_label,
                                        value = StringUiText(professional.countryOfResidence!!),
                                        tooltip = null
                                    )
                                )
                            }
                            if (!professional.zipCode.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        icon = R.drawable.ic_zip,
                                        label = app.R.string.profile_zip_code_label,
                                        value = StringUiText(professional.zipCode!!),
                                        tooltip = null
                                    )
                                )
                            }
                            if (!professional.phoneNumber.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        icon = R.drawable.ic_phone,
                                        label = app.R.string.phone_label,
                                        value = StringUiText(professional.phoneNumber!!),
                                        tooltip = null
                                    )
                                )
                            }
                            if (!professional.email.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        icon = R.drawable.ic_mail,
                                        label = app.R.string.email_label,
                                        value = StringUiText(professional.email!!),
                                        tooltip = null
                                    )
                                )
                            }
                            // The full name is only listed when the header title shows a formatted version of it
                            if (CompanyMapper.formatName(professional.name) != professional.name){
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        icon = R.drawable.ic_person,
                                        label = app.R.string.user_name_label,
                                        value = StringUiText(professional.name!!),
                                        tooltip = null
                                    )
                                )
                            }


                        }
                    )

                )
            }
        }

    }
}
