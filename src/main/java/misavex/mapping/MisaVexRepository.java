/*
 * Fetches the forbidden-foods list for an id from the remote service as an RxJava Single, with
 * nothing sent until the Single is subscribed.
 */
package misavex.mapping;

import app.database2.MivemexDatabase;

import app.mealplan.MappingFunction;

import co.torravel.mivemex.misavex.network.MisaVexService;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MisaVexRepository implements MisaVexManager {
    public final MivemexDatabase client;
    public final MisaVexService service;

    public MisaVexRepository(MivemexDatabase mivemexDatabase, MisaVexService misaVexService) {
        this.client = mivemexDatabase;
        this.service = misaVexService;
    }

    @Override
    public final SingleMap getForbiddenFoods(long j) {
        // Innermost first: ResponseMapper kind 0 takes the response data, MisaVexListMapper turns
        // each element into a MisaVexItem, the request and both mappings run on the io scheduler,
        // and MappingFunction kind 1 runs last on the Android main thread because it follows
        // observeOn.
        return new SingleMap<>(new SingleMap<>(new SingleMap<>(this.service.index(j), new ResponseMapper(0)), new MisaVexListMapper(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new MappingFunction(this, 1));
    }
}
