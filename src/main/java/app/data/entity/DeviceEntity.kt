/*
 * Room table row describing a device: its registration token, app version, and an optional name,
 * OS version and sign-in method id.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "device",
)
/**
 * The primary key is operating_system_id, so the table holds at most one device row per value of
 * that column.
 */
data class DeviceEntity(
    @ColumnInfo(name = "registration_token") val registrationToken: String,
    @ColumnInfo(name = "sign_in_method_id") val signInMethodId: Int?,
    @ColumnInfo(name = "name") val name: String?,
    @PrimaryKey @ColumnInfo(name = "operating_system_id") val operatingSystemId: Int,
    @ColumnInfo(name = "operating_system_version") val operatingSystemVersion: String?,
    @ColumnInfo(name = "app_version") val appVersion: String,
)
