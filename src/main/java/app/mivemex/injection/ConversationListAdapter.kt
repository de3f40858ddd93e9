/*
 * Shows paged conversations in a RecyclerView using two holder kinds that share one MessageBinding
 * layout. getItemViewType marks group items as type 1 and everything else as 0, and
 * onCreateViewHolder wraps the inflated binding in the matching holder. onBindViewHolder fills the
 * shared data-binding variables, divider colour and title weight, then hands the avatar to the
 * holder's bindContent. DiffCallback matches rows by id and compares the listed fields to decide
 * whether a row must be rebound.
 */
package app.mivemex.injection

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import app.databinding.MessageBinding
import androidx.paging.PagingDataAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.Shimmer
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.mikepenz.iconics.IconicsDrawable
import com.facebook.shimmer.ShimmerDrawable

class ConversationListAdapter : PagingDataAdapter<ConversationItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * A null paging placeholder is not a GroupConversationItem, so it gets type 0 too.
     */
    override fun getItemViewType(position: Int): Int { return if (getItem(position) is GroupConversationItem) 1 else 0 }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = MessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupTagViewHolder(binding)
        } else {
            val binding = MessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PatientAvatarViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Paging placeholders come back as null and are skipped without binding.
        val item = getItem(position) ?: return
        (viewHolder as ConversationViewHolder).apply {
            // This must be set before bindContent, which reads the lateinit property and casts it
            // to its own subclass.
            conversation = item
            binding.also {
                // The binding is flushed at once so the divider colour and typeface below are
                // applied after the binding pass, not before it.
                it.item = this
                it.message = conversation
                it.executePendingBindings()
            }
            // Highlight wins over pin: an item that is both highlighted and pinned gets
            // colorFavorite.
            val dividerColor = when {
                conversation.isHighlighted -> ContextCompat.getColor(itemView.context, R.color.colorFavorite)
                conversation.isPinned -> ContextCompat.getColor(itemView.context, R.color.colorWhiteSmoke)
                else -> MaterialColors.getColor(itemView, R.attr.colorPrimary)
            }
            binding.divider.setBackgroundColor(dividerColor)
            // Unread conversations show a bold title.
            binding.titleText.typeface = if (conversation.isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            bindContent()
        }
    }

    /**
     * Base holder; conversation stays uninitialised until onBindViewHolder assigns it, and reading
     * it earlier throws.
     */
    abstract class ConversationViewHolder(
        val binding: MessageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        lateinit var conversation: ConversationItem
        abstract fun bindContent()
    }

    class GroupTagViewHolder(binding: MessageBinding) : ConversationViewHolder(binding) {
        override fun bindContent() {
            // The cast relies on this holder being created only for view type 1, which
            // getItemViewType gives only to GroupConversationItem.
            val groupConversation = conversation as GroupConversationItem
            // The match ignores case, so "Tag" or "TAG" also get the tag icon; any other value
            // gets the map marker.
            val isTag = groupConversation.groupType.equals("tag", ignoreCase = true)
            val icon = if (isTag) {
                IconicsDrawable(itemView.context).icon(CommunityMaterial.Icon.cmd_tag)
            } else {
                IconicsDrawable(itemView.context).icon(CommunityMaterial.Icon.cmd_map_marker)
            }.apply {
                // White glyph on a colorPrimary background, sized to the same pixel value on both
                // axes.
                colorRes(android.R.color.white)
                backgroundColor(ColorStateList.valueOf(MaterialColors.getColor(binding.avatar, R.attr.colorPrimary)))
                val size = itemView.context.resources.getDimensionPixelSize(R.dimen.material_icon_grid_item_size)
                sizePxX(size)
                sizePxY(size)
                invalidateSelf()
                paddingPx(itemView.context.resources.getDimensionPixelSize(R.dimen.material_icon_grid_padding))
                roundedCornersRes(R.dimen.material_icon_grid_corner_radius)
            }
            binding.avatar.setImageDrawable(icon)
        }
    }

    class PatientAvatarViewHolder(binding: MessageBinding) : ConversationViewHolder(binding) {
        override fun bindContent() {
            // Sweeps left to right over 1.2 seconds at base alpha 0.4 and starts itself, acting as
            // the loading placeholder.
            val shimmer = Shimmer.AlphaHighlightBuilder()
                .setDuration(1200L)
                .setBaseAlpha(0.4f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build()
            // A new drawable per bind lets each request's listener stop only its own shimmer.
            val drawable = ShimmerDrawable().apply {
                setShimmer(shimmer)
            }
            val patientConversation = conversation as PatientConversationItem

            // Glide clears any earlier request on the same ImageView, so a recycled holder does
            // not show a previous patient's avatar once this load begins.
            Glide.with(itemView.context).load(patientConversation.patientAvatarUrl)
                .placeholder(drawable)
                // Stop the shimmer placeholder once the avatar load has finished, either way.
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only a running shimmer is stopped.
                        if (drawable.isShimmerStarted) {
                            drawable.stopShimmer()
                        }
                        // Returning false lets Glide still set the loaded image on the target
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (drawable.isShimmerStarted) {
                            drawable.stopShimmer()
                        }
                        // Returning false lets Glide still apply its own failure handling to the
                        // target.
                        return false
                    }
                })
                .apply(RequestOptions().circleCrop())
                .into(binding.avatar)
        }
    }

    companion object {
        /**
         * Exposed as a static field of ConversationListAdapter for Java callers.
         */
        @JvmField
        val DIFF_CALLBACK: DiffCallback = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<ConversationItem>() {
        /**
         * Identity is the id alone; same id with changed fields is settled by areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean { return oldItem.id == newItem.id }
        override fun areContentsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean {
            // A change of subclass always counts as new content, and this check also makes the
            // casts below hold.
            if (oldItem::class != newItem::class) return false

            // Subtitle, favourite flag, group name, sender type and the callbacks are not
            // compared, so a change only in those does not rebind the row.
            if (oldItem.title != newItem.title ||
                oldItem.date != newItem.date ||
                oldItem.isRead != newItem.isRead ||
                oldItem.isHighlighted != newItem.isHighlighted ||
                oldItem.isPinned != newItem.isPinned) {
                return false
            }

            // With shared fields equal, the subclass field decides: two patient items differing
            // only in avatar URL count as changed.
            return when (newItem) {
                is PatientConversationItem -> {
                    val oldPatient = oldItem as PatientConversationItem
                    oldPatient.patientAvatarUrl == newItem.patientAvatarUrl
                }
                is GroupConversationItem -> {
                    val oldGroup = oldItem as GroupConversationItem
                    oldGroup.groupType == newItem.groupType
                }
            }
        }
    }
}
