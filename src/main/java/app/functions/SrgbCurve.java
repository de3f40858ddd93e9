/*
 * Holds one curve function, one cursor check, one JSON parser and one result callback behind a
 * single class; only parse reads kind, where 4 selects the build-id mapping parser and every other
 * value falls back to ReportJsonTransform.readObject. The transform and apply methods depend only
 * on their argument, and no state is kept between calls.
 */
package app.functions;

import androidx.activity.result.ActivityResultCallback;

import android.database.Cursor;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;

import app.event.Encoding;

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;

import crashjson.ReportJsonTransform;

import crashmodel.BuildIdMapping;

import eventstore.EventStore;

import java.io.IOException;

import jsonencoding.JsonDataEncoder;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcat;

public final class SrgbCurve implements AccountMessageHandler, ActivityResultCallback, EventStore.Function,
        ReportJsonTransform.ObjectParser {
    public final int kind;

    public SrgbCurve(int kind) {
        this.kind = kind;
    }

    @Override
    public final double transform(double x) {
        // The curve is applied to the magnitude and the sign restored by copySign, so f(-x) =
        // -f(x). At or above 0.0031308049535603718 the magnitude is raised to 0.4166666666666667,
        // reduced by 0.05213270142180095 and divided by 0.9478672985781991; below it, it is only
        // divided by 0.07739938080495357. For x = -0.001: 0.001 / 0.07739938080495357 ≈ 0.01292,
        // returned as -0.01292.
        double linear = x < 0.0 ? -x : x;
        double divisor;
        if (linear >= 0.0031308049535603718d) {
            linear = Math.pow(linear, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(linear / divisor, x);
    }

    @Override
    public final Object apply(Object cursor) {
        Cursor cursor2 = (Cursor) cursor;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Returns a boxed Boolean that is true when the cursor has at least one row; an empty
        // cursor gives false.
        return cursor2.getCount() > 0;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 4:
                JsonDataEncoder encoder = ReportJsonTransform.ENCODER;
                jsonReader.beginObject();
                String str = null;
                String str2 = null;
                String str3 = null;
                // Unknown keys are skipped, and a repeated key keeps its last value.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "libraryName":
                            String nextString = jsonReader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            str2 = nextString;
                            break;
                        case "arch":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 == null) {
                                throw new NullPointerException("Null arch");
                            }
                            str = nextString2;
                            break;
                        case "buildId":
                            String nextString3 = jsonReader.nextString();
                            if (nextString3 == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            str3 = nextString3;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (str != null && str2 != null && str3 != null) {
                    return new BuildIdMapping(str, str2, str3);
                }
                // Missing names are appended in the fixed order arch, libraryName, buildId, so an
                // object lacking arch and buildId adds " arch buildId" after the message prefix.
                StringBuilder sb = new StringBuilder();
                if (str == null) {
                    sb.append(" arch");
                }
                if (str2 == null) {
                    sb.append(" libraryName");
                }
                if (str3 == null) {
                    sb.append(" buildId");
                }
                throw new IllegalStateException(StringConcat.concat("Missing required properties:", sb));
            default:
                return ReportJsonTransform.readObject(jsonReader);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int stability = PatientDashboardWidgetsFragment.STABILITY;
        // Only the Kotlin non-null check on the result runs; a null result throws and any other
        // result is ignored.
        Intrinsics.checkNotNullParameter(activityResult, "it");
        return;
    }
}
