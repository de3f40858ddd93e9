/*
 * Lets navigation carry a nullable editable component: bundles store it as a Parcelable, while
 * string values taken from a route are parsed as JSON with Gson.
 */
package app.bundle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import com.google.gson.Gson

class PrivaVexBelteDorNavType(isNullableAllowed: Boolean) : NavType<PrivaVexMealEditable.PrivaVexBelteDorEditable?>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): PrivaVexMealEditable.PrivaVexBelteDorEditable? {
        return if (Build.VERSION.SDK_INT >= 33) {
            ParcelableReader.getParcelableComponent(bundle, key) as PrivaVexMealEditable.PrivaVexBelteDorEditable?
        } else {
            // Below API 33 the untyped getParcelable is used, and the safe cast yields null if the
            // stored value has another type.
            bundle.getParcelable<Parcelable>(key) as? PrivaVexMealEditable.PrivaVexBelteDorEditable
        }
    }

    override fun parseValue(value: String): PrivaVexMealEditable.PrivaVexBelteDorEditable? {
        return Gson().fromJson(value, PrivaVexMealEditable.PrivaVexBelteDorEditable::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: PrivaVexMealEditable.PrivaVexBelteDorEditable?) {
        bundle.putParcelable(key, value)
    }

    companion object {
        /**
         * Shared instance that accepts null values.
         */
        val instance: PrivaVexBelteDorNavType = PrivaVexBelteDorNavType(true)
    }
}
