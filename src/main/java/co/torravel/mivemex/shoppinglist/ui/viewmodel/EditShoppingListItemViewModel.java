/*
 * Holds the state for editing one shopping list item. This includes the repository, settings and
 * navigator it receives, a set of observable flags and results, and a draft whose number texts
 * follow the device locale. Only the loading flag starts true, and the other flags start false or
 * empty. The draft keeps the parsed quantity and price next to their text, so refreshFormatting
 * can rewrite the text when the default locale changes.
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel;

import androidx.lifecycle.l0_2;

import co.torravel.mivemex.base.BaseViewModel;

import event.Event;

import java.text.NumberFormat;
import java.util.Locale;

import navigation.Navigator;

import settings.ShoppingListSettings;
import settings.ShoppingListSettingsImpl;

import shoppinglistdata.ShoppingListRepository;
import shoppinglistdata.ShoppingListRepositoryImpl;

import shoppinglistmodel.ShoppingListItem;

public class EditShoppingListItemViewModel extends BaseViewModel {

  public final ShoppingListRepository repository;
  public final ShoppingListSettings settings;
  public final Navigator navigator;

  public final l0_2<Boolean> isLoading = new l0_2<>(true);
  public final l0_2<Boolean> isBusy = new l0_2<>(false);
  public final l0_2<Event<Boolean>> saveResult = new l0_2<>();
  public final l0_2<Boolean> isValid = new l0_2<>(false);
  public final l0_2<ShoppingListItem> item = new l0_2<>();
  public final l0_2<Boolean> isEnabled = new l0_2<>(false);
  public final l0_2<Event<Boolean>> deleteResult = new l0_2<>();

  public final ItemFormatState draft = new ItemFormatState();

  public EditShoppingListItemViewModel(ShoppingListRepositoryImpl repository, ShoppingListSettingsImpl settings, Navigator navigator) {
    this.repository = repository;
    this.settings = settings;
    this.navigator = navigator;
  }

  public final class ItemFormatState extends androidx.databinding.a_2 {
    public boolean isDirty = false;
    public Locale locale = Locale.getDefault();
    /**
     * Fixed to Locale.ROOT, so unlike localizedFormat it never changes with the device locale.
     */
    public final NumberFormat integerFormat = createIntegerFormat(Locale.ROOT);
    /**
     * Built from the locale captured at construction and replaced by refreshFormatting when the
     * default locale differs.
     */
    public NumberFormat localizedFormat = createIntegerFormat(locale);
    public String label;
    public String quantityText;
    public Integer quantity;
    public String priceText;
    public Double price;
    public String note;

    /**
     * Creates a formatter for whole numbers with grouping turned off, so 1234 prints as "1234"
     * instead of "1,234" and fraction digits are dropped.
     */
    private NumberFormat createIntegerFormat(Locale currentLocale) {
      NumberFormat formatInstance = NumberFormat.getNumberInstance(currentLocale);
      formatInstance.setGroupingUsed(false);
      formatInstance.setMaximumFractionDigits(0);
      return formatInstance;
    }

    public final void refreshFormatting() {
      // Does nothing while the default locale still equals the cached one, so repeated calls leave
      // the texts unchanged.
      if (!Locale.getDefault().equals(locale)) {
        locale = Locale.getDefault();
        localizedFormat = createIntegerFormat(locale);
        if (price != null) {
          // Price gets its own formatter without the zero-fraction limit, so its decimals survive;
          // under a German locale, 12.5 becomes "12,5".
          NumberFormat priceFormat = NumberFormat.getNumberInstance(locale);
          priceFormat.setGroupingUsed(false);
          priceText = priceFormat.format(price);
          h(3);
        }
        // Quantity reuses the rebuilt localizedFormat, so its digits follow the new locale. Null
        // values on either field leave that text untouched.
        if (quantity != null) {
          quantityText = localizedFormat.format(quantity);
          h(2);
        }
      }
    }
  }
}
