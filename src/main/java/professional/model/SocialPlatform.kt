package professional.model

/**
 * A social network a professional links to; the server and the database carry its code.
 */
enum class SocialPlatform(val code: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram"),
    LINKEDIN("linkedin"),
    TWITTER("twitter"),
    YOUTUBE("youtube");

    companion object {
        fun fromCode(code: String?): SocialPlatform? = entries.find { it.code == code }
    }
}
