/*
 * Screen for renaming a shopping list. onCreateView inflates the layout through data binding and
 * hands the fragment to the binding. onViewCreated then validates the navigation arguments, keeps
 * the list id and current name in fields, and opens the keyboard on the name input.
 * getTrimmedTextOrNull returns the entered name, with blank input and no input both turned into
 * null. The binding field is set in onCreateView, so onViewCreated and getTrimmedTextOrNull must
 * run after it.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.shared.core.databinding.EditShoppingListFragmentBinding;
import app.shared.core.shoppinglist.repository.ShoppingListRepository;
import app.shared.core.shoppinglist.ui.BaseFragment;
import app.shared.core.shoppinglist.ui.EditShoppingListFragmentArgs;

import co.torravel.mivemex.R;

public class EditShoppingListFragment extends BaseFragment {

  public EditShoppingListFragmentBinding binding;

  public static final int DEFAULT_ID = 0;

  public ShoppingListRepository shoppingListRepository;
  public long shoppingListId;
  public String shoppingListName;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int initMarker = EditShoppingListFragmentBinding.INIT_MARKER;
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    binding = (EditShoppingListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.edit_shopping_list_fragment, container, false, null);
    binding.setFragment(this);
    return binding.k;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle arguments = this.k_2;
    HashMap<String, Object> map = new HashMap<>();
    // The class loader is set before any read, so the bundle unpacks with the loader of the
    // generated argument class.
    arguments.setClassLoader(EditShoppingListFragmentArgs.class.getClassLoader());
    // Each required key is checked in turn; the first missing one throws IllegalArgumentException
    // and stops view setup.
    if (!arguments.containsKey("patient_id")) {
      throw new IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue");
    }
    map.put("patient_id", arguments.getLong("patient_id"));
    if (!arguments.containsKey("shopping_list_id")) {
      throw new IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue");
    }
    map.put("shopping_list_id", arguments.getLong("shopping_list_id"));
    if (!arguments.containsKey("shopping_list_name")) {
      throw new IllegalArgumentException("Required argument \"shopping_list_name\" is missing and does not have an android:defaultValue");
    }
    String name = arguments.getString("shopping_list_name");
    // A key that is present but holds null is rejected too, so shoppingListName is never null
    // after this method.
    if (name == null) {
      throw new IllegalArgumentException("Argument \"shopping_list_name\" is marked as non-null but was passed a null value.");
    }
    map.put("shopping_list_name", name);

    shoppingListId = (Long) map.get("shopping_list_id");
    shoppingListName = (String) map.get("shopping_list_name");

    showKeyboard(binding.shoppingListNameInput);
  }

  public final String getTrimmedTextOrNull() {
    Editable editable = binding.shoppingListNameInput.getText();
    String name = null;

    // Examples: "  Milk " gives "Milk", "   " trims to empty and gives null, and a null Editable
    // also gives null.
    if (editable != null) {
      name = editable.toString().trim();
      if (TextUtils.isEmpty(name)) {
        name = null;
      }
    }
    return name;
  }
}
