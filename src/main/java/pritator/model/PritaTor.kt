/*
 * Holds a code together with its referral link, both non-null strings.
 */
package pritator.model

data class PritaTor(
    val code: String,
    val referralLink: String
)
