/*
 * Water-intake reminder states (enabled, off until end of day, or off), keyed by codes 0-2 in
 * byCode at class load.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum WaterIntakeNotificationsStatus {
	NOTIFICATION_ENABLED(0),
	NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY(1),
	NOTIFICATIONS_DISABLED(2);

	public static final HashMap byCode = new HashMap();

	static {

		for(WaterIntakeNotificationsStatus el:values())
			byCode.put(el.code, el);
	}

	private WaterIntakeNotificationsStatus(int code) {
		this.code = code;
	}

	public final int code;
}
