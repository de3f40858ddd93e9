/*
 * Unchecked exception signalling that a b2b patient could not be found.
 */
package co.torravel.mivemex.b2b.domain.exception

class B2bPatientNotFoundException : RuntimeException("b2b patient not found")
