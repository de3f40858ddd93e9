/*
 * Shows a list of icon-and-title cards. Each MessageSummaryItemModel is bound to one inflated
 * CardImageTextBinding row. The row's image gets an Iconics drawable built from the item's icon
 * name, and its text gets the title. The items are read by position from the list passed in at
 * construction.
 */
package app.conversation.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageTextBinding
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import com.mikepenz.iconics.IconicsDrawable
import java.util.ArrayList

class MessageSummaryAdapter(items: ArrayList<MessageSummaryItemModel>) : RecyclerView.Adapter<MessageSummaryAdapter.MessageSummaryViewHolder>() {

    /**
     * Holds the caller's ArrayList itself, not a copy; getItemCount and onBindViewHolder both read
     * it by index.
     */
    val items: List<MessageSummaryItemModel> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MessageSummaryAdapter.MessageSummaryViewHolder, position: Int) {
        val item: MessageSummaryItemModel = items.get(position)
        // A new drawable is built on every bind, sized from a dimension resource and tinted
        // gray_90, so every row's icon has the same size and color.
        val iconDrawable = IconicsDrawable(holder.itemView.context, item.icon)
        iconDrawable.sizeRes(R.dimen.message_summary_item_icon_size)
        iconDrawable.colorRes(UiR.color.gray_90)
        (holder.binding.text as TextView).text = item.title
        (holder.binding.image as ImageView).setImageDrawable(iconDrawable)
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int):
            MessageSummaryAdapter.MessageSummaryViewHolder {
        val binding = CardImageTextBinding.inflate(LayoutInflater.from(view.context), view, false)
        return MessageSummaryViewHolder(binding)
    }

    inner class MessageSummaryViewHolder(val binding: CardImageTextBinding)
        : RecyclerView.ViewHolder(binding.root)
}
