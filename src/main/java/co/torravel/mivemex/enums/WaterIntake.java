/*
 * Water intake ranges with codes 0-6, indexed in byCode at class load, each convertible to
 * millilitres.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum WaterIntake {
	LESS_THAN_0_5_LITRE(0),
	BETWEEN_0_5_AND_1_LITRE(1),
	BETWEEN_1_AND_1_5_LITRES(2),
	BETWEEN_1_5_AND_2_LITRES(3),
	BETWEEN_2_AND_2_5_LITRES(4),
	BETWEEN_2_5_AND_3_LITRES(5),
	MORE_THAN_3_LITRES(6);

	public static final HashMap byCode = new HashMap();

	static {

		for(WaterIntake el:values()) {
			byCode.put(el.code, el);
		}

	}

	private WaterIntake(int code) {
		this.code = code;
	}

	/**
	 * Keys on ordinal, not code (the two happen to match here), giving (ordinal + 1) times 500 mL.
	 * For example, BETWEEN_1_5_AND_2_LITRES at ordinal 3 gives 2000. Every ordinal 0-6 has a case,
	 * so no current constant reaches the 0 default.
	 */
	public final float getVolumeMilliliters() {
		float volume;
		switch(ordinal()) {
			case 0:;
				volume = 500.0F;
				break;
			case 1:;
				volume = 1000.0F;
				break;
			case 2:;
				volume = 1500.0F;
				break;
			case 3:;
				volume = 2000.0F;
				break;
			case 4:;
				volume = 2500.0F;
				break;
			case 5:;
				volume = 3000.0F;
				break;
			case 6:;
				volume = 3500.0F;
				break;
			default:;
				volume = 0.0F;
		}

		return volume;
	}

	public final int code;
}
