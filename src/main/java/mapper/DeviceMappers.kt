package mapper

import app.data.entity.DeviceEntity
import device.DeviceRegistration

/**
 * The stored row of a device registration. The registration carries no operating system version,
 * so that column stays empty.
 */
fun toDeviceEntity(device: DeviceRegistration): DeviceEntity =
    DeviceEntity(
        registrationToken = device.registrationToken,
        signInMethodId = device.signInMethodId,
        name = device.deviceName,
        operatingSystemId = device.operatingSystemId,
        operatingSystemVersion = null,
        appVersion = device.appVersion,
    )
