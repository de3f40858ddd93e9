/*
 * Turns each PagingItem into a ListItem whose click calls selectPhysicalActivity on the view model
 * with the activity code.
 */
package physicalactivity.viewmodel

class PhysicalActivityPagingMapper(private val owner: SearchPhysicalActivityViewModel) {
    suspend operator fun invoke(item: PagingItem): ListItem {
        val identifier = item.physicalActivityCode
        // Selected and Local become Items that keep their date, with isRecent false and true
        // respectively; Remote becomes a Header whose click passes a null date.
        return when (item) {
            is PagingItem.Selected -> with(item) { ListItem.Item(id = activityDetail.physicalActivity.id, identifier = identifier, isRecent = false, onItemClick = { owner.selectPhysicalActivity(item.activityDetail.physicalActivity.code, date) }, date = date) }
            is PagingItem.Local -> with(item) { ListItem.Item(id = activityDetail.physicalActivity.id, identifier = identifier, isRecent = true, onItemClick = { owner.selectPhysicalActivity(item.activityDetail.physicalActivity.code, date) }, date = date) }
            is PagingItem.Remote -> with(item) { ListItem.Header(id = activityDetail.physicalActivity.id, identifier = identifier, onItemClick = { owner.selectPhysicalActivity(item.activityDetail.physicalActivity.code, null) }) }
        }
    }
}
