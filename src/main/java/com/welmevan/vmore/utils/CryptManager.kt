/*
 * Hashes the string's UTF-8 bytes, with SHA-1 by default, into lowercase hex, two characters per
 * byte.
 */
package com.welmevan.vmore.utils

import java.security.MessageDigest

fun String.hashWithAlgorithm(algorithm: String = "SHA-1"): String {
    val bytes = MessageDigest.getInstance(algorithm).digest(this.toByteArray())
    return bytes.fold("", { str, it -> str + "%02x".format(it) })
}
