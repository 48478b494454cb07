package nl.zenrivex.inliteapp.data.repository.exception

/**
 * Exception thrown when tokens are invalid.
 */
class InvalidTokenException : Exception()
