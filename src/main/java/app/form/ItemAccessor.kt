package app.form

// Content type lookup for the lazy list; every item uses the default (null) type.
internal class ItemAccessor(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing throws for an index outside the list, even though the result is discarded.
        items[index]
        return null
    }
}
