package unnamed

import java.time.Duration
import java.time.Instant

/** The device certificate installed on this phone, as [PaymentStore] keeps it. */
data class Certificate(
    @JvmField val credentialId: String,
    @JvmField val expiresAt: Instant,
    @JvmField val installedAt: Instant,
    @JvmField val keyAlias: String,
    @JvmField val chainPem: String,
    @JvmField val status: CertificateStatus,
    @JvmField val hardwareBacked: Boolean,
    @JvmField val checkedAt: Instant?,
) {
    companion object {
        /** How long before its end a certificate is renewed. */
        private val RENEW_BEFORE: Duration = Duration.ofDays(30)

        /** The stored status, except that an installed certificate past its end reads as expired. */
        @JvmStatic
        fun statusOf(certificate: Certificate): CertificateStatus =
            if (certificate.status == CertificateStatus.INSTALLED && !certificate.expiresAt.isAfter(Instant.now())) {
                CertificateStatus.EXPIRED
            } else {
                certificate.status
            }

        @JvmStatic
        fun isExpiringSoon(certificate: Certificate): Boolean =
            Duration.between(Instant.now(), certificate.expiresAt) <= RENEW_BEFORE
    }
}

/** Stored by name. */
enum class CertificateStatus { INSTALLED, REVOKED, EXPIRED }

/** What the server says of a certificate. CertificateRenewalTask reads these by ordinal. */
enum class CertificateState { ACTIVE, REVOKED, EXPIRED, UNKNOWN }
