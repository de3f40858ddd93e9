/*
 * Suspending call to loadCountryLanguage; SignUpCountryScreen launches it when its route enters
 * composition.
 */
package signup.navigation

import signup2.SignUpPatientViewModel

suspend fun CountryLanguageEffect(viewModel: SignUpPatientViewModel) = viewModel.loadCountryLanguage()
