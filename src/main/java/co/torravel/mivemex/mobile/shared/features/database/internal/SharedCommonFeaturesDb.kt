/*
 * Abstract Room database exposing the CommonDao for the shared common features.
 */
package co.torravel.mivemex.mobile.shared.features.database.internal

import androidx.room.RoomDatabase
import u8.CommonDao

internal abstract class SharedCommonFeaturesDb : RoomDatabase() {
  abstract fun commonFeaturesDao(): CommonDao
}
