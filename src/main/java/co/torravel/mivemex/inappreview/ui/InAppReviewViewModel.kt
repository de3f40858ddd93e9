/*
 * Asks the config whether an in-app review is allowed and, only then, requests review info from
 * the Play review manager and stores it in the exposed UI state. A ReviewException from that
 * request is logged and leaves the state unchanged.
 */
package co.torravel.mivemex.inappreview.ui

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.base.BaseViewModel
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import resource.Resource
import reviewconfig.ReviewConfig
import reviewstate.InAppReviewUiState

class InAppReviewViewModel(
    private val config: ReviewConfig,
    reviewManager: c_2
) : BaseViewModel() {
    private val reviewManager: ReviewManager = reviewManager
    private val _state = MutableStateFlow(InAppReviewUiState())
    val state = _state.asStateFlow()

    fun checkInAppReview() {
        viewModelScope.launch {
            val isEligibleForInAppReview = config.isEligibleForInAppReview()

            if (!isEligibleForInAppReview) return@launch

            try {
                // await suspends until the Play task finishes and rethrows its failure; only
                // ReviewException is caught here, and other exceptions propagate.
                val reviewInfo = reviewManager.requestReviewFlow().await()
                _state.update { it.copy(reviewInfo = Resource(reviewInfo)) }
            } catch (e: ReviewException) {
                logUnexpectedError(e)
            }
        }
    }
}
