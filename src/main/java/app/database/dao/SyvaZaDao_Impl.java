/*
 * Reads and writes rows of the PROFESSIONAL_INFORMATIONS table through Room, along with four child
 * tables linked by professional_information_id. Writes go through an upsertion adapter. Its insert
 * and update statements bind the same twelve columns in the same order, and the cache timestamp is
 * stored as a long through the shared Converters instance. getTimestamp reads only that timestamp.
 * getDetails loads one parent row inside a transaction, puts its id into four per-relation maps,
 * and hands each map to a fetch helper that appends matching child rows in place; the parent and
 * its lists are then assembled into one result. The methods that take a Continuation run their
 * work through CoroutinesRoom.execute.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.SyvaZaEntity;
import app.data.entity.SyvaZaLanguageEntity;
import app.data.entity.SyvaZaReviewCategoryEntity;
import app.data.entity.SyvaZaSocialEntity;
import app.data.entity.SyvaZaTagEntity;
import app.data.entity.SyvaZaWithRelationships;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import binding.BindingUtil;
import query.CollectionHasher;
import sql.SqlBuilderUtil;
import kotlin.coroutines.Continuation;
import java.time.LocalDateTime;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityUpsertionAdapter;
import converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyvaZaDao_Impl implements SyvaZaDao {
  // Shared by every query and adapter below; getDetails also begins and ends transactions on it
  // directly.
  public final RoomDatabase database;

  // Pairs an insert with an update keyed on id. Both bind the same twelve columns in the same
  // order, so a column added to one query must also go into the other query and into both bind
  // methods.
  public final EntityUpsertionAdapter<SyvaZaEntity> upsertionAdapter;

  // Turns LocalDateTime into the long kept in last_cache_update_at (toTimestamp) when writing, and
  // back again (fromTimestamp) when reading.
  public final Converters dateTimeConverter = new Converters();

  public SyvaZaDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.upsertionAdapter = new EntityUpsertionAdapter<SyvaZaEntity>(new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        // The twelve placeholders match bind indexes 1 to 12 below, in order. Reordering the
        // column list here means reordering the bind calls too.
        return "INSERT INTO `PROFESSIONAL_INFORMATIONS` (`id`,`gender_id`,`about_me`,`rating`,`name`,`avatar_url`,`number_of_reviews`,`country_code`,`country_name`,`administrative_division_code`,`administrative_division_name`,`last_cache_update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // Each nullable property is checked first so that a null is stored as SQL NULL. The typed
        // binders take unboxed values, so they are only reached with a value present.
        final SyvaZaEntity entity = (SyvaZaEntity) item;
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGenderId());
        statement.bindString(3, entity.getAboutMe());
        if (entity.getRating() == null) {
          statement.bindNull(4);
        } else {
          // The rating is written with bindDouble, but getDetails reads it back with getFloat, so
          // it comes back as a Float.
          statement.bindDouble(4, entity.getRating());
        }
        statement.bindString(5, entity.getName());
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAvatarUrl());
        }
        if (entity.getNumberOfReviews() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNumberOfReviews());
        }
        statement.bindString(8, entity.getCountryCode());
        statement.bindString(9, entity.getCountryName());
        if (entity.getAdministrativeDivisionCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAdministrativeDivisionCode());
        }
        if (entity.getAdministrativeDivisionName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAdministrativeDivisionName());
        }
        // If the converter yields null, the column is written as SQL NULL. getDetails later
        // rejects such a row with IllegalStateException.
        final Long _tmp = dateTimeConverter.toTimestamp(entity.getLastCacheUpdateAt());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public final String createQuery() {
        // The SET list rewrites id as well. The thirteenth placeholder, in the WHERE clause,
        // carries the same id, so the row is matched and rewritten under its existing key.
        return "UPDATE `PROFESSIONAL_INFORMATIONS` SET `id` = ?,`gender_id` = ?,`about_me` = ?,`rating` = ?,`name` = ?,`avatar_url` = ?,`number_of_reviews` = ?,`country_code` = ?,`country_name` = ?,`administrative_division_code` = ?,`administrative_division_name` = ?,`last_cache_update_at` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final SyvaZaEntity entity = (SyvaZaEntity) item;
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGenderId());
        // about_me, name, country_code and country_name are bound without a null check, the same
        // as in the insert binder above.
        statement.bindString(3, entity.getAboutMe());
        if (entity.getRating() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getRating());
        }
        statement.bindString(5, entity.getName());
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAvatarUrl());
        }
        if (entity.getNumberOfReviews() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNumberOfReviews());
        }
        statement.bindString(8, entity.getCountryCode());
        statement.bindString(9, entity.getCountryName());
        if (entity.getAdministrativeDivisionCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAdministrativeDivisionCode());
        }
        if (entity.getAdministrativeDivisionName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAdministrativeDivisionName());
        }
        final Long _tmp = dateTimeConverter.toTimestamp(entity.getLastCacheUpdateAt());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        // WHERE `id` = ?
        statement.bindLong(13, entity.getId());
      }
    });
  }

  // Seen from Java, this suspend call returns an Object that is either the finished result or the
  // coroutine suspension marker, tied to $completion.
  @Override
  public final Object insertAll(final SyvaZaEntity[] professionalInfos, final Continuation<? super kotlin.Unit> $completion) {
    // The cast requires the caller to pass a SyvaZaEntity array; any other array
    // type throws ClassCastException here.
    final SyvaZaEntity[] entities = (SyvaZaEntity[]) professionalInfos;
    final DeleteEntitiesTask action = new DeleteEntitiesTask(this, entities);
    // The true flag asks CoroutinesRoom.execute to wrap the DeleteEntitiesTask built above in one
    // database transaction, so all of its work on the array commits or fails together.
    return CoroutinesRoom.execute(database, true, action, $completion);
  }

  // Returns the stored timestamp for one id, or null when no row has that id.
  @Override
  public final Object getTimestamp(final long id, final Continuation<? super LocalDateTime> $completion) {
    final String _sql = "SELECT last_cache_update_at from professional_informations WHERE id = ? LIMIT 1";
    // acquire takes the SQL and the number of bind arguments, here one for id. The finally block
    // below releases the statement once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction: a single one-column read needs none.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(database, _statement, false);
      try {
        final LocalDateTime _result;
        // When no row matches, the result is null. When a row matches, the raw column value, which
        // may itself be null, goes through fromTimestamp and that result is returned unchecked.
        // Unlike getDetails, this method does not throw on a missing timestamp.
        if (_cursor.moveToFirst()) {
          final Long _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(0);
          }
          _result = dateTimeConverter.fromTimestamp(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  // Returns one parent row with its tags, languages, socials and review categories attached, or
  // null when the id has no row.
  @Override
  public final Object getDetails(final long id,
      final Continuation<? super SyvaZaWithRelationships> $completion) {
    final String _sql = "SELECT * from professional_informations WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag and the explicit begin/endTransaction below keep the parent read and all four
    // child queries in one transaction, so they all see the same database state.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, () -> {
      database.beginTransaction();
      try {
        final Cursor _cursor = DBUtil.query(database, _statement, true);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * lacks a column the entity needs,
          // rather than reading a wrong index later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "gender_id");
          final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "about_me");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_reviews");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfAdministrativeDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_division_code");
          final int _cursorIndexOfAdministrativeDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_division_name");
          final int _cursorIndexOfLastCacheUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_cache_update_at");
          // One map per relation, keyed by parent id. The fetch helpers fill these lists in place,
          // and the result is built from those same lists.
          final LongSparseArray<ArrayList<SyvaZaTagEntity>> _collectionTags = new LongSparseArray<ArrayList<SyvaZaTagEntity>>();
          final LongSparseArray<ArrayList<SyvaZaLanguageEntity>> _collectionLanguages = new LongSparseArray<ArrayList<SyvaZaLanguageEntity>>();
          final LongSparseArray<ArrayList<SyvaZaSocialEntity>> _collectionSocials = new LongSparseArray<ArrayList<SyvaZaSocialEntity>>();
          final LongSparseArray<ArrayList<SyvaZaReviewCategoryEntity>> _collectionReviewCategories = new LongSparseArray<ArrayList<SyvaZaReviewCategoryEntity>>();
          // Collect the parent ids so the related rows can be loaded in one pass per relation
          while (_cursor.moveToNext()) {
            // The id is read once for each map. With LIMIT 1 each map gets at most one key, and
            // containsKey keeps a repeated id from replacing a list that already exists.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionTags.containsKey(_tmpKey)) {
              _collectionTags.put(_tmpKey, new ArrayList<SyvaZaTagEntity>());
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionLanguages.containsKey(_tmpKey_1)) {
              _collectionLanguages.put(_tmpKey_1, new ArrayList<SyvaZaLanguageEntity>());
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionSocials.containsKey(_tmpKey_2)) {
              _collectionSocials.put(_tmpKey_2, new ArrayList<SyvaZaSocialEntity>());
            }
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionReviewCategories.containsKey(_tmpKey_3)) {
              _collectionReviewCategories.put(_tmpKey_3, new ArrayList<SyvaZaReviewCategoryEntity>());
            }
          }
          // The key loop left the cursor past the last row; this rewinds it to before the first
          // row before the result is built.
          _cursor.moveToPosition(-1);
          // Each fetch runs its own query inside this transaction. All four must finish before the
          // parent is built, because the lists read below are the ones these calls fill.
          __fetchRelationshipprofessionalInformationTagsAsAppdataDatabasebackendDataEntitySyvaZaTagEntity(_collectionTags);
          __fetchRelationshipprofessionalInformationLanguagesAsAppdataDatabasebackendDataEntitySyvaZaLanguageEntity(_collectionLanguages);
          __fetchRelationshipprofessionalInformationSocialsAsAppdataDatabasebackendDataEntitySyvaZaSocialEntity(_collectionSocials);
          __fetchRelationshipprofessionalInformationReviewCategoriesAsAppdataDatabasebackendDataEntitySyvaZaReviewCategoryEntity(_collectionReviewCategories);
          final SyvaZaWithRelationships _result;
          // An empty cursor means no row has this id and the result is null. In that case the
          // fetches above got empty maps and returned without querying.
          if (_cursor.moveToFirst()) {
            final SyvaZaEntity _tmpSource;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpGenderId;
            _tmpGenderId = _cursor.getInt(_cursorIndexOfGenderId);
            final String _tmpAboutMe;
            _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
            // A NULL rating stays null instead of becoming 0. The same holds for avatar_url,
            // number_of_reviews and both administrative_division columns below.
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final Integer _tmpNumberOfReviews;
            if (_cursor.isNull(_cursorIndexOfNumberOfReviews)) {
              _tmpNumberOfReviews = null;
            } else {
              _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
            }
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            final String _tmpAdministrativeDivisionCode;
            if (_cursor.isNull(_cursorIndexOfAdministrativeDivisionCode)) {
              _tmpAdministrativeDivisionCode = null;
            } else {
              _tmpAdministrativeDivisionCode = _cursor.getString(_cursorIndexOfAdministrativeDivisionCode);
            }
            final String _tmpAdministrativeDivisionName;
            if (_cursor.isNull(_cursorIndexOfAdministrativeDivisionName)) {
              _tmpAdministrativeDivisionName = null;
            } else {
              _tmpAdministrativeDivisionName = _cursor.getString(_cursorIndexOfAdministrativeDivisionName);
            }
            final LocalDateTime _tmpLastCacheUpdateAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastCacheUpdateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastCacheUpdateAt);
            }
            final LocalDateTime _tmp_1 = dateTimeConverter.fromTimestamp(_tmp);
            // Here a missing timestamp is an error. The exception escapes before
            // setTransactionSuccessful, so endTransaction finishes the transaction without marking
            // it successful, while the finally blocks still close the cursor and release the
            // statement.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpLastCacheUpdateAt = _tmp_1;
            }
            _tmpSource = new SyvaZaEntity(_tmpId,_tmpGenderId,_tmpAboutMe,_tmpRating,_tmpName,_tmpAvatarUrl,_tmpNumberOfReviews,_tmpCountryCode,_tmpCountryName,_tmpAdministrativeDivisionCode,_tmpAdministrativeDivisionName,_tmpLastCacheUpdateAt);
            // Each lookup uses the same parent id the key loop inserted, so these are the lists
            // the fetch helpers filled. A list is empty when no child rows matched.
            final ArrayList<SyvaZaTagEntity> _tmpTags = _collectionTags.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<SyvaZaLanguageEntity> _tmpLanguages = _collectionLanguages.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<SyvaZaSocialEntity> _tmpSocials = _collectionSocials.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<SyvaZaReviewCategoryEntity> _tmpReviewCategories = _collectionReviewCategories.get(_cursor.getLong(_cursorIndexOfId));
            _result = new SyvaZaWithRelationships(_tmpSource,_tmpTags,_tmpLanguages,_tmpSocials,_tmpReviewCategories);
          } else {
            _result = null;
          }
          // The transaction is marked successful only after the whole result is built; any
          // exception above skips this line.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      } finally {
        database.endTransaction();
      }
    }, $completion);
  }

  // Appends each PROFESSIONAL_INFORMATION_TAGS row whose professional_information_id is a key of
  // _map to that key's list. The map is both input and output, rows whose parent id is not a key
  // are skipped, and an empty map returns without running any query.
  public final void __fetchRelationshipprofessionalInformationTagsAsAppdataDatabasebackendDataEntitySyvaZaTagEntity(
      final LongSparseArray<ArrayList<SyvaZaTagEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single statement: fetch in chunks
    if (_map.size() > 999) {
      // Above 999 keys, the map is split into smaller maps and this method runs again on each one,
      // so every single statement stays at or under the 999-key bound checked above.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        __fetchRelationshipprofessionalInformationTagsAsAppdataDatabasebackendDataEntitySyvaZaTagEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`professional_information_id`,`name`,`position` FROM `PROFESSIONAL_INFORMATION_TAGS` WHERE `professional_information_id` IN (");
    // The returned count sizes the statement acquired next, so it must match the number of keys
    // bound by the loop below.
    final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
    int _argIndex = 1;
    // bindKeys returns the next free argument index, which feeds the next pass, so the keys are
    // bound in map order starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = BindingUtil.bindKeys(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "professional_information_id");
      // The key column is missing from the result, nothing to attach
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above. Reordering that list
      // means changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSyvaZaId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfPosition = 3;
      while (_cursor.moveToNext()) {
        // Each child row is matched to its parent's list through this key. A null list means the
        // parent is not in the map, and the row is skipped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SyvaZaTagEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SyvaZaTagEntity _item_1;
          final Long _tmpId;
          // A NULL id stays null and is passed to the entity as a boxed Long.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpSyvaZaId;
          _tmpSyvaZaId = _cursor.getLong(_cursorIndexOfSyvaZaId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new SyvaZaTagEntity(_tmpId,_tmpSyvaZaId,_tmpName,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same empty check, chunking and key matching as the tag fetch, over
  // PROFESSIONAL_INFORMATION_LANGUAGES. Each row becomes a language_id paired with its parent id,
  // and neither column gets a null check.
  public final void __fetchRelationshipprofessionalInformationLanguagesAsAppdataDatabasebackendDataEntitySyvaZaLanguageEntity(
      final LongSparseArray<ArrayList<SyvaZaLanguageEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single statement: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        __fetchRelationshipprofessionalInformationLanguagesAsAppdataDatabasebackendDataEntitySyvaZaLanguageEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // Only two columns are selected, so the fixed indexes below are 0 and 1 in this order.
    final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `language_id`,`professional_information_id` FROM `PROFESSIONAL_INFORMATION_LANGUAGES` WHERE `professional_information_id` IN (");
    final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = BindingUtil.bindKeys(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "professional_information_id");
      // The key column is missing from the result, nothing to attach
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLanguageId = 0;
      final int _cursorIndexOfSyvaZaId = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SyvaZaLanguageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SyvaZaLanguageEntity _item_1;
          final int _tmpLanguageId;
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          final long _tmpSyvaZaId;
          _tmpSyvaZaId = _cursor.getLong(_cursorIndexOfSyvaZaId);
          _item_1 = new SyvaZaLanguageEntity(_tmpLanguageId,_tmpSyvaZaId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same flow as the tag fetch over PROFESSIONAL_INFORMATION_SOCIALS. Each row becomes an entity
  // with an optional id, the parent id, a type and a url.
  public final void __fetchRelationshipprofessionalInformationSocialsAsAppdataDatabasebackendDataEntitySyvaZaSocialEntity(
      final LongSparseArray<ArrayList<SyvaZaSocialEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single statement: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        __fetchRelationshipprofessionalInformationSocialsAsAppdataDatabasebackendDataEntitySyvaZaSocialEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`professional_information_id`,`type`,`url` FROM `PROFESSIONAL_INFORMATION_SOCIALS` WHERE `professional_information_id` IN (");
    final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = BindingUtil.bindKeys(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "professional_information_id");
      // The key column is missing from the result, nothing to attach
      if (_itemKeyIndex == -1) {
        return;
      }
      // The indexes follow the four-column SELECT order above, with the parent id in second place
      // as in the tag fetch.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSyvaZaId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfUrl = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SyvaZaSocialEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SyvaZaSocialEntity _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpSyvaZaId;
          _tmpSyvaZaId = _cursor.getLong(_cursorIndexOfSyvaZaId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item_1 = new SyvaZaSocialEntity(_tmpId,_tmpSyvaZaId,_tmpType,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same flow as the tag fetch over PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES, with six columns
  // per row.
  public final void __fetchRelationshipprofessionalInformationReviewCategoriesAsAppdataDatabasebackendDataEntitySyvaZaReviewCategoryEntity(
      final LongSparseArray<ArrayList<SyvaZaReviewCategoryEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single statement: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        __fetchRelationshipprofessionalInformationReviewCategoriesAsAppdataDatabasebackendDataEntitySyvaZaReviewCategoryEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`professional_information_id`,`name`,`rating`,`rating_limit`,`position` FROM `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` WHERE `professional_information_id` IN (");
    final int _argCount = CollectionHasher.appendPlaceholders(_map, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = BindingUtil.bindKeys(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "professional_information_id");
      // The key column is missing from the result, nothing to attach
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 5 follow the SELECT list above; the key column is found by name, while the
      // other columns use these fixed positions.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSyvaZaId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfRating = 3;
      final int _cursorIndexOfRatingLimit = 4;
      final int _cursorIndexOfPosition = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SyvaZaReviewCategoryEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SyvaZaReviewCategoryEntity _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpSyvaZaId;
          _tmpSyvaZaId = _cursor.getLong(_cursorIndexOfSyvaZaId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          // Unlike the parent's rating, this rating is a primitive float read without a null
          // check, and so are rating_limit and position.
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final int _tmpRatingLimit;
          _tmpRatingLimit = _cursor.getInt(_cursorIndexOfRatingLimit);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new SyvaZaReviewCategoryEntity(_tmpId,_tmpSyvaZaId,_tmpName,_tmpRating,_tmpRatingLimit,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
