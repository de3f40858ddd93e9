/*
 * Renders ShowFamilyScreen and FamilyScreenContent from fixed FamilyInfoState values in a bare
 * activity and reads the result through ComposeNodes. The first test compares two families. One is
 * under its limit and shows an invite plus add-member slots that report
 * AnalyticsEvent.MembersClick. The other is at its limit and shows the full message with neither
 * invite nor code. The second test checks where the caller's modifier lands.
 */
package app.family.ui

import analytics.AnalyticsEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.AppTheme
import app.ui.ComposeNodes
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState.FamilyInfoState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The care family screen's two layouts: with room for a member, and full (members as many as the limit). */
@RunWith(RobolectricTestRunner::class)
class FamilyScreenTest {

    /**
     * Members differ only by name; the other two fields are fixed.
     */
    private fun member(name: String) = FamilyInfoState.FamilyMemberState(name, null, Gender.FEMALE)

    /**
     * Each call builds a new activity, so one actions list can collect events across both layouts.
     */
    private fun show(limit: Int, members: List<FamilyInfoState.FamilyMemberState>, actions: MutableList<AnalyticsEvent>): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The limit goes second; compared with the member count, it decides which layout shows.
        val state = FamilyInfoState("CODE-1", limit, members, "https://family.example.test/CODE-1")
        activity.setContent { AppTheme.themedSurface { ShowFamilyScreen(isRefreshing = false, familyInfoState = state, onAction = { actions += it }) } }
        ComposeNodes.advance(500)
        return activity
    }

    @Test
    fun withRoomAnEmptySlotInvitesAndAFullFamilyOffersNoInvite() {
        val actions = mutableListOf<AnalyticsEvent>()
        // A limit of 3 with one member leaves two empty slots.
        val open = show(3, listOf(member("Rita")), actions)
        val invite = open.getString(R.string.invite_family_member)
        assertTrue(invite in ComposeNodes.texts(open))
        // Two of the three slots are empty: each offers to add a member.
        assertTrue(ComposeNodes.click(open, open.getString(R.string.family_management_add_member_title)))
        // Exactly one event follows the one click.
        assertEquals(listOf<AnalyticsEvent>(AnalyticsEvent.MembersClick), actions)

        // A limit of 2 with two members gives the full layout; nothing is clicked here, so actions
        // should not grow.
        val full = show(2, listOf(member("Rita"), member("Eva")), actions)
        val texts = ComposeNodes.texts(full)
        assertFalse(invite in texts)
        // The rendered texts are the failure message, so a miss shows what was drawn.
        assertTrue(texts.toString(), full.getString(R.string.your_family_is_full) in texts)
        // The invite code text does not appear in the full layout.
        assertFalse("CODE-1" in texts)
    }

    @Test
    fun theCallersModifierGoesOnTheScrollingContentOfAFullFamily() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = FamilyInfoState("CODE-1", 1, listOf(member("Rita")), "https://family.example.test/CODE-1")
        // A limit of 1 with one member is the full layout, rendered here through
        // FamilyScreenContent with a tagged modifier.
        activity.setContent { AppTheme.themedSurface { Box { FamilyScreenContent(state, {}, Modifier.testTag("content")) } } }
        ComposeNodes.advance(500)
        // single fails if the tag is missing or appears on more than one node, so the modifier
        // lands on one node only.
        val content = ComposeNodes.nodes(activity).single { it.config.getOrNull(SemanticsProperties.TestTag) == "content" }
        // ScrollBy on the tagged node shows the modifier sits on the scrolling container itself.
        assertTrue(content.config.contains(SemanticsActions.ScrollBy))
    }
}
