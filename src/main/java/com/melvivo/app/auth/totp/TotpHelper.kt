package com.melvivo.app.auth.totp

import android.net.Uri
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Time-based one-time passwords (RFC 6238, HMAC-SHA1, 30 s steps, 6 digits), the scheme
 * authenticator apps use. Secrets travel as unpadded RFC 4648 Base32, as those apps expect.
 */
object TotpHelper {
    private const val ISSUER = "KTX IMT"
    private const val PERIOD_SECONDS = 30L
    private const val DIGITS = 6
    private const val SECRET_BYTES = 20
    private const val BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    /** A fresh 160-bit secret (the RFC 4226 recommended length), Base32 without padding. */
    fun generateSecret(): String {
        val bytes = ByteArray(SECRET_BYTES)
        SecureRandom().nextBytes(bytes)
        return base32Encode(bytes)
    }

    /** The `otpauth://` URI an authenticator app reads from the QR code. */
    fun otpAuthUri(email: String, secretBase32: String): String {
        val label = Uri.encode("$ISSUER:$email")
        return "otpauth://totp/$label?secret=$secretBase32&issuer=${Uri.encode(ISSUER)}" +
            "&algorithm=SHA1&digits=$DIGITS&period=$PERIOD_SECONDS"
    }

    /** The code for the step holding [timeMillis]. */
    fun code(secretBase32: String, timeMillis: Long = System.currentTimeMillis()): String =
        codeAt(base32Decode(secretBase32), timeMillis / 1000 / PERIOD_SECONDS)

    /**
     * True when [code] matches the current step or one step either side, so a code typed just as
     * it rolls over, or with a slightly skewed clock, still counts. Anything but 6 digits is
     * refused without computing.
     */
    fun verify(secretBase32: String, code: String, timeMillis: Long = System.currentTimeMillis(), window: Int = 1): Boolean {
        val entered = code.trim()
        if (entered.length != DIGITS || !entered.all(Char::isDigit)) return false
        val key = runCatching { base32Decode(secretBase32) }.getOrNull() ?: return false
        if (key.isEmpty()) return false
        val step = timeMillis / 1000 / PERIOD_SECONDS
        return (-window..window).any { offset -> codeAt(key, step + offset) == entered }
    }

    /** RFC 4226 HOTP with dynamic truncation. */
    private fun codeAt(key: ByteArray, counter: Long): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
            ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or
            (hash[offset + 3].toInt() and 0xff)
        return (binary % 1_000_000).toString().padStart(DIGITS, '0')
    }

    fun base32Encode(data: ByteArray): String {
        val out = StringBuilder((data.size * 8 + 4) / 5)
        var buffer = 0
        var bits = 0
        for (b in data) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(BASE32_ALPHABET[(buffer shr (bits - 5)) and 0x1f])
                bits -= 5
            }
        }
        if (bits > 0) out.append(BASE32_ALPHABET[(buffer shl (5 - bits)) and 0x1f])
        return out.toString()
    }

    /** Accepts lower case, spaces and '=' padding, as users copy keys in many shapes. */
    fun base32Decode(text: String): ByteArray {
        val clean = text.uppercase().filterNot { it == ' ' || it == '=' || it == '-' }
        val out = java.io.ByteArrayOutputStream(clean.length * 5 / 8)
        var buffer = 0
        var bits = 0
        for (c in clean) {
            val v = BASE32_ALPHABET.indexOf(c)
            require(v >= 0) { "Invalid Base32 character '$c'" }
            buffer = (buffer shl 5) or v
            bits += 5
            if (bits >= 8) {
                out.write((buffer shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }
}
