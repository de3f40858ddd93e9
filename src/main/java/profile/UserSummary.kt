/*
 * Describes a user by name and avatar URL and passes the id up to BaseRecord.
 */
package profile

import app.shared.BaseRecord

class UserSummary(
    id: Long, val name: String, val avatarUrl: String
) : BaseRecord(id)
