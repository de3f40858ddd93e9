/*
 * Lets HiltSyvaZaFragment fill SyvaZaFragment's fields from the fragment's component.
 */
package co.torravel.mivemex.syvaza.ui;

public interface SyvaZaInjector {
    void inject(SyvaZaFragment syvaZaFragment);
}
