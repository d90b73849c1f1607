/*
 * Random keys of a given length, drawn with SecureRandom.
 */
package app.util

import java.security.SecureRandom

/**
 * Keys of shared lists: upper-case letters and digits, as JoinListDialog upper-cases what is typed.
 */
object IdGenerator {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /**
     * Characters are drawn independently; a length of 0 or less yields an empty string.
     */
    fun generate(length: Int): String =
        (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
