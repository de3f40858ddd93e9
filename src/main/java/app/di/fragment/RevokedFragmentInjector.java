/*
 * Component entry point that fills in a RevokedFragment's injected dependencies.
 */
package app.di.fragment;

import co.torravel.mivemex.revoked.ui.RevokedFragment;

public interface RevokedFragmentInjector {
    void injectRevokedFragment(RevokedFragment revokedFragment);
}
