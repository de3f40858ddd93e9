/*
 * Two sender kinds, professional (0) and patient (1), indexed by code in byCode at class load.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum SenderType {
	PROFESSIONAL(0),
	PATIENT(1);

	public static final HashMap byCode = new HashMap();

	static {

		for(SenderType el : values()) {
			byCode.put(el.code, el);
		}

	}

	public final int code;

	private SenderType(int code) {
		this.code = code;
	}
}
