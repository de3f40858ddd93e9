/*
 * Three fitness metrics, coded 1 to 3. byCode, filled when the enum loads, turns a code back into
 * its metric and returns null for any other code.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;
import java.util.Map;

public enum FitnessDataType {
    DISTANCE(1),
    CALORIES(2),
    STEPS(3);

    public int code;

    FitnessDataType(int code){
        this.code = code;
    }

    public static Map<Integer,FitnessDataType> byCode;

    static{
        byCode = new HashMap<>();
        for(FitnessDataType fitnessDataType: FitnessDataType.values()){
            byCode.put(fitnessDataType.code, fitnessDataType);
        }
    }

}
