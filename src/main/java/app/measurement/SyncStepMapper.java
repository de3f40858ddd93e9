/*
 * Performs one step of a patient or shopping-list flow for an RxJava stream, dispatched by kind.
 * Kind 1 stores downloaded avatar bytes on a ProfessionalProfile and writes it through the patient
 * repository's cache. Kind 2 forwards a Throwable to ShoppingListItemRepository.handleItemError.
 * Every other kind uploads a ShoppingListItem to the list whose id is the stream value.
 */
package app.measurement;

import app.data.model2.ShoppingListItem;
import app.patient2.PatientRepositoryImpl;
import app.shared.BaseRecord;

import co.torravel.mivemex.shoppinglist.network.CreateShoppingListItemRequest;
import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.UUID;

import professional.ProfessionalProfile;

import shoppinglist.ShoppingListItemRecovery;
import shoppinglist.ShoppingListItemRepository;
import shoppinglist.viewmodel.MeasurementSaveViewModel;

/**
 * The meanings of target, record and the stream value depend on kind: patient data source content
 * (1, built by app/patient2/PatientFunction), shopping item send error (2, built by
 * shoppinglist/ShoppingListItemCompletionFunction), or shopping item upload (3, built by
 * shoppinglist/viewmodel/MeasurementSaveViewModel).
 */
public final class SyncStepMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object target;
    public final BaseRecord record;

    public SyncStepMapper(final Object target, final BaseRecord record, final int kind) {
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
            case 1: {
                PatientRepositoryImpl repository = (PatientRepositoryImpl) target;
                ProfessionalProfile profile = (ProfessionalProfile) record;
                ByteArrayOutputStream stream = (ByteArrayOutputStream) data;
                // toByteArray copies the buffer, so later writes to the stream do not change the
                // stored avatar.
                profile.avatarBytes = stream.toByteArray();
                // The profile row is written in one transaction before the same profile object is
                // returned.
                repository.cache.professionalDao.updateInTx(new ProfessionalProfile[]{profile});
                return profile;
            }
            case 2:
                // The false argument reaches handleItemError unchanged, as in
                // NetworkErrorHandler's shopping list case.
                return ((ShoppingListItemRepository) target).handleItemError((ShoppingListItem) record, (Throwable) data, false);
            default: {
                MeasurementSaveViewModel syncer = (MeasurementSaveViewModel) target;
                ShoppingListItem item = (ShoppingListItem) record;
                Long listId = (Long) data;
                long longValue = listId;
                ShoppingListItemRepository remote = (ShoppingListItemRepository) syncer.useCase;
                // Items created offline get their identifier and timestamps before the first upload
                if (item.title == null) {
                    // A null title is the only test for a new item, so an item that already has a
                    // title keeps its identifier and timestamps on every retry.
                    item.title = UUID.randomUUID().toString();
                    item.createdAt = new Date();
                    item.updatedAt = new Date();
                }
                String uuid = item.title;
                String name = item.localizedName;
                long referenceId = item.sortOrder;
                // The request carries sortOrder as the reference id, the title as uuid and
                // localizedName as the name.
                CreateShoppingListItemRequest request = new CreateShoppingListItemRequest(referenceId, uuid, name);
                io.reactivex.rxjava3.core.Single<SingleShoppingListItemResponse> call = remote.service.create(longValue, request);
                io.reactivex.rxjava3.core.Single response = remote.wrapItemCompletion(call, item.sortOrder);
                ShoppingListItemRecovery saver = new ShoppingListItemRecovery(remote, item);
                // SingleResumeNext switches to the Single from ShoppingListItemRecovery when the
                // wrapped call fails.
                return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(response, saver);
            }
        }
    }
}
