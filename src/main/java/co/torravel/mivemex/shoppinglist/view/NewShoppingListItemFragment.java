/*
 * Screen for adding an item to a list. onViewCreated validates the navigation arguments, keeps the
 * list id, opens the keyboard on the name input and passes editor actions to
 * ItemNameEditorActionListener. saveItem either marks the empty name field or swaps the form for a
 * loading view and sends a create request, whose result goes to ItemCreatedSubscriber.
 * shoppingListId must be set by onViewCreated before saveItem runs, since the new item is built
 * with it.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.shared.core.databinding.NewShoppingListItemFragmentBinding;
import app.shared.core.shoppinglist.ShoppingListItem;
import app.shared.core.shoppinglist.repository.ShoppingListItemRepository;
import app.shared.core.shoppinglist.ui.BaseFragment;
import app.shared.core.shoppinglist.ui.ItemCreatedSubscriber;
import app.shared.core.shoppinglist.ui.ItemNameEditorActionListener;
import app.shared.core.shoppinglist.ui.NewShoppingListItemFragmentArgs;

import co.torravel.mivemex.R;

public class NewShoppingListItemFragment extends BaseFragment {

  public NewShoppingListItemFragmentBinding binding;

  public ShoppingListItemRepository repository;

  public static final int DEFAULT_ID = 0;

  public long shoppingListId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int initMarker = NewShoppingListItemFragmentBinding.INIT_MARKER;
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    binding = (NewShoppingListItemFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.new_shopping_list_item_fragment, container, false, null);
    binding.setFragment(this);
    return binding.k;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle arguments = this.k_2;
    HashMap<String, Object> map = new HashMap<>();
    arguments.setClassLoader(NewShoppingListItemFragmentArgs.class.getClassLoader());
    if (!arguments.containsKey("patient_id")) {
      throw new IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue");
    }
    map.put("patient_id", arguments.getLong("patient_id"));
    if (!arguments.containsKey("shopping_list_id")) {
      throw new IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue");
    }
    map.put("shopping_list_id", arguments.getLong("shopping_list_id"));

    // The Long from the map is unboxed into the field that new items use as their list id.
    shoppingListId = (Long) map.get("shopping_list_id");

    showKeyboard(binding.itemNameInput);
    binding.itemNameInput.setOnEditorActionListener(new ItemNameEditorActionListener(this));
  }

  public void saveItem() {
    binding.actionsContainer.clearFocus();
    // The text is not trimmed: only a zero-length name counts as empty, so a name made of spaces
    // is sent as typed.
    String title = binding.itemNameInput.getText().toString();

    if (TextUtils.isEmpty(title)) {
      // With an empty name, the error shows under the field, no request is made, and the form
      // stays visible.
      binding.itemNameLayout.setError(y().getString(R.string.required_field));
    } else {
      // The input and actions are hidden before the request, so the form cannot be used while the
      // request is pending.
      binding.itemNameLayout.setVisibility(View.GONE);
      binding.actionsContainer.setVisibility(View.GONE);
      binding.loadingView.setVisibility(View.VISIBLE);
      binding.loadingView.b();

      repository.createShoppingListItem(getPatientId(), new ShoppingListItem(shoppingListId, title))
          .q(f0.p.a_2.a())
          .i(f0.j.b.a_2.a())
          .n(new ItemCreatedSubscriber(this));
    }
  }
}
