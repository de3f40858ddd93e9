package co.torravel.mivemex.patient.domain

/**
 * The subscription tier of a patient's care plan, read from the subscription status id that the
 * server sends for the patient ([code]).
 */
enum class AccountTier(@JvmField val code: Int) {
    FREEMIUM(1),
    TRIAL_PRE(2),
    TRIAL_POST(3),
    SUBSCRIBED(4),
    FREEMIUM_POST_TRIAL_OR_SUB(5),
}
