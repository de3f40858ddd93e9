/*
 * Fills the professional profile screen from the locally stored record: it reads the record once
 * through the view model's repository and, if one exists, replaces the header and the list of
 * profile rows in the shared ui state. Each row is added only when its field is non-null and
 * non-empty, so a record with no contact data yields an empty list, and the rows keep a fixed
 * order: country, zip code, phone, email, then name. When no record is stored, nothing happens and
 * the existing state stays as it was.
 */
package app.professional2

import avatar.AvatarImage
import co.torravel.mivemex.R
import app.profile.ProfileUiState
import co.torravel.mivemex.common.ui.text.StringUiText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.awaitSingleOrNull
import util.CompanyMapper

internal class LoadCurrentProfessionalContinuation(
    private val viewModel: ProfessionalProfileViewModel,
) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke() {
        // awaitSingleOrNull turns the Rx source into a suspend call and gives null when it
        // completes without a value, which the check below treats as nothing to show.
        val professional = viewModel.repository.loadPatientFromLocal().awaitSingleOrNull()
        if (professional != null) {
            // update applies the copy atomically, so other fields of the state, such as a pending
            // error event, are kept.
            viewModel.uiState.update {
                // The header avatar uses the full avatar URL with the other two AvatarUri
                // arguments left null, and its title is the name passed through
                // CompanyMapper.mapName.
                it.copy(
                    profileHeader = ProfileUiState.ProfileHeaderUiState(
                        avatarUiDrawable = AvatarImage.AvatarUri(professional.avatarFullUrl, null, null),
                        title = CompanyMapper.mapName(professional.name)
                    ),
                    profileData = ProfileUiState.ProfileData(
                        profileDataItems = buildList {

                            // Empty strings are skipped as well as nulls, so a blank field never
                            // produces a row with an empty value.
                            if (!professional.countryOfResidence.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_country,
                                        label = R.string.profile_country_label,
                                        value = StringUiText(professional.countryOfResidence!!),
                                        editable = null
                                    )
                                )
                            }
                            if (!professional.zipCode.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_zip,
                                        label = R.string.profile_zip_code_label,
                                        value = StringUiText(professional.zipCode!!),
                                        editable = null
                                    )
                                )
                            }
                            if (!professional.phoneNumber.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_phone,
                                        label = R.string.phone_label,
                                        value = StringUiText(professional.phoneNumber!!),
                                        editable = null
                                    )
                                )
                            }
                            if (!professional.email.isNullOrEmpty()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_mail,
                                        label = R.string.email_label,
                                        value = StringUiText(professional.email!!),
                                        editable = null
                                    )
                                )
                            }
                            // The full name is only listed when the header title shows a formatted version of it
                            if (CompanyMapper.mapName(professional.name) != professional.name){
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_person,
                                        label = R.string.user_name_label,
                                        value = StringUiText(professional.name!!),
                                        editable = null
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
