package app.di;

import co.torravel.mivemex.MivemexActivity;

/**
 * ActivityContextListener casts the activity's component to this type before injecting
 * MivemexActivity.
 */
public interface MivemexActivityInjector {
  void injectMivemexActivity(MivemexActivity mivemexActivity);
}
