package de.oblazo.strichliste.ui

/**
 * ListNotInitializedException
 *
 * this exception is thrown, if list has not been initialized
 */
class ListNotInitializedException(msg: String) : RuntimeException(msg)
