/*
 * Shared contract for asking for a permission and reading its current status.
 */
package permission

interface PermissionController {
    fun requestPermission()

    val status: PermissionStatus
}
