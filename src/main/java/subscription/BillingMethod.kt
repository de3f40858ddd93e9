package subscription

/** How a company subscription is billed: its period, in the order the patient menu reads it (ordinal). */
enum class BillingMethod {
    MEMBERSHIP,
    MONTHLY,
    QUARTERLY,
    SEMIANNUAL,
    YEARLY,
}
