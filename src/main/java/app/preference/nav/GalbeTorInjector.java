/*
 * Declares the component contract that injects a GalbeTorFragment.
 */
package app.preference.nav;

import co.torravel.mivemex.preference.ui.GalbeTorFragment;

public interface GalbeTorInjector {
  void inject(GalbeTorFragment galbeTorFragment);
}
