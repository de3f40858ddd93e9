package app.conversation2;

import android.database.sqlite.SQLiteDatabase;
import app.data.model2.ShoppingListItem;
import app.database2.MivemexDatabase;
import app.measurement.MeasurementRepository;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemParser;
import co.torravel.mivemex.util.restclient.RetrofitException;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import privavex.PrivaVexRepository;
import java.util.stream.Collectors;
import java.util.List;
import measurement.Measurement;
import shoppinglist.ShoppingListItemRepository;
import shoppinglist.ShoppingListRepository;
import waterintake.WaterIntakeLogSyncer;

/**
 * Each kind is a separate mapping, and self is cast to the receiver type that kind expects.
 * Pairing a kind with the wrong receiver fails with ClassCastException when apply runs. (The
 * paging mediator's error branch, kind 4, stands in ResultMapperMergedCopies.)
 */
public final class ResultMapper implements io.reactivex.rxjava3.functions.Function {
    public final Object self;
    public final int kind;

    public ResultMapper(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    @Override
    public Object apply(Object argument) {
        switch (kind) {
            case 1: {
                Measurement measurement = (Measurement) self;
                List<MeasurementType> types = MeasurementRepository.TRACKED_TYPES;
                return measurement;
            }
            case 2: {
                ShoppingListItemRepository repository = (ShoppingListItemRepository) self;
                ShoppingListItemParser parser = (ShoppingListItemParser) argument;
                ShoppingListItem shoppingListItem = parser.getShoppingListItem();
                // The server's answer to a delete: the item stays deleted here.
                shoppingListItem.purchased = true;
                // The item is saved only when this DAO call returns non-null. Otherwise the parsed
                // item is still returned, but unsaved.
                if (repository.database.shoppingListItemDao.findExisting(shoppingListItem) != null) {
                    repository.saveItemLocally(shoppingListItem);
                }
                return shoppingListItem;
            }
            case 3: return ShoppingListRepository.recoverFromNetworkError((ShoppingListRepository) self, (Throwable) argument);
            // Any kind other than 0 to 5 lands here and needs a WaterIntakeLogSyncer as receiver.
            default: {
                RestResponse response = (RestResponse) argument;
                return ((WaterIntakeLogSyncer) self).sync((RestElement) response.getData());
            }
        }
    }
}
