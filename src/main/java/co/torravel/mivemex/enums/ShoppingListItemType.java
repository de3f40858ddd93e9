/*
 * Shopping list item kinds with UNKNOWN at -1, indexed by boxed code in byCode at class load. An
 * unlisted code gives null, not UNKNOWN.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum ShoppingListItemType {
	UNKNOWN(-1),
	MANUAL(0),
	AUTOMATIC(1);

	public static final HashMap byCode = new HashMap();

	static {

		for(ShoppingListItemType el:values()) {
			byCode.put(el.code, el);
		}

	}

	private ShoppingListItemType(int code) {
		this.code = code;
	}

	public final int code;
}
