/*
 * An RxJava function whose kind picks one of two calls, both for the owner id fixed at
 * construction. Kind 0 takes the input as a shopping-list id, fetches that list and then requests
 * it from the service. Any other kind takes the target as a water-intake syncer and sends the
 * input resources to its sync endpoint.
 */
package shoppinglist;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import waterintake.WaterIntakeLogSyncer;

import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogSyncMultipleResources;

public final class ResourceSyncFunction implements Function {
    public final Object target;
    public final int kind;
    public final long ownerId;

    public ResourceSyncFunction(Object target, int kind, long ownerId) {
        this.target = target;
        this.kind = kind;
        this.ownerId = ownerId;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ShoppingListRepository shoppingListRepository = (ShoppingListRepository) this.target;
                long ownerId = this.ownerId;
                Long l = (Long) obj;
                shoppingListRepository.getClass();
                // The service request is chained after fetchShoppingList with andThen, and the
                // whole chain is subscribed on the io scheduler.
                return shoppingListRepository.fetchShoppingList(l).andThen(shoppingListRepository.service.get(l, ownerId)).subscribeOn(Schedulers.io());
            default:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.target;
                long syncOwnerId = this.ownerId;
                WaterIntakeLogSyncMultipleResources waterIntakeLogSyncMultipleResources = (WaterIntakeLogSyncMultipleResources) obj;
                return waterIntakeLogSyncer.service.sync(syncOwnerId, waterIntakeLogSyncMultipleResources);
        }
    }
}
