package ui.badge

import co.torravel.mivemex.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * Puts the unread conversations' count on the top bar's conversations item (R.id.chat, menu top_bar2); it shows
 * only when there are unread conversations. The caller detaches the previous badge.
 */
fun MaterialToolbar.attachBadgeDrawable(unreadConversations: Long): BadgeDrawable =
    BadgeDrawable.create(context).also { badge ->
        badge.number = unreadConversations.toInt()
        badge.isVisible = unreadConversations > 0
        BadgeUtils.attachBadgeDrawable(badge, this, R.id.chat)
    }
