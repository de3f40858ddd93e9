/*
 * The component is cast to this to inject ChangeEmailFragment's fields.
 */
package co.torravel.mivemex.changeemail.ui;

public interface ChangeEmailInjector {
    void inject(ChangeEmailFragment changeEmailFragment);
}
