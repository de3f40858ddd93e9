/*
 * Weekdays with a numeric code, a name string resource and a weekend flag, indexed by code at
 * class load for fromCode.
 */
package co.torravel.mivemex.enums;

import co.torravel.mivemex.R;

import java.util.HashMap;

public enum Weekday {
	/**
	 * Codes run from Sunday 1 to Saturday 7, the same numbering as java.util.Calendar's
	 * DAY_OF_WEEK. Declaration starts at Monday, so code and ordinal differ.
	 */
	MONDAY(2, R.string.enum_weekday_monday, false),
	TUESDAY(3, R.string.enum_weekday_tuesday, false),
	WEDNESDAY(4, R.string.enum_weekday_wednesday, false),
	THURSDAY(5, R.string.enum_weekday_thursday, false),
	FRIDAY(6, R.string.enum_weekday_friday, false),
	SATURDAY(7, R.string.enum_weekday_saturday, true),
	SUNDAY(1, R.string.enum_weekday_sunday, true);

	public static final HashMap byCode = new HashMap();

	static {
		Weekday[] allWeekdays = values();
		int count = allWeekdays.length;

		for(int index = 0; index < count; ++index) {
			Weekday el = allWeekdays[index];
			byCode.put(el.code, el);
		}

	}

	private Weekday(int code, int nameResId, boolean weekend) {
		this.code = code;
		this.nameResId = nameResId;
		this.weekend = weekend;
	}

	/**
	 * Returns null for any code outside 1-7, such as 0.
	 */
	public static Weekday fromCode(int code) {
		return (Weekday) byCode.get(code);
	}

	public final int code;
	public final int nameResId;
	public final boolean weekend;
}
