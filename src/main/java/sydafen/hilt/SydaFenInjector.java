/*
 * Injection entry point that HiltSydaFenFragment casts its component to in onAttach.
 */
package sydafen.hilt;

import co.torravel.mivemex.sydafen.ui.SydaFenFragment;

public interface SydaFenInjector {
    void inject(SydaFenFragment sydaFenFragment);
}
