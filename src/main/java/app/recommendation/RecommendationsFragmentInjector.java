/*
 * Injection entry point that the recommendations fragment base casts its component to.
 */
package app.recommendation;

import co.torravel.mivemex.recommendation.ui.RecommendationsFragment;

public interface RecommendationsFragmentInjector
{
  void inject(RecommendationsFragment fragment);
}
