/*
 * Abstract binding base that keeps three texts supplied by its subclass; it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public ThreeTextBinding(Object _bindingComponent, View _root, AppCompatTextView firstText,
                            AppCompatTextView secondText, AppCompatTextView thirdText) {
        // Zero local fields: this binding observes no LiveData or observable object of its own.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
