/*
 * Names the two patient profile pages, codes 0 and 1, and indexes them in a SparseArray at class
 * load. byCode.get returns null for any other code.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

public enum PatientProfilePageType {
	INFORMATION(0),
	CONVERSATIONS(1);

	public static final SparseArray<PatientProfilePageType> byCode = new SparseArray<>();

	static {

		PatientProfilePageType[] allTypes = values();
		int count = allTypes.length;

		for(int index = 0; index < count; ++index) {
			PatientProfilePageType el = allTypes[index];
			byCode.put(el.code, el);
		}

	}

	public final int code;

	PatientProfilePageType(int code) {
		this.code = code;
	}
}
