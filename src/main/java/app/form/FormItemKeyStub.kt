/*
 * Indexes the list for the given position and returns null, so every goal row shares one content
 * type.
 */
package app.form

class FormItemKeyStub(private val items: List<Any?>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
