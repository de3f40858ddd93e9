package messages

/**
 * A dependency of the patient dashboard's widgets view model that its code never calls; the first
 * commit names it and nothing else, so it holds nothing.
 */
class MessagesRepository
