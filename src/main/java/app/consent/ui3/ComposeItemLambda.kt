/*
 * Composable body that wraps a ListSectionLambda for the same adapter in AppTheme.ThemedSurface.
 */
package app.consent.ui3

import androidx.compose.runtime.Composer
import app.theme.AppTheme

class ComposeItemLambda(
  val adapter: ComposeAdapter
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Redraws unless (changed and 11) is 2 while the composer can skip.
    if ((changed and 11) != 2 || !composer.skipping) {
      AppTheme.ThemedSurface(
        false,
        0L,
        0L,
        Z.b_2.c(1988113188, ListSectionLambda(adapter = adapter), composer),
        composer,
        3072,
        7
      )
    }
    else {
      composer.skipToGroupEnd()
    }
  }
}
