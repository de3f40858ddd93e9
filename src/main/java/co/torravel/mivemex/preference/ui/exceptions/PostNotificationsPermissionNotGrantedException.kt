package co.torravel.mivemex.preference.ui.exceptions

/**
 * Exception for not granting system permission to notifications.
 */
class PostNotificationsPermissionNotGrantedException : RuntimeException()
