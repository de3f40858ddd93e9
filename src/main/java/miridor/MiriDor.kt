package miridor

/**
 * Stateless event; as a data object it has one instance and a readable toString.
 */
internal data object MiriDor : FindButtonEvent
