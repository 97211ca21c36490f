// Stand-in for the device's Android keystore (the "AndroidKeyStore" JCA provider, which Robolectric lacks): EC key pairs made with the JDK and kept in memory under their aliases.
package free.vpn.premium.host

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.security.auth.x500.X500Principal

object FakeAndroidKeyStore {
    const val NAME = "AndroidKeyStore"

    /** One keystore entry: a private key with its chain, or a trusted certificate alone. */
    class Entry(val key: Key?, val chain: Array<Certificate>, val created: Date = Date())

    private val entries = LinkedHashMap<String, Entry>()

    /**
     * Adds the provider unless this copy is already there. A provider left by another class loader (another Robolectric
     * sandbox) is replaced, so the keys always live in the store the current code sees.
     */
    @JvmStatic
    fun install() = synchronized(Security::class.java) {
        val existing = Security.getProvider(NAME)
        if (existing != null && existing !is FakeProvider) Security.removeProvider(NAME)
        if (Security.getProvider(NAME) == null) Security.addProvider(FakeProvider())
    }

    @JvmStatic
    fun clear() = synchronized(entries) { entries.clear() }

    @JvmStatic
    fun aliases(): List<String> = synchronized(entries) { entries.keys.toList() }

    internal fun get(alias: String): Entry? = synchronized(entries) { entries[alias] }
    internal fun put(alias: String, entry: Entry) = synchronized(entries) { entries[alias] = entry }
    internal fun remove(alias: String) = synchronized(entries) { entries.remove(alias) }

    private class FakeProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {
        init {
            putService(object : Service(this, "KeyStore", NAME, FakeKeyStoreSpi::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = FakeKeyStoreSpi()
            })
            putService(object : Service(this, "KeyPairGenerator", "EC", FakeEcKeyPairGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = FakeEcKeyPairGenerator()
            })
        }
    }
}

/** The key store: reads and writes [FakeAndroidKeyStore]'s entries. Loading takes no stream, as on Android. */
class FakeKeyStoreSpi : KeyStoreSpi() {
    override fun engineLoad(stream: InputStream?, password: CharArray?) {
        require(stream == null) { "AndroidKeyStore does not load from a stream" }
    }

    override fun engineLoad(param: KeyStore.LoadStoreParameter?) {
        require(param == null) { "AndroidKeyStore takes no load parameter" }
    }

    override fun engineStore(stream: OutputStream?, password: CharArray?) =
        throw UnsupportedOperationException("AndroidKeyStore cannot be stored to a stream")

    override fun engineGetKey(alias: String, password: CharArray?): Key? = FakeAndroidKeyStore.get(alias)?.key

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
        FakeAndroidKeyStore.get(alias)?.takeIf { it.key != null }?.chain?.clone()

    override fun engineGetCertificate(alias: String): Certificate? = FakeAndroidKeyStore.get(alias)?.chain?.firstOrNull()

    override fun engineGetCreationDate(alias: String): Date? = FakeAndroidKeyStore.get(alias)?.created

    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        if (key is PrivateKey && chain.isNullOrEmpty()) throw KeyStoreException("A private key needs its certificate chain")
        FakeAndroidKeyStore.put(alias, FakeAndroidKeyStore.Entry(key, chain?.map { it }?.toTypedArray() ?: emptyArray()))
    }

    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
        throw KeyStoreException("Encoded keys are not supported")

    override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
        val existing = FakeAndroidKeyStore.get(alias)
        if (existing?.key != null) throw KeyStoreException("Entry $alias holds a key")
        FakeAndroidKeyStore.put(alias, FakeAndroidKeyStore.Entry(null, arrayOf(cert)))
    }

    override fun engineDeleteEntry(alias: String) {
        FakeAndroidKeyStore.remove(alias)
    }

    override fun engineAliases(): Enumeration<String> = Collections.enumeration(FakeAndroidKeyStore.aliases())

    override fun engineContainsAlias(alias: String): Boolean = FakeAndroidKeyStore.get(alias) != null

    override fun engineSize(): Int = FakeAndroidKeyStore.aliases().size

    override fun engineIsKeyEntry(alias: String): Boolean = FakeAndroidKeyStore.get(alias)?.key != null

    override fun engineIsCertificateEntry(alias: String): Boolean = FakeAndroidKeyStore.get(alias)?.let { it.key == null } ?: false

    override fun engineGetCertificateAlias(cert: Certificate): String? =
        FakeAndroidKeyStore.aliases().firstOrNull { FakeAndroidKeyStore.get(it)?.chain?.firstOrNull() == cert }
}

/**
 * KeyPairGenerator "EC": takes an android.security.keystore.KeyGenParameterSpec (read by its getters, so a spec from
 * any class loader works), makes the key pair with the JDK and stores it under the spec's alias with a self-signed
 * placeholder certificate, as Android does until the app sets a real chain.
 */
class FakeEcKeyPairGenerator : KeyPairGeneratorSpi() {
    private var spec: Any? = null
    private var random: SecureRandom? = null

    override fun initialize(keysize: Int, random: SecureRandom?) =
        throw InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec")

    override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        if (params == null || params.javaClass.name != "android.security.keystore.KeyGenParameterSpec") {
            throw InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec, got $params")
        }
        spec = params
        this.random = random
    }

    override fun generateKeyPair(): KeyPair {
        val spec = spec ?: throw IllegalStateException("Not initialized")
        // Only the alias, the curve or key size, and the certificate fields are read from the
        // spec. Purposes, digests and user-authentication settings are ignored, so keys made here
        // can be used in ways Android's keystore would refuse.
        val alias = call<String>(spec, "getKeystoreAlias")
        val curve = call<AlgorithmParameterSpec?>(spec, "getAlgorithmParameterSpec")
            ?: call<Int>(spec, "getKeySize").takeIf { it > 0 }?.let { ECGenParameterSpec(if (it == 384) "secp384r1" else if (it == 521) "secp521r1" else "secp256r1") }
            ?: ECGenParameterSpec("secp256r1")
        // The JDK's own EC generator, never this provider.
        val jdk = Security.getProviders("KeyPairGenerator.EC").first { it.name != FakeAndroidKeyStore.NAME }
        val generator = KeyPairGenerator.getInstance("EC", jdk)
        if (random != null) generator.initialize(curve, random) else generator.initialize(curve)
        val pair = generator.generateKeyPair()

        val subject = runCatching { call<X500Principal?>(spec, "getCertificateSubject") }.getOrNull() ?: X500Principal("CN=fake")
        val serial = runCatching { call<BigInteger?>(spec, "getCertificateSerialNumber") }.getOrNull() ?: BigInteger.ONE
        val notBefore = runCatching { call<Date?>(spec, "getCertificateNotBefore") }.getOrNull() ?: Date(0L)
        val notAfter = runCatching { call<Date?>(spec, "getCertificateNotAfter") }.getOrNull() ?: Date(2461449600000L)
        val holder = JcaX509v3CertificateBuilder(subject, serial, notBefore, notAfter, subject, pair.public)
            .build(JcaContentSignerBuilder("SHA256withECDSA").build(pair.private))
        val placeholder = JcaX509CertificateConverter().getCertificate(holder)
        // The entry keeps the JDK's own private key, so its getEncoded returns the key bytes and
        // it works outside any keystore. A private key from Android's keystore never exposes its
        // key material.
        FakeAndroidKeyStore.put(alias, FakeAndroidKeyStore.Entry(pair.private, arrayOf(placeholder)))
        return pair
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(target: Any, getter: String): T = target.javaClass.getMethod(getter).invoke(target) as T
}
