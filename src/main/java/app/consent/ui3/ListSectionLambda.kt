/*
 * Composable body showing an ExpandableSurface whose callback calls adapter.listener.onAction.
 */
package app.consent.ui3

import androidx.compose.runtime.Composer
import app.compose.content.ExpandableWidgets

class ListSectionLambda(
  val adapter: ComposeAdapter
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Skips to the group end only when (changed and 11) is 2 and the composer is skipping.
    if ((changed and 11) != 2 || !composer.skipping) {
      ExpandableWidgets.ExpandableSurface(
        48,
        0,
        composer,
        androidx.compose.foundation.layout.g_2.c,
        { adapter.listener.onAction() }
      )
    }
    else {
      composer.skipToGroupEnd()
    }
  }
}
