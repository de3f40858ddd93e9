/*
 * Each call builds a new refresh insert event holding one empty page, with idle load states.
 */
package app.paging

internal object EmptyPageEventProvider: () -> PageEvent.Insert<Any> {

    override operator fun invoke(): PageEvent.Insert<Any>
            = PageEvent.Insert.Refresh(
                listOf(TransformablePage(0, emptyList<Any>())),
                0,
                0,
                LoadStates.IDLE,
                null
            )
}
