/*
 * Scheduling states with codes 0-2, indexed by boxed Integer code in byCode at class load. Any
 * other code looks up as null.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum SchedulingStatus {
	CONFIRMED(0),
	UNCONFIRMED(1),
	CANCELED(2);

	public static final HashMap byCode = new HashMap();
	
	static  {
		for(SchedulingStatus el: values()) {
			byCode.put(el.code, el);
		}
	}


	private SchedulingStatus(int code) {
		this.code = code;
	}

	public final int code;
}
