/*
 * Abstract base with no members besides an empty nested marker class.
 */
package app.parcel;

public abstract class ParcelBase {
  public abstract static class ParcelMarker {

  }
}
