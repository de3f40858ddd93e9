/*
 * Declares the unchecked exception raised when a professional cannot be found.
 */
package co.torravel.mivemex.exceptions

class ProfessionalNotFoundException : RuntimeException("professional not found")
