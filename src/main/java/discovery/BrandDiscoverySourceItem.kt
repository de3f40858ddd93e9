package discovery

/**
 * Where a patient heard of the app, as asked in the sign-up name step. The order is the order of
 * the texts in ProfileScreens' validationMessage; code is the value sent as the user property.
 */
enum class BrandDiscoverySourceItem(val code: String) {
    SEARCH_ENGINES("search_engines"),
    BLOG_NEWS("blog_news"),
    MARKETPLACE("marketplace"),
    MARKETPLACE_SEARCH("marketplace_search"),
    MARKETPLACE_FOUND("marketplace_found"),
    ADS("ads"),
    SOCIAL_MEDIA("social_media"),
    REFERRAL("referral"),
    WEBINAR("webinar"),
    EVENT("event"),
    OTHER("other")
}
