/*
 * Picks the separator placed between two adjacent list entries, or null for none.
 */
package physicalactivity.viewmodel

class PagingLoadStateReducer(
    private val current: ListItem?,
    private val previous: ListItem?
) {
    fun reduce(): ListItemSeparator? {
        // At the list start, a header gets Empty and an item gets Loaded; an item followed by a
        // header also gets Empty.
        return if(previous == null && current != null){
            when(current){
                is ListItem.Header -> ListItemSeparator.Empty
                is ListItem.Item -> ListItemSeparator.Loaded
            }
        }else if(previous is ListItem.Item && current is ListItem.Header)
            ListItemSeparator.Empty
        else null
    }
}
