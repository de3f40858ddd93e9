/*
 * Injects the activity's dependencies once, when its context becomes available; the injected flag
 * is set before the call so any repeat notification returns early.
 */
package app.mivemex.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

public final class InjectingContextListener implements OnContextAvailableListener {
  public final InjectedActivity activity;

  public InjectingContextListener(InjectedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((ConversationActivityInjector) activity.generatedComponent()).injectActivity((ProfessionalConversationActivity) activity);
  }
}
