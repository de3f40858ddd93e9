/*
 * Injects a HiltActivityBase once its context is available. It casts the activity's generated
 * component to MivemexActivityInjector and the activity to MivemexActivity; either cast throws
 * ClassCastException on a mismatch.
 */
package app.di;

import android.content.Context;

import co.torravel.mivemex.MivemexActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final HiltActivityBase activity;

  public ActivityContextListener(HiltActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag turns any later callback into a no-op, so injection runs at most once per
    // activity instance.
    if (activity.injected) return;

    activity.injected = true;
    ((MivemexActivityInjector) activity.generatedComponent())
        .injectMivemexActivity((MivemexActivity) activity);
  }
}
