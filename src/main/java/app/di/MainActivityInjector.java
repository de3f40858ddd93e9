/*
 * Declares the method a component uses to inject dependencies into MainActivity.
 */
package app.di;

import co.torravel.mivemex.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
