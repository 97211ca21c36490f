/*
 * Checks the stored premium credential against the server in the background and records the
 * result. doWork ends with success, doing nothing, when there is no stored credential, its key
 * alias is missing from the Android Keystore, its status is not INSTALLED, or no renewal secret is
 * stored. Otherwise it asks PremiumApiClient for the certificate state and saves a copy of the
 * credential with a new status and checkedAt. It renews the certificate if it is expiring soon. An
 * UNKNOWN state or an unrecognised API error code returns retry, so WorkManager runs the check
 * again later.
 */
package free.vpn.premium.work

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.ApiException
import unnamed.Certificate
import unnamed.CertificateStatus
import unnamed.ConfigHelper
import unnamed.PaymentStore
import unnamed.PremiumApiClient
import unnamed.CertificateState
import java.security.KeyStore
import java.time.Instant

class CredentialCheckWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val store = PaymentStore(applicationContext)
        val credential = store.getCredential() ?: return Result.success()
        // Any exception while loading the keystore or looking up the alias counts as a missing
        // key, so the check stops quietly.
        val hasKeyInHardware = runCatching {
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                .containsAlias(credential.keyAlias)
        }.getOrElse { false }
        if (!hasKeyInHardware) return Result.success()
        if (Certificate.statusOf(credential) != CertificateStatus.INSTALLED) return Result.success()
        val preferences = store.preferences
        // The preferences are read only when available; otherwise there is no secret and the
        // worker ends with success.
        val renewalSecret = (if (preferences.available) {
            (preferences.prefs as SharedPreferences).getString("renewal_secret", null)
        } else {
            null
        }) ?: return Result.success()
        val api = PremiumApiClient(applicationContext)
        return try {
            when (api.getCertificateStatus(renewalSecret)) {
                CertificateState.ACTIVE -> {
                    store.saveCredential(credential.copy(checkedAt = Instant.now()))
                    // This asks about the credential loaded at the start, not the copy saved just
                    // above.
                    if (Certificate.isExpiringSoon(credential)) {
                        // The lambda passes the value that renewCertificate supplies, together
                        // with the renewal secret, to the API.
                        ConfigHelper.CERTIFICATE_RENEWAL.renewCertificate(store) {
                            api.renewCertificate(it, renewalSecret)
                        }
                    }
                    Result.success()
                }
                CertificateState.REVOKED -> {
                    store.saveCredential(credential.copy(
                        status = CertificateStatus.REVOKED,
                        checkedAt = Instant.now(),
                    ))
                    Result.success()
                }
                CertificateState.EXPIRED -> {
                    store.saveCredential(credential.copy(
                        status = CertificateStatus.EXPIRED,
                        checkedAt = Instant.now(),
                    ))
                    Result.success()
                }
                CertificateState.UNKNOWN -> Result.retry()
            }
        } catch (e: ApiException) {
            // These error codes are treated as final answers and map to REVOKED or EXPIRED, while
            // any other code counts as transient.
            when (e.code) {
                "credential_revoked" -> {
                    store.saveCredential(credential.copy(
                        status = CertificateStatus.REVOKED,
                        checkedAt = Instant.now(),
                    ))
                    Result.success()
                }
                "auth_failed", "subscription_inactive" -> {
                    store.saveCredential(credential.copy(
                        status = CertificateStatus.EXPIRED,
                        checkedAt = Instant.now(),
                    ))
                    Result.success()
                }
                else -> {
                    Log.i("CredentialCheck", "credential check deferred (${e.code})")
                    Result.retry()
                }
            }
        }
    }
}
