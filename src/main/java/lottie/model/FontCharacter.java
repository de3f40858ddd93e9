/*
 * Describes one glyph: its character, size, style, font family and the shapes that draw it, with a
 * hash built only from character, family and style.
 */
package lottie.model;

import hashing.HashUtils;

import Yc.p_2;

import java.util.ArrayList;
import java.util.List;

public final class FontCharacter {

  public final List<p_2> shapes;
  public final char character;
  public final double size;
  public final String style;
  public final String fontFamily;

  public FontCharacter(ArrayList shapes, char character, double size, String style,
      String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  /**
   * Size and shapes never affect the hash; the style's hashCode is added to the mixed value, so a
   * null style throws NullPointerException.
   */
  public static int computeHash(char character, String family, String style) {
    int result = HashUtils.mixHash(family, character * 31, 31);
    return style.hashCode() + result;
  }

  @Override
  public int hashCode() {
    return computeHash(character, fontFamily, style);
  }
}
