/*
 * Maps a professional status code (0 deleted, 1 active) to its constant through a raw HashMap
 * filled at class load. Any other code looks up as null.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum ProfessionalStatus {
	DELETED(0),
	ACTIVE(1);

	public static final HashMap byCode = new HashMap();

	static {

		ProfessionalStatus[] allStatuses = values();
		int count = allStatuses.length;

		for(int index = 0; index < count; ++index) {
			ProfessionalStatus el = allStatuses[index];
			byCode.put(el.code, el);
		}

	}

	private ProfessionalStatus(int code) {
		this.code = code;
	}

	public final int code;
}
