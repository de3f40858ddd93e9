/*
 * Injects the recommendations activity when its context becomes available. It sets the activity's
 * injected flag first, so repeated callbacks inject only once. The activity must be a
 * RecommendationsWrapperActivity, or the cast fails.
 */
package app.recommendation;

import android.content.Context;

import co.torravel.mivemex.recommendation.ui.RecommendationsWrapperActivity;

public final class RecommendationsActivityListener
  implements androidx.activity.contextaware.OnContextAvailableListener
{
  public final RecommendationsActivityBase activity;
  
  public RecommendationsActivityListener(RecommendationsActivityBase activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    RecommendationsActivityBase base = this.activity;
    if (!base.injected)
    {
      base.injected = true;
      ((RecommendationsActivityInjector) base.generatedComponent()).inject((RecommendationsWrapperActivity) base);
    }
  }
}
