/*
 * Injection entry point that the recommendations activity listener casts the component to.
 */
package app.recommendation;

import co.torravel.mivemex.recommendation.ui.RecommendationsWrapperActivity;

public interface RecommendationsActivityInjector
{
  void inject(RecommendationsWrapperActivity activity);
}
