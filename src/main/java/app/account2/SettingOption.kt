/*
 * Closed set of five options, so any when over them can be exhaustive.
 */
package app.account2

sealed interface SettingOption {
    object OptionA : SettingOption
    object OptionB : SettingOption
    object OptionC : SettingOption
    object OptionD : SettingOption
    object OptionE : SettingOption
}
