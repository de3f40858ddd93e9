/*
 * Holds the in-app update screen state: one of three update stages plus a downloaded flag. A fresh
 * instance starts at Checking and not downloaded.
 */
package app.inappupdate2

import com.google.android.play.core.appupdate.AppUpdateInfo

data class InAppUpdateUiState(
    val inAppUpdate: InAppUpdateState = InAppUpdateState.Checking,
    val updateDowloaded: Boolean = false,
) {
    sealed interface InAppUpdateState {
        data object Checking : InAppUpdateState {
            override fun toString(): String {
                return "Checking"
            }
        }

        /**
         * This toString prints appUpdateInfo through its own toString, while the two object stages
         * print just their names.
         */
        data class UpdateAvailable(
            val appUpdateInfo: AppUpdateInfo,
        ) : InAppUpdateState {
            override fun toString(): String {
                return "UpdateAvailable(appUpdateInfo=$appUpdateInfo)"
            }
        }

        data object Updated : InAppUpdateState {
            override fun toString(): String {
                return "Updated"
            }
        }
    }

    override fun toString(): String {
        return "InAppUpdateUiState(inAppUpdate=$inAppUpdate, updateDowloaded=$updateDowloaded)"
    }
}
