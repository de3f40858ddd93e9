/*
 * Runs a background shopping-list sync for the current user. enqueue schedules this service under
 * a fixed id. fetchData makes one fetchShoppingLists request and turns its outcome into a result
 * code through FetchSuccessMapper, or through FetchErrorMapper, which is given this service.
 * isRetryableError sorts failures by type and looks inside composite errors. updateDatabase does
 * nothing, so all the work happens in fetchData.
 */
package co.torravel.mivemex.shoppinglist;

import android.content.Context;

import app.shared.core.base.broadcast.BroadcastHelper;
import app.shared.core.base.sync.BaseSyncService;
import app.shared.core.shoppinglist.FetchErrorMapper;
import app.shared.core.shoppinglist.FetchSuccessMapper;
import app.shared.core.shoppinglist.repository.ShoppingListRepository;

import co.torravel.mivemex.enums.UserType;

import java.io.IOException;

import retrofit.RetrofitError;

import rx.exceptions.CompositeException;

public class ShoppingListUpdateService extends BaseSyncService {

  public static final int ZERO_INDEX = 0;

  public ShoppingListRepository shoppingListRepository;

  public static void enqueue(Context context) {
    q.b.b.a.a_2.t(context, ShoppingListUpdateService.class, context, ShoppingListUpdateService.class, 22262);
  }

  @Override
  public int fetchData() {
    // Users other than patients get RESULT_SKIPPED, and no request is made.
    if (getUserType() != UserType.PATIENT) {
      return BroadcastHelper.RESULT_SKIPPED;
    }

    // The request uses the patient id plus the fixed arguments 1, 20 and true.
    f0.b result = shoppingListRepository.fetchShoppingLists(getPatientId(), 1, 20, true)
        .q(f0.p.a_2.a())
        .h(FetchSuccessMapper.INSTANCE)
        .j(new FetchErrorMapper(this));
    // Blocks until the request finishes and returns its result code.
    return (Integer) new f0.m.b<>(result).a();
  }

  @Override
  public void updateDatabase() {
  }

  @Override
  public String getServiceId() {
    return "service.shopping_list.update";
  }

  /**
   * An error is retryable if it is an IOException, a RetrofitError of kind NETWORK, or a
   * CompositeException holding any retryable error, checked recursively. For example, a composite
   * holding an HTTP RetrofitError and a SocketTimeoutException is retryable, because the timeout
   * is an IOException.
   */
  public final boolean isRetryableError(Throwable error) {
    if (error instanceof IOException) {
      return true;
    }

    if (error instanceof RetrofitError) {
      RetrofitError retrofitError = (RetrofitError) error;
      return retrofitError.getKind() == RetrofitError.Kind.NETWORK;
    }

    if (error instanceof CompositeException) {
      CompositeException compositeException = (CompositeException) error;
      return compositeException.getExceptions().stream().anyMatch(this::isRetryableError);
    }

    return false;
  }
}
