/*
 * Writes a value to a Parcel and reads it back in one of two layouts picked by type: 2 is a
 * collection written as its size followed by each element, and any other type is a single value
 * behind a presence flag. Subclasses supply the element and value encoding plus the collection to
 * fill, and read must mirror c.
 */
package app.parcel;

import creators.Creators.Creator;

import android.os.Parcel;

import java.util.Collection;

public abstract class ParcelCodec implements org.parceler.c_2 {

  public static Creator defaultCreator;

  public final int type;

  public ParcelCodec(int type) {
    this.type = type;
  }

  public final Object read(Parcel parcel) {
    if (this.type == 2) {
      int size = parcel.readInt();

      // -1 marks a null collection; a size of 0 gives an empty collection from newCollection.
      if (size == -1) {
        return null;
      }

      Collection items = newCollection();
      for (int i = 0; i < size; i++) {
        items.add(readElement(parcel));
      }

      return items;
    } else {
      int notNull = parcel.readInt();
      // Any flag other than -1 means a value follows.
      return notNull == -1 ? null : readValue(parcel);
    }
  }

  @Override
  public final void c(Object value, Parcel destination) {
    if (this.type == 2) {
      Collection array = (Collection) value;

      if (array == null) {
        destination.writeInt(-1);
      } else {
        destination.writeInt(array.size());
        for (Object item : array) {
          writeElement(item, destination);
        }
      }
    } else {
      if (value == null) {
        destination.writeInt(-1);
      } else {
        destination.writeInt(1);
        writeValue(value, destination);
      }
    }
  }

  public abstract Collection newCollection();

  public abstract CharSequence getTitle();

  public abstract int getVersion();

  public abstract void writeValue(Object value, Parcel destination);

  public abstract Object readValue(Parcel parcel);

  public abstract void writeElement(Object element, Parcel destination);

  public abstract Object readElement(Parcel parcel);
}
