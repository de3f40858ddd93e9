/*
 * Binds the challenges screen to its view models through three collectors that run side by side
 * while the view is started. One shows or hides the challenges menu item and refreshes its unread
 * badge. One passes each new error to the fragment. One reloads data when the shared content is
 * newer than the last load. They share the fragment's binding and badge field.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.database.DateTimeUtils
import flow.collectSafely
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

suspend fun ChallengesFragment.observeViewModel() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each observer collects until the lifecycle stops, so they run side by side.
        launch { observeConversationMenu() }
        launch { observeErrors() }
        launch { observeUpdatedAt() }
    }
}

internal suspend fun ChallengesFragment.observeConversationMenu() {
    viewModel.uiStateFlow.map { it.conversationMenu }.distinctUntilChanged().collectSafely { challenges ->
        binding!!.topNav.topBar.menu.findItem(R.id.menuChallengesAction)?.isVisible =
            challenges != null
        if (challenges != null) {
            // The old badge is detached before the new one is attached, so repeated emissions
            // don't stack badges on the top bar.
            BadgeUtils.detachBadgeDrawable(badge, binding!!.topNav.topBar)
            badge = binding!!.topNav.topBar.attachBadge(challenges.unreadConversations)
        }
    }
}

internal suspend fun ChallengesFragment.observeErrors() {
    viewModel.uiStateFlow
        .mapNotNull { it.error }
        .distinctUntilChanged()
        .collect {
            // Marking the error handled comes first. distinctUntilChanged also stops an equal
            // error from being handled twice in a row.
            viewModel.onErrorHandled()
            handleError(error = it.value)
        }
}

internal suspend fun ChallengesFragment.observeUpdatedAt() {
    sharedViewModel.uiState.mapNotNull { it.contentUpdatedAt }.collectSafely {
        val loadTimestamp = viewModel.savedStateHandle
            .get<Long>("last_load_timestamp")
            ?.let { DateTimeUtils.toLocalDateTime(it) }
        // Reload when no load time was saved or the content changed after it. For example, a load
        // at 10:00 and content updated at 10:05 calls loadInitialData.
        if (loadTimestamp == null || loadTimestamp.isBefore(it)) {
            viewModel.loadInitialData()
        }
    }
}
