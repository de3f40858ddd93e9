package app.options

// Content type of a list row: reads the row's item, every row shares the null type.
internal class OptionIndexNoOp(
  private val items: List<OptionsDialogItem>
): (Int) -> Any? {

  override operator fun invoke(index: Int): Any? {
    // Indexing throws for an index outside items, though the result is discarded.
    items[index]
    return null
  }
}
