/*
 * Plain pair of an Iconics icon name and its card title.
 */
package app.conversation.injection

data class MessageSummaryItemModel(
    val icon: String,
    val title: String
)
