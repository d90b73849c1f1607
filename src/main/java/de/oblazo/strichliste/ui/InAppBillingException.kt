package de.oblazo.strichliste.ui

/**
 * InAppBillingException
 *
 * this exception is thrown on in app billing errors
 */

class InAppBillingException(message: String) : RuntimeException(message)
