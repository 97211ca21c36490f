/*
 * Checks PaymentStore, PremiumApiClient.toApiException and Certificate's status rules under
 * Robolectric with no backend. Orders and certificates come from small factories that set times
 * relative to now. Certificate times are cut to whole seconds, so the round trip through the store
 * is compared without sub-second parts.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The rules the jobs rest on that need no server: the store, the error texts, certificate status. */
@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    private val store = PaymentStore(ApplicationProvider.getApplicationContext())

    private fun order(id: String, hoursAgo: Long, claimed: Boolean = false) = WebOrder(
        id, "secret-$id", "premium_monthly", "€4", Instant.now().minus(Duration.ofHours(hoursAgo)),
        "https://pay.example/$id", claimed, "stripe",
    )

    private fun certificate(status: CertificateStatus, endsIn: Duration, checkedAt: Instant? = null) = Certificate(
        "serial-1", Instant.now().plus(endsIn).truncatedTo(ChronoUnit.SECONDS), Instant.now().truncatedTo(ChronoUnit.SECONDS),
        "vpnfree-premium-device-a", "-----BEGIN CERTIFICATE-----\n", status, true, checkedAt,
    )

    @Test
    fun storeKeepsTheNewestFiveOrdersAndReplacesBySameId() {
        // Each removeOrder call stores the order, as the read below shows. Orders o1 to o7 are
        // created 9 down to 3 hours ago, and only the newest five, o3 to o7, remain, oldest first.
        for (i in 1..7) store.removeOrder(order("o$i", hoursAgo = 10L - i))
        // Storing o7 again, now claimed, replaces the entry with the same id, so the list still
        // holds five.
        store.removeOrder(order("o7", hoursAgo = 3, claimed = true))
        val ids = store.getOrders().map { (it as WebOrder).orderId }
        assertEquals(listOf("o3", "o4", "o5", "o6", "o7"), ids)
        val latest = store.getLatestOrder()
        assertEquals("o7", latest.orderId)
        assertTrue(latest.claimed)
        assertEquals("https://pay.example/o7", latest.payUrl)
    }

    @Test
    fun storeRoundTripsTheCertificate() {
        // An empty store gives null.
        assertNull(store.getCredential())
        val unchecked = certificate(CertificateStatus.INSTALLED, Duration.ofDays(90))
        store.saveCredential(unchecked)
        assertEquals(unchecked, store.getCredential())
        // copy changes only the status and checkedAt, and saving again replaces the first
        // certificate.
        val checked = unchecked.copy(status = CertificateStatus.REVOKED, checkedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS))
        store.saveCredential(checked)
        assertEquals(checked, store.getCredential())
    }

    @Test
    fun serverCodesBecomeMessagesAndStatusFillsIn() {
        // A 409 with token_used gives a fixed message, keeps the server's own text as
        // assistantText, and is not transient.
        val used = PremiumApiClient.toApiException(409, """{"error":{"code":"token_used","message":"used on 2 May"}}""", null)
        assertEquals("token_used", used.code)
        assertTrue(used.message!!.startsWith("That access code has already been used."))
        assertEquals("used on 2 May", used.assistantText)
        assertFalse(used.isTransient())

        // A body that is not JSON still gives the code http_502 and a generic message. The error
        // is transient, and assistantText falls back to the message.
        val bare = PremiumApiClient.toApiException(502, "<html>bad gateway</html>", null)
        assertEquals("http_502", bare.code)
        assertEquals("Harbor Plus is having trouble right now. Try again shortly.", bare.message)
        assertTrue(bare.isTransient())
        assertEquals(bare.message, bare.assistantText)
    }

    @Test
    fun rateLimitWaitText() {
        fun wait(retryAfter: String?) =
            PremiumApiClient.toApiException(429, """{"error":{"code":"rate_limited"}}""", retryAfter).message
        // Worked values for Retry-After: 1 gives "a moment", 45 gives 45 seconds, 90 gives a
        // minute and 150 gives 2 minutes. A date instead of seconds gives a minute.
        assertEquals("Too many attempts. Wait a moment and try again.", wait("1"))
        assertEquals("Too many attempts. Wait 45 seconds and try again.", wait("45"))
        assertEquals("Too many attempts. Wait a minute and try again.", wait("90"))
        assertEquals("Too many attempts. Wait 2 minutes and try again.", wait("150"))
        assertEquals("Too many attempts. Wait a minute and try again.", wait("Wed, 21 Oct 2026 07:28:00 GMT"))
        // A 429 with no Retry-After is still transient.
        assertTrue(PremiumApiClient.toApiException(429, """{"error":{"code":"rate_limited"}}""", null).isTransient())
    }

    @Test
    fun certificateStatusAndRenewalWindow() {
        val fresh = certificate(CertificateStatus.INSTALLED, Duration.ofDays(90))
        assertEquals(CertificateStatus.INSTALLED, Certificate.statusOf(fresh))
        assertFalse(Certificate.isExpiringSoon(fresh))
        // Three days left counts as expiring soon, and ninety days does not.
        val ending = certificate(CertificateStatus.INSTALLED, Duration.ofDays(3))
        assertEquals(CertificateStatus.INSTALLED, Certificate.statusOf(ending))
        assertTrue(Certificate.isExpiringSoon(ending))
        // A certificate stored as INSTALLED but past its end reads EXPIRED, while REVOKED stays
        // REVOKED whatever time is left.
        assertEquals(CertificateStatus.EXPIRED, Certificate.statusOf(certificate(CertificateStatus.INSTALLED, Duration.ofDays(-1))))
        assertEquals(CertificateStatus.REVOKED, Certificate.statusOf(certificate(CertificateStatus.REVOKED, Duration.ofDays(90))))
    }
}
