/*
 * Exception with no message or cause, signalling a failed patient sign-up.
 */
package co.torravel.mivemex.exceptions

class PatientSignUpException : Exception()
