/*
 * Lets navigation carry a nullable CompanyDepartmentEvent argument: it is stored in a Bundle as a
 * Parcelable, and when given as a string it is parsed from JSON with Gson.
 */
package signup.navigation

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import co.torravel.mivemex.session.ui.event.NavigationSignIn.Args.LogIn.CompanyDepartmentEvent
import com.google.gson.Gson

internal object CompanyDepartmentEventNavType : NavType<CompanyDepartmentEvent?>(isNullableAllowed = true) {
  override fun get(bundle: Bundle, key: String): CompanyDepartmentEvent? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle.getParcelable(key, CompanyDepartmentEvent::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getParcelable(key) as? CompanyDepartmentEvent
    }

  override fun parseValue(value: String): CompanyDepartmentEvent? =
    Gson().fromJson(value, CompanyDepartmentEvent::class.java)

  override fun put(bundle: Bundle, key: String, value: CompanyDepartmentEvent?) =
    bundle.putParcelable(key, value)
}
