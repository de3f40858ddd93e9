/*
 * Binds news items into card rows. Each bind resolves two theme colors from the item's ids into a
 * card color state list that changes when pressed. It then sets resolved title and description
 * text, puts a rounded MaterialShapeDrawable on the container, and loads the image by name over
 * the default color. Card taps go to TypedClickListener and button taps to ActionClickListener2;
 * both get 3, this adapter and the item. The holder clears both listeners when it is created, and
 * every bind sets them again. Rows are identified by key and compared with equals.
 */
package app.consent.ui3

import Xe.g_2
import Xe.h
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener2
import app.callbacks.TypedClickListener
import app.databinding.WidgetNewsBinding
import app.ui.support.UiSupportUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import extensions.themeColor
import images.ImageBinder
import ui.state.UiState.NewsUiState.NewsItem

class WidgetAdapter(
    val listener: WidgetListener
) : ListAdapter<NewsItem, WidgetAdapter.WidgetViewHolder>(WidgetDiffCallback.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val newsItem = getItem(position)

        holder.binding.let { binding ->

            val color = binding.root.themeColor(newsItem.iconResId)
            // ColorStateList takes the first entry whose states match, and the empty array matches
            // any state, so it must come last. A pressed card gets the buttonResId color; any
            // other state gets the iconResId color.
            val stateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(),
                ),
                intArrayOf(
                    binding.root.themeColor(newsItem.buttonResId),
                    color
                )
            )

            // The shape model is rebuilt on every bind, and a new MaterialShapeDrawable is created
            // from it for the container below.
            val shapeAppearance = ShapeAppearanceModel.Builder()
                .setAllCorners(h())
                .setAllCornerSizes(
                    g_2(0.5F)
                )
                .build()

            binding.root.run {
                setCardBackgroundColor(stateList)
                // The listener is replaced on each bind so a tap refers to the item now shown, not
                // one from a recycled row.
                setOnClickListener(TypedClickListener(3, this@WidgetAdapter, newsItem))
            }
            binding.titleText.run {
                val textInfo = UiSupportUtils.resolveUiText(binding.root.context, newsItem.title)
                setText(textInfo)
            }
            // The description text goes on the action button, and its tap handler also gets the
            // current item.
            binding.actionButton.run {
                val textInfo = UiSupportUtils.resolveUiText(binding.root.context, newsItem.description)
                setText(textInfo)
                setOnClickListener(
                    ActionClickListener2(3, this@WidgetAdapter, newsItem)

                )

            }
            binding.container.background = MaterialShapeDrawable(shapeAppearance)
            binding.image.run {
                ImageBinder.bind(this, newsItem.name)
                setBackgroundColor(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.widget_news, parent, false)
        val binding = WidgetNewsBinding.bind(inflater)
        val holder = WidgetViewHolder(binding)
        return holder
    }

    class WidgetViewHolder(val binding: WidgetNewsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners start cleared on a new holder; onBindViewHolder installs the real ones.
            binding.root.setOnClickListener(null)
            binding.actionButton.setOnClickListener(null)
        }

        companion object {
            /**
             * getItemViewType is not overridden, so the default 0 matches this constant for every
             * row.
             */
            const val VIEW_TYPE = 0
        }
    }

    interface WidgetListener {
        fun onWidgetClicked(newsItem: NewsItem)
    }

    class WidgetDiffCallback : DiffUtil.ItemCallback<NewsItem>() {

        /**
         * Items with the same key keep their row. A content change then rebinds that row in place.
         */
        override fun areItemsTheSame(
            left: NewsItem,
            right: NewsItem
        ): Boolean = left.key == right.key

        override fun areContentsTheSame(
            oldItem: NewsItem,
            newItem: NewsItem
        ): Boolean {
            return oldItem == newItem
        }

        companion object {
            val DIFF_CALLBACK: WidgetDiffCallback = WidgetDiffCallback()
        }
    }
}
