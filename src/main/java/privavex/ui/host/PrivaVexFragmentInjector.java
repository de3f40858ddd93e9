/*
 * Member-injection entry point the fragment base casts its component to.
 */
package privavex.ui.host;

import co.torravel.mivemex.privavex.ui.PrivaVexFragment;

public interface PrivaVexFragmentInjector {
    void injectPrivaVexFragment(PrivaVexFragment fragment);
}
