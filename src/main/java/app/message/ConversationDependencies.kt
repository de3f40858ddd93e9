package app.message

import android.content.Context
import app.di2.ServiceProvider

/**
 * Holder for what a conversation sync needs; it has no behaviour of its own.
 */
class ConversationDependencies(
    val context: Context,
    val repository: ServiceProvider
)
