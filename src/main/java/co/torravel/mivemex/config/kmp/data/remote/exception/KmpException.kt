/*
 * Exception that carries a KmpError and puts its message in its own.
 */
package co.torravel.mivemex.config.kmp.data.remote.exception

import c8.KmpError

class KmpException(val error: KmpError) : Exception("Kmp Exception: ${error.message}")
