/*
 * Holds the path, paints and colors used to draw a shadow: setShadowColor derives start, middle
 * and end colors from one base color and gives the start color to colorPaint.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import s1.c_2;

public final class ShadowPainter {
  public final Path path = new Path();
  public final Paint blurPaint;
  public final Paint fillPaint;
  public final Paint colorPaint = new Paint();
  public final Paint transparentPaint = new Paint();
  public int startColor;
  public int middleColor;
  public int endColor;

  public ShadowPainter() {
    // Runs before fillPaint exists, which works because it touches only colorPaint, already
    // created by its field initializer, and the color fields.
    setShadowColor(Color.BLACK);
    transparentPaint.setColor(0);
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // Copies fillPaint's dither flag and fill style, so it must come after fillPaint is
    // configured.
    blurPaint = new Paint(fillPaint);
  }

  public static final float[] gradientPositions = {0.0f, 0.5f, 1.0f};
  public static final int[] gradientColors = new int[3];
  public static final int[] shadowColors = new int[4];
  public static final float[] shadowPositions = {0.0f, 0.0f, 0.5f, 1.0f};

  public final void setShadowColor(int color) {
    startColor = c_2.d(color, 68);
    middleColor = c_2.d(color, 20);
    endColor = c_2.d(color, 0);
    colorPaint.setColor(startColor);
  }
}
