/*
 * Lets HiltTeldeTecFragment fill TeldeTecFragment's fields from the fragment's component.
 */
package co.torravel.mivemex.teldetec.ui;

public interface TeldeTecInjector {
    void inject(TeldeTecFragment teldeTecFragment);
}
