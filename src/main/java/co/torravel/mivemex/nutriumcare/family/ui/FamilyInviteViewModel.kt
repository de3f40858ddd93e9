/*
 * Runs the family invite screen from one state flow, which the screen reads through uiState. sync
 * runs the family data use case, rebuilds the family info from local storage and then clears the
 * refresh flag, in that order, on the primary context with the exception handler attached. An
 * invite click records the number of free slots and posts a share event. The screen must clear
 * that event with onShareInvitationEventConsumed.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.family.FamilyInviteExceptionHandler
import app.family.FamilyInviteInitCoroutine
import app.family.usecase.SyncMivemexCareFamilyDataUseCase
import app.di2.ServiceProvider
import app.ui2.BaseViewModel
import analytics.events.VisitNCFamilyInvitationLinkPage
import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState.FamilyInfoState
import family.manager.FamilyManagerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent
import util.CompanyMapper

class FamilyInviteViewModel(
    private val familyRepository: SyncMivemexCareFamilyDataUseCase,
    private val inviteRepository: FamilyManagerImpl,
    private val accountProvider: ServiceProvider,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * This is internal so that the error collector in this module can clear fields directly.
     */
    internal val inviteStateFlow = MutableStateFlow(FamilyInviteUiState())
    val uiState = inviteStateFlow.asStateFlow()
    private val exceptionHandler = FamilyInviteExceptionHandler(this)
    /**
     * If no family info is stored locally, the state stays unchanged and an earlier
     * familyInfoState survives. Otherwise the whole familyInfoState is replaced. Each member's
     * name passes through CompanyMapper, and a non-null avatar URL becomes a Uri.
     */
    internal suspend fun loadInvitationInfo() {
        inviteRepository.getLocalFamilyInfo()?.let { familyInfo ->
            inviteStateFlow.update {
                it.copy(
                    familyInfoState = FamilyInfoState(
                        inviteCode = familyInfo.inviteCode,
                        inviteLimit = familyInfo.inviteLimit,
                        familyMembers = familyInfo.familyMembers.map { member ->
                            FamilyInfoState.FamilyMemberState(
                                name = CompanyMapper.mapName(member.name),
                                avatarUri = member.avatarUrl?.let { url -> Uri.parse(url) },
                                gender = member.gender
                            )
                        },
                        inviteLink = familyInfo.inviteLink
                    )
                )
            }
        }
    }

    fun setRefreshing(refresh: Boolean) {
        inviteStateFlow.update { it.copy(isRefreshing = refresh) }
    }

    fun sync() {
        // If familyRepository() or loadInvitationInfo() throws, setRefreshing(false) is skipped
        // and the failure goes to exceptionHandler.
        viewModelScope.launch(accountProvider.primary + exceptionHandler) {
            familyRepository()
            loadInvitationInfo()
            setRefreshing(false)
        }
    }

    /** A pull of the screen: the refresh indicator shows until the sync ends. */
    fun refresh() {
        // The flag is set before the launch, so the indicator appears before any sync work runs.
        setRefreshing(true)
        sync()
    }

    /**
     * Asks the screen to share the invitation link (the invite button, an empty member slot);
     * nothing is shared before the family is loaded.
     */
    fun onClickToInvite() {
        val familyInfo = inviteStateFlow.value.familyInfoState ?: return
        // The tracked value is the number of free slots: a limit of 5 with 3 members sends 2.
        mivemexAnalytics.trackWithDefaults(
            VisitNCFamilyInvitationLinkPage(familyInfo.inviteLimit - familyInfo.familyMembers.size)
        )
        // Each click posts a new UiEvent, which replaces any event not yet consumed.
        inviteStateFlow.update {
            it.copy(shareInvitationEvent = UiEvent(FamilyInviteUiState.InvitationEvent(familyInfo.inviteLink)))
        }
    }

    /** The screen has opened the share sheet for the pending invitation. */
    fun onShareInvitationEventConsumed() {
        inviteStateFlow.update { it.copy(shareInvitationEvent = null) }
    }

    init {
        // Shows locally stored info at once, then syncs it with the server.
        viewModelScope.launch(accountProvider.primary + exceptionHandler) {
            FamilyInviteInitCoroutine(this@FamilyInviteViewModel)()
        }
    }
}
