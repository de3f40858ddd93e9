/*
 * Declares the method that injects dependencies into the Application; ActivityInjectionBase
 * implements it.
 */
package app.di;

import co.torravel.mivemex.Application;

public interface ApplicationInjector {
  void injectApplication(Application application);
}
