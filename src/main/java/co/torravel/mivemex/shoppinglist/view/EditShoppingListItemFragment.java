/*
 * Screen for editing one shopping list item. After the view is bound, onViewCreated checks the
 * navigation arguments, reads the item by its id and seeds a set of w_2 holders from its fields.
 * TitleValueObserver and QuantityValueObserver are attached to two of those holders, and
 * updateName writes typed names into commentValue. item and the holders are set only in
 * onViewCreated, so updateName depends on that method having run first.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import l.s.w_2;

import app.shared.core.base.database.AppComponent;
import app.shared.core.databinding.EditShoppingListItemFragmentBinding;
import app.shared.core.shoppinglist.ShoppingListItem;
import app.shared.core.shoppinglist.repository.ShoppingListItemRepository;
import app.shared.core.shoppinglist.ui.BaseFragment;
import app.shared.core.shoppinglist.ui.EditShoppingListItemFragmentArgs;
import app.shared.core.shoppinglist.ui.QuantityValueObserver;
import app.shared.core.shoppinglist.ui.TitleValueObserver;

import co.torravel.mivemex.R;

public class EditShoppingListItemFragment extends BaseFragment {

  public EditShoppingListItemFragmentBinding binding;

  public static final int DEFAULT_ID = 0;

  public ShoppingListItemRepository repository;
  public AppComponent database;

  public ShoppingListItem item;

  public w_2<String> titleValue;
  public w_2<String> quantityValue;
  public w_2<String> unitValue;
  public w_2<String> noteValue;
  public w_2<Double> priceValue;
  public w_2<Integer> unitsValue;
  public w_2<String> commentValue;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int initMarker = EditShoppingListItemFragmentBinding.INIT_MARKER;
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    binding = (EditShoppingListItemFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.edit_shopping_list_item_fragment, container, false, null);
    binding.setFragment(this);
    binding.setLifecycleOwner(O());
    return binding.k;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle arguments = this.k_2;
    HashMap<String, Object> map = new HashMap<>();
    arguments.setClassLoader(EditShoppingListItemFragmentArgs.class.getClassLoader());
    if (!arguments.containsKey("patient_id")) {
      throw new IllegalArgumentException("Required argument \"patient_id\" is missing and does not have an android:defaultValue");
    }
    map.put("patient_id", arguments.getLong("patient_id"));
    if (!arguments.containsKey("shopping_list_item_id")) {
      throw new IllegalArgumentException("Required argument \"shopping_list_item_id\" is missing and does not have an android:defaultValue");
    }
    map.put("shopping_list_item_id", arguments.getLong("shopping_list_item_id"));

    long shoppingListItemId = (Long) map.get("shopping_list_item_id");
    // The item is the value the DAO returns for the shopping_list_item_id argument.
    item = (ShoppingListItem) database.shoppingListItemDao.s(shoppingListItemId);

    // titleValue holds the quantity as text with no decimals, rounded half up in the default
    // locale: 1.4 gives "1" and 2.5 gives "3".
    titleValue = new w_2<>(String.format(Locale.getDefault(), "%.0f", item.quantity));
    // quantityValue holds the unit as text, or an empty string when the unit is null. priceValue,
    // unitsValue and commentValue take the raw quantity, unit and name, while unitValue and
    // noteValue are created with no argument.
    quantityValue = new w_2<>(item.unit != null ? String.valueOf(item.unit) : "");
    unitValue = new w_2<>();
    noteValue = new w_2<>();
    priceValue = new w_2<>(item.quantity);
    unitsValue = new w_2<>(item.unit);
    commentValue = new w_2<>(item.name);

    titleValue.e(O(), new TitleValueObserver(this));
    quantityValue.e(O(), new QuantityValueObserver(this));

    // The keyboard opens only for items that are not complete.
    if (!item.isComplete()) {
      showKeyboard(binding.itemInput);
    }
  }

  /**
   * Blank input becomes null. Input equal to the item's default name is replaced by the stored
   * item.name, including a null input against a null default, which Objects.equals counts as
   * equal. So typing the default name back keeps the current name in commentValue.
   */
  public void updateName(CharSequence charSequence) {
    String name = charSequence.toString().trim();
    if (TextUtils.isEmpty(name)) {
      name = null;
    }
    commentValue.j(Objects.equals(name, item.getDefaultName()) ? item.name : name);
  }
}
