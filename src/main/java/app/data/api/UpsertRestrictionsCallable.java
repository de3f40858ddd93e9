/*
 * Upserts an array of country restrictions through CountryRestrictionDaoImpl's adapter in one
 * transaction; CountryRestrictionDaoImpl.insertItems hands it to CoroutinesRoom.execute.
 */
package app.data.api;

import java.util.concurrent.Callable;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import kotlin.Unit;

public final class UpsertRestrictionsCallable implements Callable<Unit> {
    public final CountryRestrictionDaoImpl dao;
    public final ExternalEntityCountryRestrictionEntity[] restrictions;

    public UpsertRestrictionsCallable(CountryRestrictionDaoImpl countryRestrictionDaoImpl, ExternalEntityCountryRestrictionEntity[] externalEntityCountryRestrictionEntityArr) {
        this.dao = countryRestrictionDaoImpl;
        this.restrictions = externalEntityCountryRestrictionEntityArr;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            // Every element goes through the same transaction, so a failure part-way through rolls
            // back the elements already written. An empty array commits with no change.
            this.dao.upsertAdapter.upsert(this.restrictions);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
