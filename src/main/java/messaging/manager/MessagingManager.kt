/*
 * Suspending contract for messaging topic subscriptions and the device token.
 */
package messaging.manager

interface MessagingManager {
    suspend fun subscribeTopic(topic: String)

    suspend fun getToken(): String

    suspend fun clearSubscribedTopics()

    suspend fun invalidateToken()
}
