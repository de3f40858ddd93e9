/*
 * Injection entry point that the family fragment base casts its component to.
 */
package app.family;

import co.torravel.mivemex.nutriumcare.family.ui.MivemexCareFamilyFragment;

public interface MivemexCareFamilyFragmentInjector
{
  void inject(MivemexCareFamilyFragment fragment);
}
