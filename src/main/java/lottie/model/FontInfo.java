/*
 * Names a font by family, name and style; typeface stays null until other code assigns it.
 */
package lottie.model;

import android.graphics.Typeface;

public final class FontInfo {
  public final String name;
  public final String family;
  public final String style;

  public Typeface typeface;

  /**
   * Arguments come family first, then name.
   */
  public FontInfo(String family, String name, String style) {
    this.family = family;
    this.name = name;
    this.style = style;
  }
}
