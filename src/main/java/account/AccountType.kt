package account

/**
 * How a patient's account is held: on their own (SAAS), through a company (B2B), or through a
 * company's care plan (B2B2C).
 */
enum class AccountType {
    SAAS,
    B2B,
    B2B2C,
}
