package co.torravel.mivemex;

/**
 * Navigation graph IDs: type byte 0x11, entries 0 to 4.
 */
public final class R$navigation {
  public static final int nav_measurements = 0x7f110000;

  public static final int nav_patient_dashboard = 0x7f110001;

  public static final int nav_patient_recipes = 0x7f110002;

  public static final int nav_recommendations = 0x7f110003;

  public static final int nav_shopping_list = 0x7f110004;
}
