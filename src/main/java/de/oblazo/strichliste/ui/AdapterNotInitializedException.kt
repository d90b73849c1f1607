package de.oblazo.strichliste.ui

/**
 * AdapterNotInitializedException
 *
 * this exception is thrown, if adapter has not been initialized
 */

class AdapterNotInitializedException(msg: String) : RuntimeException(msg)
