package app.form

/**
 * Each property reads the instance from its own object, so there is one shared lambda per kind.
 * Option lambdas all have type (Boolean, (Boolean) -> Unit) -> Unit and can stand in for one
 * another.
 */
internal object SignUpComposableLambdas {
// HeaderTitle composable lambda
val headerLambda = SignUpHeaderLambda.instance
// sections icons choice text lambda
val sectionsIconsTextLambda = SectionsIconsTextLambda.instance
// section not picked choice text lambda
val sectionNotPickedTextLambda = SectionNotPickedTextLambda.instance
// section can no choice text lambda
val sectionCanNoTextLambda = SectionCanNoTextLambda.instance
// section can yes choice text lambda
val sectionCanYesTextLambda = SectionCanYesTextLambda.instance
// section check boxes choice text lambda
val sectionCheckBoxesTextLambda = SectionCheckBoxesTextLambda.instance
// checkbox option lambda
val checkboxOptionLambda = CheckboxOptionLambda.instance
// switch option lambda
val switchOptionLambda = SwitchOptionLambda.instance
// chip option lambda
val chipOptionLambda = ChipOptionLambda.instance
// toggle option lambda
val toggleOptionLambda = ToggleOptionLambda.instance
// radio option lambda
val radioOptionLambda = RadioOptionLambda.instance
}
