/*
 * Binding adapters for text fields: read a field's text as a String, write a value only when it
 * differs from the shown text, and swap the watcher that reports edits back to the binding.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.library.baseAdapters.R;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputBindings {

  public static String getText(TextInputEditText view) {
    return view.getText().toString();
  }

  public static void setTextIfChanged(TextView view, String value) {
    CharSequence oldValue = view.getText();
    // The same instance, or null against an empty field, counts as unchanged.
    if (value == oldValue || (value == null && oldValue.length() == 0)) {
      return;
    }
    if (((Object) value) instanceof Spanned) {
      if (value.equals(oldValue)) {
        return;
      }
    } else if (value == null || oldValue == null || value.length() != oldValue.length()) {
      // fall through
    } else {
      int length = value.length();
      // With equal lengths the text is compared char by char, so "abc" against a shown "abd"
      // differs at index 2 and is set, while an exact match returns without touching the view.
      for (int i = 0; i < length; i++) {
        if (value.charAt(i) != oldValue.charAt(i)) {
          view.setText(value);
          return;
        }
      }
      return;
    }
    view.setText(value);
  }

  public static void bindTextChanged(TextInputEditText view, InverseBindingListener listener) {
    TextChangeWatcher callback;
    TextWatcher oldValue;
    if (listener == null) {
      callback = null;
    } else {
      callback = new TextChangeWatcher(listener);
    }
    // Touches BindingKeys so its static setup runs.
    int defaultKey = BindingKeys.defaultKey;
    // The tag holds the watcher added last time; it is removed before the new one is added, so
    // edits are not reported twice.
    oldValue = (TextWatcher) view.getTag(R.id.textWatcher);
    view.setTag(R.id.textWatcher, callback);
    TextWatcher newValue = callback;
    if (oldValue != null) {
      view.removeTextChangedListener(oldValue);
    }
    if (newValue != null) {
      view.addTextChangedListener(newValue);
    }
  }

  public interface ChangeCallback {
    void notifyChange();
  }

  public interface CheckCallback {
    void notifyChange();
  }

  public interface TextCallback {
    void notifyChange();
  }
}
