/*
 * Gathers the injectors for the account authenticator, firebase, message and patient-update
 * services into one abstract generated-component type that can be cast to each.
 */
package app.di;

import app.account.inject.AccountAuthenticatorServiceInjector;

import firebase.ServiceInjector;

import app.message.service.MessageServiceInjector;

import app.patient.service.PatientUpdateServiceInjector;

public abstract class ServiceInjectionBase implements
        AccountAuthenticatorServiceInjector, ServiceInjector, MessageServiceInjector, PatientUpdateServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
