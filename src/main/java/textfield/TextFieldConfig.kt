package textfield

import G.EventAction
import G.ShareReportViewModel
import Q0.DraftMealPlanViewModel
import Q0.VisualTransformation
import app.actions.AutofillType

/**
 * Subclasses redeclare these as data class properties, so equality and copy include them. The base
 * constructor receives the same values.
 */
sealed class TextFieldConfig(
  open val keyboardOptions: EventAction,
  open val keyboardAction: ShareReportViewModel,
  open val autofillTypes: List<AutofillType>
) {

  data class OneLine(
    override val keyboardOptions: EventAction = EventAction.Default,
    override val keyboardAction: ShareReportViewModel = ShareReportViewModel.Default,
    override val autofillTypes: List<AutofillType> = listOf(),
    val visibilityMask: VisibilityMask = VisibilityMask.None
  ) : TextFieldConfig(keyboardOptions, keyboardAction, autofillTypes) {
    /**
     * Each mask holds the transformation applied to the displayed text.
     */
    sealed class VisibilityMask(val visibility: VisualTransformation) {
      data object None :
        VisibilityMask(VisualTransformation.None)

      data object Password :
        VisibilityMask(
          DraftMealPlanViewModel(
            '*'
          )
        )

      /**
       * Plain class rather than data, so two Visible masks compare by identity even with the same
       * transformation.
       */
      class Visible(visibility: VisualTransformation) :
        VisibilityMask(visibility)
    }
  }

  /**
   * Unlike OneLine, this has no visibility mask.
   */
  data class Fixed(
    override val keyboardOptions: EventAction = EventAction.Default,
    override val keyboardAction: ShareReportViewModel = ShareReportViewModel.Default,
    override val autofillTypes: List<AutofillType> = listOf()
  ) : TextFieldConfig(keyboardOptions, keyboardAction, autofillTypes)
}
