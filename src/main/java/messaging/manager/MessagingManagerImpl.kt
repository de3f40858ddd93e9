/*
 * Subscribes to Firebase Cloud Messaging topics and records each topic name in a DataStore string
 * set, so clearing can later unsubscribe from exactly the recorded topics. Every public call runs
 * on the provider's primary context and awaits the Firebase task.
 */
package messaging.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.di2.ServiceProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class MessagingManagerImpl(
    private val dataStore: DataStore<Preferences>,
    private val dispatchers: ServiceProvider,
) : MessagingManager {
    /**
     * The topic is recorded only after the Firebase subscription completes; if that await throws,
     * nothing is stored. Adding an already recorded topic leaves the set unchanged.
     */
    override suspend fun subscribeTopic(topic: String) {
        withContext(dispatchers.primary) {
            getFirebaseMessaging().subscribeToTopic(topic).await()

            dataStore.edit {
                val topics = it[subscribedTopicsKey] ?: emptySet()
                it[subscribedTopicsKey] = topics.toMutableSet().apply { add(topic) }
            }
        }
    }

    override suspend fun getToken(): String {
        return withContext(dispatchers.primary) {
            getFirebaseMessaging().token.await()
        }
    }

    /**
     * Unsubscribes one topic at a time; if any await throws, the stored set is not emptied, so
     * every recorded topic stays stored, including ones already unsubscribed.
     */
    override suspend fun clearSubscribedTopics() {
        withContext(dispatchers.primary) {
            getSubscribedTopics().forEach {
                getFirebaseMessaging().unsubscribeFromTopic(it).await()
            }
            dataStore.edit {
                it[subscribedTopicsKey] = emptySet()
            }
        }
    }

    override suspend fun invalidateToken() {
        withContext(dispatchers.primary) {
            getFirebaseMessaging().deleteToken().await()
        }
    }

    private fun getFirebaseMessaging(): FirebaseMessaging =
        FirebaseMessaging.getInstance()

    /**
     * Reads one snapshot of the preferences; a missing key or an empty flow yields an empty set.
     */
    private suspend fun getSubscribedTopics(): Set<String> =
        dataStore.data.firstOrNull()?.get(subscribedTopicsKey) ?: emptySet()

    companion object {
        private val subscribedTopicsKey =
            stringSetPreferencesKey(
                "subscribed_topics",
            )
    }
}
