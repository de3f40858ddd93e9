package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.BaseDataBinding;

/**
 * Base binding that exposes three text views. Subclasses supply the view lookup and the rebind
 * logic.
 */
public abstract class ThreeTextBinding extends BaseDataBinding {

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public ThreeTextBinding(Object _bindingComponent, View _root, AppCompatTextView firstText,
                            AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(0, _root, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
