/*
 * Screen for starting a new shopping list. onCreateView binds the layout and starts loadingState
 * at true. onViewCreated sets up the template grid with this fragment as the adapter listener, and
 * requests the patient, which PatientSubscriber handles. createShoppingList names the new list
 * after today's date, shows that name as the title with loading on, and sends the create request.
 * ShoppingListCreatedSubscriber receives the result together with the request itself.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import l.s.w_2;

import app.shared.core.base.decoration.GridSpacingItemDecoration;
import app.shared.core.databinding.NewShoppingListFragmentBinding;
import app.shared.core.patient.service.PatientService;
import app.shared.core.shoppinglist.repository.CreatedShoppingList;
import app.shared.core.shoppinglist.repository.ShoppingListRepository;
import app.shared.core.shoppinglist.ui.BaseFragment;
import app.shared.core.shoppinglist.ui.NewShoppingListAdapter;
import app.shared.core.shoppinglist.ui.PatientSubscriber;
import app.shared.core.shoppinglist.ui.ShoppingListCreatedSubscriber;

import co.torravel.mivemex.R;

public class NewShoppingListFragment extends BaseFragment implements NewShoppingListAdapter.Listener {

  public NewShoppingListFragmentBinding binding;

  public w_2<Boolean> loadingState;

  public ShoppingListRepository shoppingListRepository;
  public PatientService patientService;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int initMarker = NewShoppingListFragmentBinding.INIT_MARKER;
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    binding = (NewShoppingListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.new_shopping_list_fragment, container, false, null);
    loadingState = new w_2<>(true);
    binding.setLifecycleOwner(O());
    binding.setFragment(this);
    return binding.k;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView recyclerView = binding.templatesRecyclerView;
    int itemSpace = H().getDimensionPixelSize(R.dimen.default_space);
    NewShoppingListAdapter adapter = new NewShoppingListAdapter(this);
    recyclerView.setAdapter(adapter);
    // setHasFixedSize tells RecyclerView that adapter changes never change its own size, so it
    // does not re-measure itself when items change.
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, itemSpace, false));
    patientService.getPatient()
        .q(f0.p.a_2.a())
        .i(f0.j.b.a_2.a())
        .n(new PatientSubscriber(this));
  }

  public void createShoppingList() {
    LocalDate currentDate = LocalDate.now();
    // The title is the shopping_list_generic_name string filled with the short local date, taken
    // from the device clock and time zone.
    String title = getString(R.string.shopping_list_generic_name, formatDate(currentDate));

    applyTitle(title);
    observeResult(shoppingListRepository.createShoppingList(getPatientId(), title)
        .q(f0.p.a_2.a()));
  }

  public final String formatDate(LocalDate date) {
    // The date becomes midnight in the system zone before it becomes a Date. DateFormat also
    // formats in the default zone, so it prints the same calendar day.
    ZonedDateTime zdt = date.atStartOfDay(ZoneId.systemDefault());
    Instant instant = zdt.toInstant();
    Date legacyDate = Date.from(instant);
    return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(legacyDate);
  }

  public final void applyTitle(String title) {
    // The title is set only when v() returns non-null; the loading view and loadingState are
    // updated either way.
    if (v() != null) {
      v().setTitle(title);
    }

    binding.loadingView.b();
    loadingState.j(true);
  }

  public final void observeResult(f0.b<CreatedShoppingList> o) {
    o.i(f0.j.b.a_2.a()).n(new ShoppingListCreatedSubscriber(this, o));
  }
}
