/*
 * Mirrors each Boolean onto the refresh layout's spinner; binding must be non-null when a value
 * arrives.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class RefreshStateBinder(
    private val fragment: ChallengesFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        fragment.binding!!.refreshLayout.setRefreshing(value)
    }
}
