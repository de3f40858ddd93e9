package messages

/**
 * Hands out the greenDAO message DAO; MessageDaoHolder is the one that the program builds.
 */
interface MessageDaoProvider
