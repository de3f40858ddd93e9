package co.torravel.mivemex;

/**
 * Menu resource IDs, type byte 0x0f. Entries 0x0000 to 0x0011 here are dense, yet the three
 * patient_dashboard_bottom_menu_nav variants are separate resources chosen by name, not by offset.
 */
public final class R$menu {
  public static final int chat_items = 0x7f0f0000;

  public static final int measurements = 0x7f0f0001;

  public static final int menu_record_options = 0x7f0f0002;

  public static final int menu_save = 0x7f0f0003;

  public static final int menu_shopping_list_item_options = 0x7f0f0004;

  public static final int menu_shopping_list_options = 0x7f0f0005;

  public static final int menu_shopping_list_options_popup = 0x7f0f0006;

  public static final int menu_shopping_lists_options = 0x7f0f0007;

  public static final int patient_b2b_challenge_onboarding_menu = 0x7f0f0008;

  public static final int patient_b2b_dashboard_challenges_menu = 0x7f0f0009;

  public static final int patient_conversation_topbar_menu = 0x7f0f000a;

  public static final int patient_conversations_topbar_menu = 0x7f0f000b;

  public static final int patient_dashboard_bottom_menu_nav = 0x7f0f000c;

  public static final int patient_dashboard_bottom_menu_nav_with_challenges = 0x7f0f000d;

  public static final int patient_dashboard_bottom_menu_nav_with_professional_search = 0x7f0f000e;

  public static final int patient_dashboard_toolbar_menu = 0x7f0f000f;

  public static final int physical_activities_topbar_menu = 0x7f0f0010;

  public static final int water_intake_topbar_menu = 0x7f0f0011;
}
