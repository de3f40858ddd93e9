/*
 * Hilt component hook that fills in the injected fields of a PatientUpdateService.
 */
package app.patient.service;

import co.torravel.mivemex.patient.service.PatientUpdateService;

public interface PatientUpdateServiceInjector
{
  void inject(PatientUpdateService service);
}
