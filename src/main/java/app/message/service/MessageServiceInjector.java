/*
 * Injects dependencies into MessageUpdateService; InjectingMessageService calls it from onCreate.
 */
package app.message.service;

import co.torravel.mivemex.message.service.MessageUpdateService;

public interface MessageServiceInjector {

	void inject(final MessageUpdateService messageUpdateService);
}
