package unnamed

import android.app.Application
import android.net.Uri
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import free.vpn.premium.host.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyStore
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/** The Browse tab's client: what loads in place, what goes to the browser, and the client certificate. */
@RunWith(RobolectricTestRunner::class)
class VpnWebViewClientTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Builds a main-frame, non-redirect GET request. gesture says whether the navigation counts as
     * user-initiated; only the elsewhere.example case turns it off.
     */
    private fun request(url: String, gesture: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun appSiteLoadsOtherHostsGoToTheBrowserAndTheCertificateIsPresented() {
        // use closes the backend as soon as the certificate is in hand, which also clears the
        // backend system property that startForApp set.
        val certificate = StandInBackend.startForApp().use { backend ->
            runBlocking {
                ConfigHelper.CERTIFICATE_RENEWAL.renewCertificate(PaymentStore(app)) { csr ->
                    PremiumApiClient(app).redeemCertificate(backend.issueAccessCode(), csr)
                }
            }
        }
        val toBrowser = ArrayList<Any>()
        val tapped = ArrayList<Any>()
        val chain = chainOf(certificate)
        // Only two sinks record anything here, toBrowser and tapped; every other sink answers
        // null.
        val client = VpnWebViewClient(
            80, certificate.keyAlias, chain, ValueSink { null }, ValueSink { null }, { _, _ -> null },
            ValueSink { toBrowser.add(it) }, ValueSink { null }, ValueSink { null }, ValueSink { tapped.add(it) },
        )
        val view = WebView(app)

        assertFalse(client.shouldOverrideUrlLoading(view, request("https://appsite.example/premium")))
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://WWW.appsite.example./news")))
        // A subdomain other than www is taken away from the WebView and reported through tapped,
        // not toBrowser.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://forum.appsite.example/t/1")))
        // Without a user gesture, a foreign host is still taken away (true) but reaches neither
        // sink, as the tapped check and the final size check show.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://elsewhere.example/", gesture = false)))
        assertEquals(listOf(Uri.parse("https://forum.appsite.example/t/1")), tapped)
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://pay.partner.example/order")))
        assertEquals(listOf(Uri.parse("https://pay.partner.example/order")), toBrowser)
        // The app's own scheme is taken away too and recorded nowhere, so both lists still hold
        // exactly one URI each.
        assertTrue(client.shouldOverrideUrlLoading(view, request("vpnfree-premium://auth?code=1")))
        assertEquals(1 to 1, toBrowser.size to tapped.size)

        // Captures what the client hands to proceed. ignore and cancel do nothing, so a null here
        // means proceed was never called, and the !! below then throws.
        var presented: Pair<PrivateKey, Array<X509Certificate>>? = null
        client.onReceivedClientCertRequest(view, object : ClientCertRequest() {
            override fun getKeyTypes(): Array<String>? = null
            override fun getPrincipals(): Array<Principal>? = null
            override fun getHost() = "appsite.example"
            override fun getPort() = 443
            override fun proceed(privateKey: PrivateKey, chain: Array<X509Certificate>) { presented = privateKey to chain }
            override fun ignore() = Unit
            override fun cancel() = Unit
        })
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey(certificate.keyAlias, null)
        // assertSame requires the very key object the keystore holds for keyAlias. The next line
        // requires the chain passed to the constructor, in the same order.
        assertSame(key, presented!!.first)
        assertEquals(chain, presented!!.second.toList())
        // The backend's credential id is the serial number of the first certificate in the chain,
        // written in decimal.
        assertEquals(certificate.credentialId, chain.first().serialNumber.toString())
    }
}
