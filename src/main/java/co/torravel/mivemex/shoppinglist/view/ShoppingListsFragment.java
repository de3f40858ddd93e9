/*
 * Shows paged shopping lists in a RecyclerView using AndroidX Paging. onCreateView inflates the
 * data binding and binds this fragment to it. onViewCreated then connects the remote mediator, a
 * refresh callback, the adapter and a Pager, and observes the pager's flow as LiveData tied to the
 * view lifecycle. pagingController must already be set before onViewCreated runs, because that
 * method writes to it without creating it. onDestroyView removes the refresh callback that
 * onViewCreated added to the mediator's shared listener list.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import co.torravel.mivemex.R;

import core.app.modules.databinding.FragmentShoppingListsBinding;
import core.app.modules.shoppinglist.paging.ShoppingListDataSource;
import core.app.modules.shoppinglist.paging.ShoppingListRemoteMediator;
import core.app.modules.shoppinglist.presenter.ShoppingListPresenter;
import core.app.modules.shoppinglist.view.BaseShoppingListsFragment;
import core.app.modules.shoppinglist.view.DataSourceRefreshCallback;
import core.app.modules.shoppinglist.view.ShoppingListsAdapter;
import core.app.modules.shoppinglist.view.ShoppingListsLoadStateListener;
import core.app.modules.shoppinglist.view.ShoppingListsPagingDataObserver;
import core.app.modules.shoppinglist.view.ShoppingListsPagingSourceFactory;
import core.app.modules.util.decoration.SpacingItemDecoration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

import l.s.w_2;

public class ShoppingListsFragment extends BaseShoppingListsFragment implements ShoppingListsAdapter.Listener {
    public FragmentShoppingListsBinding binding;
    public ShoppingListsAdapter shoppingListAdapter;
    public ShoppingListPresenter shoppingListPresenter;
    public w_2<Boolean> isLoading;
    public w_2<Boolean> isEmpty;
    public w_2<Boolean> hasError;
    public ShoppingListRemoteMediator pagingController;
    public ShoppingListDataSource dataSourceListener;
    private DataSourceRefreshCallback refreshCallback;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentShoppingListsBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // Using the view lifecycle owner, not the fragment, stops bound LiveData updates once the
        // view is destroyed, even while the fragment itself is kept.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        isLoading = new w_2();
        isEmpty = new w_2();
        hasError = new w_2();

        pagingController.context = S0();
        // The callback is kept in a field so onDestroyView can remove this same instance;
        // otherwise each recreated view would add one more listener to the mediator.
        refreshCallback = new DataSourceRefreshCallback(dataSourceListener);
        pagingController.listeners.add(refreshCallback);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.default_padding)));
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        shoppingListAdapter = new ShoppingListsAdapter(this);
        // PagingConfig(20, 30, false, 20) means page size 20, prefetch distance 30, no
        // placeholders and an initial load of 20. The mediator is passed as the RemoteMediator,
        // and the factory supplies the PagingSource.
        Pager flow = new Pager(new PagingConfig(20, 30, false, 20), null, pagingController, (Function0) (new ShoppingListsPagingSourceFactory(this)));
        final Flow pagingFlow = flow.getFlow();
        binding.recyclerView.setAdapter(shoppingListAdapter);
        shoppingListAdapter.addLoadStateListener(new ShoppingListsLoadStateListener(this));
        // The 5000 ms timeout keeps the flow collecting for five seconds after the last observer
        // goes inactive, so a quick configuration change does not restart paging.
        FlowLiveDataConversions.asLiveData(pagingFlow, EmptyCoroutineContext.INSTANCE, 5000).observe(getViewLifecycleOwner(), new ShoppingListsPagingDataObserver(this));
    }

    @Override
    public void onDestroyView() {
        // The null check makes a repeated call, or a call before anything was registered, do
        // nothing.
        if (refreshCallback != null) {
            pagingController.listeners.remove(refreshCallback);
            refreshCallback = null;
        }
        super.onDestroyView();
    }
}
