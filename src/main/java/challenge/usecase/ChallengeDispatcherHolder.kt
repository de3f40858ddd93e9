/*
 * Wraps the dispatcher provider so it can be passed as one dependency.
 */
package challenge.usecase

import app.di2.ServiceProvider

class ChallengeDispatcherHolder(val dispatchers: ServiceProvider)
