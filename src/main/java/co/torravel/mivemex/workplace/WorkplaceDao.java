/*
 * Maps Workplace entities to and from rows of the WORKPLACE table. Properties lists the eight
 * columns in order, d writes an entity into a SQLiteStatement, y and z read a cursor row into a
 * new or an existing entity, and F and l move the row id into and out of an entity. Every method
 * relies on the same column order, with id at position 0 and zipCode at 7. Adding or reordering a
 * column therefore means changing Properties, the bind indexes and the cursor offsets together.
 */
package co.torravel.mivemex.workplace;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.data.db.entity.Model;
import app.core.data.db.session.AppComponent;
import app.core.data.workplace.Workplace;

import org.greenrobot.greendao.AbstractDao;
import t.a.a.e;

public class WorkplaceDao extends AbstractDao {

  public static final String TABLENAME = "WORKPLACE";

  /**
   * The first argument of each entry runs from 0 to 7 and equals the cursor offset used in y and
   * z. It is one less than the bind index in d, so Name is 1, is read at offset + 1, and is bound
   * at index 2.
   */
  public static class Properties {
    public final static e Id = new e(0, long.class, "id", true, "_id");
    public final static e Name = new e(1, String.class, "name", false, "NAME");
    public final static e Color = new e(2, String.class, "color", false, "COLOR");
    public final static e Logo = new e(3, String.class, "logo", false, "LOGO");
    /**
     * CountryId is declared with Long.class, unlike the long.class of Id, matching the nullable
     * Long field handled in d, y and z.
     */
    public final static e CountryId = new e(4, Long.class, "countryId", false, "COUNTRY_ID");
    public final static e City = new e(5, String.class, "city", false, "CITY");
    public final static e Address = new e(6, String.class, "address", false, "ADDRESS");
    public final static e ZipCode = new e(7, String.class, "zipCode", false, "ZIP_CODE");
  }

  public WorkplaceDao(org.greenrobot.greendao.internal.DaoConfig config, AppComponent daoSession) {
    super(config, daoSession);
  }

  @Override public void d(SQLiteStatement stmt, Object object) {
    Workplace entity = (Workplace) object;
    // Clearing first stops a reused statement from keeping the previous entity's value at an index
    // whose field is now null.
    stmt.clearBindings();
    // The id is bound without a null check, unlike every other column.
    stmt.bindLong(1, entity.id);
    String name = entity.name;
    // A null field is skipped, so its parameter stays unbound, and SQLite stores an unbound
    // parameter as NULL.
    if (name != null) {
      stmt.bindString(2, name);
    }
    String color = entity.color;
    if (color != null) {
      stmt.bindString(3, color);
    }
    String logo = entity.logo;
    if (logo != null) {
      stmt.bindString(4, logo);
    }
    Long countryId = entity.countryId;
    if (countryId != null) {
      // The null check must come first, because unboxing a null Long for bindLong would throw a
      // NullPointerException.
      stmt.bindLong(5, countryId);
    }
    String city = entity.city;
    if (city != null) {
      stmt.bindString(6, city);
    }
    String address = entity.address;
    if (address != null) {
      stmt.bindString(7, address);
    }
    String zipCode = entity.zipCode;
    if (zipCode != null) {
      stmt.bindString(8, zipCode);
    }
  }

  @Override
  public boolean r() {
    return true;
  }

  @Override
  public Object A(Cursor cursor, int offset) {
    // This reads only the value at offset, using the same helper call that y and z use for the id.
    return q.b.b.a.a_2.y(offset, 0, cursor);
  }

  @Override
  public Object y(Cursor cursor, int offset) {
    // Each nullable column is tested with isNull, so SQL NULL becomes Java null rather than the 0
    // that getLong returns for a null column.
    Workplace entity = new Workplace(
        q.b.b.a.a_2.y(offset, 0, cursor), // id
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
        cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // countryId
        cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
        cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
        cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // zipCode
    );
    return entity;
  }
  
  @Override
  public void z(Cursor cursor, Object object, int offset) {
    Workplace entity = (Workplace) object;
    // This fills an existing entity in place, using the same offsets as the constructor call in y.
    entity.id = q.b.b.a.a_2.y(offset, 0, cursor);
    entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    entity.color = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    entity.logo = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    entity.countryId = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    entity.city = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    entity.address = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    entity.zipCode = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
  }
  
  @Override
  public Object F(Object object, long rowId) {
    ((Workplace) object).id = rowId;
    return rowId;
  }
  
  @Override
  public Object l(Object object) {
    // A null argument yields null; otherwise the entity's id is returned.
    Model entity = (Workplace) object;
    if(entity != null) {
      return entity.id;
    } else {
      return null;
    }
  }

}
