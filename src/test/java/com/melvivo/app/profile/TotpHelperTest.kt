package com.melvivo.app.profile

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.auth.totp.TotpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** TOTP against the RFC 6238 SHA-1 vectors, its ±1 step window and the secrets it hands out. */
@RunWith(AndroidJUnit4::class)
class TotpHelperTest {
    // Base32 of the RFC's ASCII key "12345678901234567890".
    private val rfcSecret = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"

    @Test
    fun codesMatchTheRfcVectorsWithinOneStep() {
        assertEquals("287082", TotpHelper.code(rfcSecret, 59_000))
        assertEquals("081804", TotpHelper.code(rfcSecret, 1_111_111_109_000))
        assertEquals("279037", TotpHelper.code(rfcSecret, 2_000_000_000_000))
        // Lower case and spaced keys are read the same.
        assertTrue(TotpHelper.verify("gezd gnbv gy3t qojq gezd gnbv gy3t qojq", "287082", 59_000))
        // One step either side counts; two do not; anything but six digits is refused.
        assertTrue(TotpHelper.verify(rfcSecret, "287082", 59_000 + 30_000))
        assertFalse(TotpHelper.verify(rfcSecret, "287082", 59_000 + 60_000))
        assertFalse(TotpHelper.verify(rfcSecret, "28708", 59_000))
        assertFalse(TotpHelper.verify("not base32!", "287082", 59_000))
    }

    @Test
    fun newSecretsAre160BitBase32InTheOtpauthUri() {
        val secret = TotpHelper.generateSecret()
        assertEquals(20, TotpHelper.base32Decode(secret).size)
        assertTrue(secret != TotpHelper.generateSecret())
        val uri = TotpHelper.otpAuthUri("a@b.co", secret)
        assertTrue(uri, uri.startsWith("otpauth://totp/KTX%20IMT%3Aa%40b.co?secret=$secret&issuer=KTX%20IMT"))
    }
}
