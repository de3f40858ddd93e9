package app.callbacks

import co.torravel.mivemex.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/** Puts the unread conversations' count on the top bar's conversations item; none shows when there are none. */
internal fun MaterialToolbar.attachBadge(unreadConversations: Long): BadgeDrawable =
    BadgeDrawable.create(context).also { badge ->
        badge.number = unreadConversations.toInt()
        badge.isVisible = unreadConversations > 0
        BadgeUtils.attachBadgeDrawable(badge, this, R.id.menuChallengesAction)
    }
