/*
 * Names the partner fitness apps the app can hand off to, each with a code, a numeric id, a string
 * resource for its name and an Android package name. appsByCode maps a code back to its app.
 * appsById is filled once in the static block with ids 100 to 104, and getId reads an app's id
 * from it rather than storing the id on the constant.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;
import java.util.Map;

import co.torravel.mivemex.R;

import l.f.e;

public enum ExternalApp {
    MY_HUT(0),
    HUT_TRAINING(1),
    TRAININGYM(2),
    ELITEFITNESS(3),
    APPLICATE(3);

    public int code;
    ExternalApp(int code) {
        this.code = code;
    }
    public static final Map<Integer, ExternalApp> appsByCode;
    public static final e<ExternalApp> appsById;
    /**
     * The fifth app's id, 104, is passed as a literal in the static block and has no constant
     * here.
     */
    public static final Long myHutId = 100L;
    public static final Long hutTrainingId = 101L;
    public static final Long trainingYmId = 102L;
    public static final Long eliteFitnessId = 103L;
    static {
        appsByCode = new HashMap<>();
        for(ExternalApp externalApp: ExternalApp.values()){
            appsByCode.put(externalApp.code, externalApp);
        }
        appsById = new e<>(10);
        ExternalApp.appsById.i(myHutId, MY_HUT);
        ExternalApp.appsById.i(hutTrainingId, HUT_TRAINING);
        ExternalApp.appsById.i(trainingYmId, TRAININGYM);
        ExternalApp.appsById.i(eliteFitnessId, ELITEFITNESS);
        ExternalApp.appsById.i(104L, APPLICATE);
    }


    public long getId() {
        e ids = ExternalApp.appsById;
        if (ids.f) {
            ids.d();
        }
        // Find the index of this app among the stored values, -1 when absent
        int index = 0;
        while (true) {
            // Scans positions below ids.i and compares by reference, which works because enum
            // constants are singletons. When no position holds this app, index becomes -1, and
            // that value is what gets passed to h.
            if (index < ids.i) {
                if (ids.h[index] != this) {
                    index++;
                    continue;
                }
            } else {
                index = -1;
            }
            return ids.h(index);
        }
    }

    public int getNameResId() {
        switch (this) {
            case MY_HUT:
                return R.string.external_apps_my_hut;
            case HUT_TRAINING:
                return R.string.external_apps_hut_training;
            case TRAININGYM:
                return R.string.external_apps_traininggym;
            case ELITEFITNESS:
                return R.string.external_apps_elite_fitness;
            case APPLICATE:
                return R.string.external_apps_applicate;
        }
        // Every constant has a case, so this -1 and the empty package name below are reached only
        // if a constant is added without one.
        return -1;
    }

    public String getPackageName() {
        switch (this) {
            case MY_HUT:
                return "com.example.fitnesshut";
            case HUT_TRAINING:
                return "com.proyecto.fitnesshut.tg";
            case TRAININGYM:
                return "com.Intelinova.TgApp";
            case ELITEFITNESS:
                return "com.proyecto.elitefitness";
            case APPLICATE:
                return "com.proyecto.applicate";
        }
        return "";
    }
}
