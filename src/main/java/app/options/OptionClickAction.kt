/*
 * Turns an id-reporting selection callback into a no-argument click handler.
 */
package app.options

internal class OptionClickAction(
  private val onSelected: (Int) -> Unit,
  private val option: OptionsDialogItem
): () -> Unit {
  override fun invoke() = onSelected(option.id)
}
