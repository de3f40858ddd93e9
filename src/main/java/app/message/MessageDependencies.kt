package app.message

import android.content.Context
import app.di2.ServiceProvider

/**
 * Also carries conversation dependencies, so a message in a temporary conversation can sync the
 * whole conversation.
 */
class MessageDependencies(
    val context: Context,
    val deps: ConversationDependencies,
    val repository: ServiceProvider
)
