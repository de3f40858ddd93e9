/*
 * Declares the unchecked exception that code raises when no network connection is available.
 */
package co.torravel.mivemex.exceptions

class NoNetworkException : RuntimeException("no network")
