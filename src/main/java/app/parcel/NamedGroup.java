/*
 * Pairs a name with an array of ParcelBase items in final fields.
 */
package app.parcel;

public final class NamedGroup {

  public final String name;
  public final ParcelBase[] items;

  public NamedGroup(String name, ParcelBase[] items) {
    this.name = name;
    this.items = items;
  }
}
