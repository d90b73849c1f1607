package de.oblazo.strichliste.viewmodel

/**
 * No shared list in Firestore has the given code.
 */
class FirestoreListNotFoundException(message: String) : Exception(message)
