/*
 * Lists the navigation menu entries, including separator rows, each with an integer code, and
 * indexes them by code in byCode at class load.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum MenuItem {
	RECENT_SEPARATOR(0),

	HOME_PAGE(1),
	MEAL_PLAN(2),
	RECOMMENDATIONS(3),
	MEASUREMENTS(4),
	CONVERSATIONS(5),
	APPOINTMENTS(6),
	RECIPES(7),
	WATER_INTAKE(8),

	INFO_SEPARATOR(9),
	
	PATIENT_PROFILE(10),
	PROFESSIONAL_PROFILE(11),

	SETTINGS_SEPARATOR(12),

	APPLICATION_PREFERENCES(13),
	SYNC(14),
	LOGOUT(15),

	FOOD_DIARY(16),
	PHYSICAL_ACTIVITY(17),

	PATIENTS(18),
	SHOPPING_LISTS(19),
	PRODUCT_PRESCRIPTION(20),
	PRACTITIONER_SEPARATOR(21),

	OTHER_SEPARATOR(22),
	
	MIVEMEX_CARE_FIND_PRACTITIONER(23),
	APPOINTMENT_RELATED_WIDGET(24),
	B2B2C_SUBSCRIPTION_STATUS(25),

	MIVEMEX_CARE_CONTACT_US(26),
	MIVEMEX_CARE_FAMILY(27),
	MIVEMEX_CARE_INVITE_WELLHUB(28),
	MIVEMEX_CARE_CHALLENGES(29);


	/**
	 * Raw map keyed by boxed Integer code. Every code currently equals its constant's ordinal
	 * (0-29), and values come back as Object and must be cast to MenuItem.
	 */
	public static final HashMap byCode = new HashMap();

	static {
		MenuItem[] allItems = values();

		for(MenuItem item : allItems) {
			MenuItem el = item;
			byCode.put(el.code, el);
		}
	}

	private MenuItem(int code) {
		this.code = code;
	}

	public final int code;
}
