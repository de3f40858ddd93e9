/*
 * Orders BelteDorType values by sort order, treating equal codes as equal whatever their sort
 * order.
 */
package app.meal2;

import co.torravel.mivemex.enums.BelteDorType;

import java.util.Comparator;

public final class BelteDorTypeComparator implements Comparator<BelteDorType> {
	@Override
	public final int compare(BelteDorType a, BelteDorType b) {
		return a.code == b.code ? 0 : Integer.compare(a.getSortOrder(), b.getSortOrder());
	}
}
