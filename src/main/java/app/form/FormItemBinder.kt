/*
 * Maps a list index to the binder's result for that item, used as the row key.
 */
package app.form

class FormItemBinder(
    private val items: List<Any?>,
    private val itemBinder: (Any?) -> Any
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return itemBinder.invoke(items[index])
    }
}
