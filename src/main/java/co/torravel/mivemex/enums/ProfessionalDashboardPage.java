/*
 * Names the three professional dashboard pages by codes 0-2 and indexes them in a SparseArray at
 * class load. byCode.get returns null for any other code.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

public enum ProfessionalDashboardPage {
	CONVERSATIONS(0),
	PATIENTS(1),
	APPOINTMENTS(2);

	public static final SparseArray<ProfessionalDashboardPage> byCode = new SparseArray<>();

	static {
		ProfessionalDashboardPage[] allPages = values();
		int count = allPages.length;

		for(int index = 0; index < count; ++index) {
			ProfessionalDashboardPage el = allPages[index];
			byCode.put(el.code, el);
		}

	}

	public final int code;

	ProfessionalDashboardPage(int code) {
		this.code = code;
	}
}
