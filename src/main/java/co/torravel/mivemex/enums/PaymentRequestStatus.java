/*
 * Payment request states keyed by integer code, with UNKNOWN at -1. byCode is filled at class
 * load, and a get for an unlisted code returns null rather than UNKNOWN.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum PaymentRequestStatus {
	UNKNOWN(-1),
	PAID(0),
	REJECTED(1),
	OPEN(2),
	PENDING(3),
	REFUNDED(4),
	CANCELED(5);

	public static final HashMap byCode = new HashMap();

	static {

		PaymentRequestStatus[] allStatuses = values();
		int count = allStatuses.length;

		for(int index = 0; index < count; ++index) {
			PaymentRequestStatus el = allStatuses[index];
			byCode.put(el.code, el);
		}

	}

	private PaymentRequestStatus(int code) {
		this.code = code;
	}

	public final int code;
}
