package app.publicactivity

/**
 * The patient's public activities, as PublicActivityStore keeps them.
 */
interface PublicActivityRepository
