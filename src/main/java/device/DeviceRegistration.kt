/*
 * Gson-serialized device registration payload. The constructor takes the token and an optional
 * sign-in method id, while app version, device model and an operating system id are set as fields.
 * Equality, the hash and toString use only the two constructor values.
 */
package device

import android.os.Build
import com.google.gson.annotations.SerializedName

class DeviceRegistration(
    @SerializedName("registration_token") val registrationToken: String,
    @SerializedName("sign_in_method_id") val signInMethodId: Int?
) {
    @SerializedName("app_version")
    val appVersion: String = "2024.11.6"

    @SerializedName("name")
    val deviceName: String = Build.MODEL

    /**
     * Starts at 0 and stays mutable, so callers can set it after construction.
     */
    @SerializedName("operating_system_id")
    var operatingSystemId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRegistration) return false

        if (registrationToken != other.registrationToken) return false
        if (signInMethodId != other.signInMethodId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = registrationToken.hashCode()
        result = 31 * result + (signInMethodId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Device(registrationToken=$registrationToken, signInMethodId=$signInMethodId)"
    }
}
