/*
 * Forwards text edits to an inverse binding listener: only onTextChanged acts, calling onChange
 * once per edit, while the before and after hooks do nothing. A null callback makes every edit a
 * no-op.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final InverseBindingListener callback;

    public TextChangeWatcher(InverseBindingListener callback) {
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        InverseBindingListener callback = this.callback;
        if (callback != null) {
            callback.onChange();
        }
    }
}
