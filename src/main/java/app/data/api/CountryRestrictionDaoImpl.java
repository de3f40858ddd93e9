package app.data.api;

import androidx.room.CoroutinesRoom;
import app.database.RoomTransactionHelper;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import app.externalentity.data.ReplaceExternalEntityCountryRestrictionsContinuation;

import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * DAO for external_entity_country_restrictions. Both operations run their work through
 * RoomTransactionHelper.
 */
public final class CountryRestrictionDaoImpl implements ItemDao {
    public final RoomDatabase __db;
    public final DeleteByEntityStatement deleteByEntityStatement;
    public final EntityUpsertionAdapter<ExternalEntityCountryRestrictionEntity> upsertAdapter;

    public CountryRestrictionDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.deleteByEntityStatement = new DeleteByEntityStatement(roomDatabase);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new RestrictionInsertAdapter(roomDatabase), new RestrictionUpdateAdapter(roomDatabase));
    }

    /**
     * Deletes every restriction row whose external_entity_id equals entityId. It reads and returns
     * no rows.
     */
    @Override
    public Object getItemById(int entityId, ReplaceExternalEntityCountryRestrictionsContinuation replaceExternalEntityCountryRestrictionsContinuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteRestrictionsByEntityCallable(this, entityId), replaceExternalEntityCountryRestrictionsContinuation);
    }

    /**
     * Upserts all the given restrictions in one transaction. The update half matches rows by id.
     */
    @Override
    public Object insertItems(ExternalEntityCountryRestrictionEntity[] externalEntityCountryRestrictionEntityArr, ReplaceExternalEntityCountryRestrictionsContinuation replaceExternalEntityCountryRestrictionsContinuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpsertRestrictionsCallable(this, externalEntityCountryRestrictionEntityArr), replaceExternalEntityCountryRestrictionsContinuation);
    }
}
