/*
 * Runs one step of a device certificate flow against the shared FlowViewModel, with the step
 * chosen by kind. A nonzero kind renews the certificate through ConfigHelper.CERTIFICATE_RENEWAL,
 * then publishes the result and a confirmation message. Zero asks the device store for the
 * certificate's status, saves a status-stamped copy and may then start a prompted renewal. Each
 * path clears its own busy flag in a finally block: autoRenewing for renewal and renewing for the
 * status check.
 */
package unnamed

import java.time.Instant

class CertificateRenewalTask(val state: FlowViewModel, val serial: String, val certificate: Certificate, val kind: Int) {
    suspend fun invokeSuspend() {
        if (this.kind != 0) {
            try {
                try {
                    // renewCertificate builds the signing request and calls this lambda with it.
                    // The Certificate it returns has already been saved by storeCertificate, so no
                    // save happens here.
                    val renewCertificate = ConfigHelper.CERTIFICATE_RENEWAL.renewCertificate(this.state.licenseStore) { signingRequest ->
                        this.state.deviceStore.renewCertificate(signingRequest, this.serial)
                    };
                    this.state.device = renewCertificate;
                    this.state.errorMessage = "Renewed. This phone's certificate now runs to " + FlowViewModel.formatDate(renewCertificate.expiresAt) + ".";
                } catch (e: Exception) {
                    // Errors are reported against the certificate passed in, not against any
                    // partly renewed one.
                    this.state.handleError(e, this.certificate);
                }
            } finally {
                // Cleared on success and on failure, so the flag cannot stay set after this call
                // ends.
                this.state.autoRenewing = false;
            }
        } else {
            try {
                val certificateStatus = this.state.deviceStore.getCertificateStatus(this.serial);
                // Ordinal 3 leaves the stored certificate untouched.
                val updated = when (certificateStatus.ordinal) {
                    // For example, ordinal 0 yields the same certificate with status INSTALLED and
                    // checkedAt set to now; only those two fields change.
                    0 -> this.certificate.copy(status = CertificateStatus.INSTALLED, checkedAt = Instant.now());
                    1 -> this.certificate.copy(status = CertificateStatus.REVOKED, checkedAt = Instant.now());
                    2 -> this.certificate.copy(status = CertificateStatus.EXPIRED, checkedAt = Instant.now());
                    3 -> null;
                    else -> throw NoWhenBranchMatchedException();
                };
                if (updated != null) {
                    // Ordinal 0 maps to a null message, which clears any earlier errorMessage.
                    val message = when (certificateStatus.ordinal) {
                        1 -> "VPN.free Premium withdrew this phone's certificate.";
                        2 -> "This phone's certificate is no longer the current one.";
                        else -> null;
                    };
                    this.state.errorMessage = message;
                    // Saved before device is assigned, so a save that throws leaves device
                    // unchanged and goes to handleError.
                    this.state.licenseStore.saveCredential(updated);
                    this.state.device = updated;
                }
            } catch (e2: Exception) {
                this.state.handleError(e2, this.certificate);
            } finally {
                this.state.renewing = false;
            }
            // Runs after renewing is cleared. It is skipped if handleError throws, and a renewal
            // starts only for an installed certificate that expires soon.
            val current = this.state.device;
            if (current != null && current.status === CertificateStatus.INSTALLED && Certificate.isExpiringSoon(current)) {
                this.state.renewWithPrompt();
            }
        }
    }
}
