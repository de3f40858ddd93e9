package misavex.mapping;

import app.database2.MivemexDatabase;

import app.mealplan.MappingFunction;

import co.torravel.mivemex.misavex.network.MisaVexService;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import schedulers.AppSchedulers;

public final class MisaVexRepository implements MisaVexManager {
    public final MivemexDatabase client;
    public final MisaVexService service;

    public MisaVexRepository(MivemexDatabase mivemexDatabase, MisaVexService misaVexService) {
        this.client = mivemexDatabase;
        this.service = misaVexService;
    }

    @Override
    public final SingleMap getForbiddenFoods(long j) {
        return new SingleMap<>(new SingleMap<>(new SingleMap<>(this.service.index(j), new ResponseMapper(0)), new MisaVexListMapper(this)).subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main), new MappingFunction(this, 1));
    }
}
