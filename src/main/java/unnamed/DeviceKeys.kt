package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder
import java.io.StringWriter
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.ECGenParameterSpec

/** The device keys in the Android keystore, one alias per certificate. */
object DeviceKeys {
    private const val KEYSTORE = "AndroidKeyStore"
    private const val ALIAS_PREFIX = "vpnfree-premium-device-"

    /** Makes an EC P-256 key pair under [alias] and returns a PEM PKCS#10 request for its public key. */
    fun createSigningRequest(alias: String): String {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE)
        generator.initialize(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build()
        )
        val keyPair = generator.generateKeyPair()
        val request = JcaPKCS10CertificationRequestBuilder(X500Name("CN=$alias"), keyPair.public)
            .build(JcaContentSignerBuilder("SHA256withECDSA").build(keyPair.private))
        val pem = StringWriter()
        JcaPEMWriter(pem).use { it.writeObject(request) }
        return pem.toString()
    }

    /** The key under [alias] is kept in secure hardware. */
    fun isCurrentKey(alias: String): Boolean = runCatching {
        val key = keyStore().getKey(alias, null) as PrivateKey
        @Suppress("DEPRECATION")
        KeyFactory.getInstance(key.algorithm, KEYSTORE).getKeySpec(key, KeyInfo::class.java).isInsideSecureHardware
    }.getOrDefault(false)

    /** Makes [alias] the device key in use: the keys of earlier certificates are deleted. */
    fun activate(alias: String) {
        val keyStore = keyStore()
        keyStore.aliases().toList()
            .filter { it.startsWith(ALIAS_PREFIX) && it != alias }
            .forEach { keyStore.deleteEntry(it) }
    }

    private fun keyStore(): KeyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
}
