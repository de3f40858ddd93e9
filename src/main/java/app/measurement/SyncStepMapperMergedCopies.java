package app.measurement;

import app.shared.BaseRecord;
import app.shoppinglist.ShoppingListItemRemote;
import app.shoppinglist.ShoppingListItemSaver;
import app.data.model2.ShoppingListItem;
import app.shoppinglist.sync.ShoppingListItemSyncer;

import co.torravel.mivemex.shoppinglist.network.CreateShoppingListItemRequest;
import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.Date;
import java.util.UUID;

import measurement.Measurement;

/**
 * Branches that R8 had merged into SyncStepMapper, moved here unchanged: kind 2 (shopping item send
 * error, built by shoppinglist/ShoppingListItemCompletionFunction) and the default, kind 3 (shopping
 * item upload, built by shoppinglist/viewmodel/MeasurementSaveViewModel); both builders are out of the
 * build, and these branches go back into SyncStepMapper when they join it. Not in the build.
 */
final class SyncStepMapperMergedCopies implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object target;
    public final BaseRecord record;

    SyncStepMapperMergedCopies(final Object target, final BaseRecord record, final int kind) {
        this.kind = kind;
        this.target = target;
        this.record = record;
    }

    @Override
    public final Object apply(Object data) {
        final int kind = this.kind;
        final BaseRecord record = this.record;
        final Object target = this.target;
        switch (kind) {
            case 2:
                // The error path passes false, the same flag NetworkErrorHandler uses for shopping
                // items.
                return ((ShoppingListItemRemote) target).handleSendError((ShoppingListItem) record, (Throwable) data, false);
            default: {
                ShoppingListItemSyncer syncer = (ShoppingListItemSyncer) target;
                ShoppingListItem item = (ShoppingListItem) record;
                Long listId = (Long) data;
                // The list id is unboxed here, so a null id throws before any request is built.
                long longValue = listId;
                ShoppingListItemRemote remote = (ShoppingListItemRemote) syncer.remote;
                // Items created offline get their identifier and timestamps before the first upload
                if (item.uuid == null) {
                    // The uuid and both timestamps are set only when uuid is null. A retried
                    // upload keeps its first identifier and dates.
                    item.uuid = UUID.randomUUID().toString();
                    item.createdAt = new Date();
                    item.updatedAt = new Date();
                }
                String uuid = item.uuid;
                String name = item.name;
                long referenceId = item.referenceId;
                // The request carries referenceId, uuid and name. The list id goes as a separate
                // argument.
                CreateShoppingListItemRequest request = new CreateShoppingListItemRequest(referenceId, uuid, name);
                io.reactivex.rxjava3.core.Single<SingleShoppingListItemResponse> call = remote.api.create(longValue, request);
                Jh.l_2 response = remote.mapItemResponse(call, item.referenceId);
                ShoppingListItemSaver saver = new ShoppingListItemSaver(remote, item);
                return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(response, saver);
            }
        }
    }
}
