/*
 * Pairs a marker name with the frame at which it starts.
 */
package lottie.model;

public final class Marker {
  public final String name;
  public final float startFrame;

  public Marker(String name, float startFrame) {
    this.name = name;
    this.startFrame = startFrame;
  }
}
