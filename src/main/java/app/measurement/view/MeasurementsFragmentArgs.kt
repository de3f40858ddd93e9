package app.measurement.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeasurementsFragmentArgs(
    val measurementTypeId: Int,
    val subtitle: String?
) : NavArgs {

    companion object {
        /**
         * Crea una instancia de [MeasurementsFragmentArgs] a partir de un bundle.
         *
         * Este método se utiliza para extraer los argumentos pasados al fragmento
         * mediante el componente de navegación.
         *
         * @param bundle El bundle que contiene los argumentos.
         * @return Una instancia de [MeasurementsFragmentArgs] con los valores extraídos del bundle.
         * @throws IllegalArgumentException Si alguno de los argumentos requeridos falta en el bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementsFragmentArgs {
            // Sets the class loader before any value is read, so the bundle's contents resolve
            // against this app's classes.
            bundle.classLoader = MeasurementsFragmentArgs::class.java.classLoader
            val __measurementTypeId: Int
            // The id has no default. If the key is missing, fromBundle throws instead of returning
            // 0.
            if (bundle.containsKey("measurement_type_id")) {
                __measurementTypeId = bundle.getInt("measurement_type_id")
            } else {
                throw IllegalArgumentException("Required argument \"measurement_type_id\" is missing and does not have an android:defaultValue")
            }
            // The subtitle key is required, but its value may be null. A missing key throws, while
            // a stored null is accepted.
            val __subtitle: String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            return MeasurementsFragmentArgs(__measurementTypeId, __subtitle)
        }
    }
}
