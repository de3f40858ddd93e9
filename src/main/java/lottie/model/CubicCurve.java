/*
 * Stores one cubic curve segment as two control points and an end vertex, with a two-decimal text
 * form.
 */
package lottie.model;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicCurve {
  public final PointF controlPoint1;
  public final PointF controlPoint2;
  public final PointF vertex;

  /**
   * Each point starts at 0,0.
   */
  public CubicCurve() {
    controlPoint1 = new PointF();
    controlPoint2 = new PointF();
    vertex = new PointF();
  }

  /**
   * Keeps the given PointF references rather than copying them, so later changes to those points
   * show through here.
   */
  public CubicCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  @SuppressLint("DefaultLocale")
  @Override
  public String toString() {
    // The vertex prints first, e.g. a vertex at (1, 2) gives "v=1.00,2.00" followed by cp1 and
    // cp2.
    return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
        vertex.x, vertex.y,
        controlPoint1.x, controlPoint1.y,
        controlPoint2.x, controlPoint2.y);
  }
}
