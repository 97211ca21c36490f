/*
 * Produces signed APK bytes for tests. ApkSigner holds an EC key pair with a self-signed
 * certificate. build writes a manifest with the given package and version, packs it with the aapt
 * command against the framework resources, and passes the result to signV2. signV2 splits the ZIP
 * at its central directory, digests the three parts, signs that digest and splices a signing block
 * in front of the central directory, moving the end record's offset to match; the private helpers
 * write the little-endian integers and length-prefixed sequences the block is made of.
 */
package unnamed

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.Date
import java.util.concurrent.TimeUnit

/** A signing key and its self-signed certificate, as a release key would be. */
class ApkSigner(name: String) {
    /**
     * Each instance generates a fresh P-256 key pair, so an ApkSigner made under any other name
     * signs with a different key than the release one.
     */
    val keys: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    /**
     * Self-signed: subject and issuer are the same name, the certificate is signed by its own
     * private key, and it has serial 1 and a validity window opening at the epoch.
     */
    val certificate: X509Certificate = JcaX509CertificateConverter().getCertificate(
        JcaX509v3CertificateBuilder(
            X500Name("CN=$name"), BigInteger.ONE, Date(0), Date(4_000_000_000_000L), X500Name("CN=$name"), keys.public,
        ).build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private)),
    )
}

/**
 * Builds installable APKs: a binary manifest packed by aapt (the build's own tool), signed with APK Signature Scheme v2,
 * which is what the platform's parser requires for a target SDK of 30 or more.
 */
object TestApks {
    private const val FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

    fun build(signer: ApkSigner, versionCode: Long, packageName: String = "free.vpn.premium"): ByteArray {
        val dir = Files.createTempDirectory("apk").toFile()
        try {
            val manifest = File(dir, "AndroidManifest.xml")
            manifest.writeText(
                """<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$packageName"
                     android:versionCode="$versionCode" android:versionName="v$versionCode">
                     <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34" />
                     <application android:label="VPN.free Premium" />
                   </manifest>""",
            )
            val apk = File(dir, "app.apk")
            val aapt = ProcessBuilder("aapt", "package", "-f", "-M", manifest.path, "-I", FRAMEWORK, "-F", apk.path)
                .redirectErrorStream(true).start()
            // The merged output is read to its end before waiting, so aapt cannot stall on a full
            // pipe, and that output goes into the failure message.
            val output = aapt.inputStream.readBytes().decodeToString()
            // waitFor returns false after 60 seconds, and the && then skips exitValue, which would
            // throw for a process still running.
            check(aapt.waitFor(60, TimeUnit.SECONDS) && aapt.exitValue() == 0) { "aapt failed: $output" }
            return signV2(apk.readBytes(), signer)
        } finally {
            dir.deleteRecursively()
        }
    }

    /** Inserts an APK Signing Block with one v2 signer (ECDSA with SHA-256) before the ZIP central directory. */
    fun signV2(zip: ByteArray, signer: ApkSigner): ByteArray {
        // Searches backward for the last end-record signature; starting 22 bytes before the end
        // keeps the read at offset 16 inside the array, and first throws if nothing matches.
        val eocd = (zip.size - 22 downTo 0).first { le32At(zip, it) == 0x06054b50 }
        val cdOffset = le32At(zip, eocd + 16)
        // The three parts are the entries, the central directory and the end record; the digest
        // uses the end record as read, whose offset already equals where the block will begin.
        val sections = listOf(zip.copyOfRange(0, cdOffset), zip.copyOfRange(cdOffset, eocd), zip.copyOfRange(eocd, zip.size))
        val digest = le32(ALGORITHM) + prefixed(contentDigest(sections))
        // Signed data is the digests sequence, the certificates sequence and an empty attributes
        // field that holds only a zero length.
        val signedData = sequence(listOf(digest)) + sequence(listOf(signer.certificate.encoded)) + prefixed(ByteArray(0))
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(signer.keys.private)
            update(signedData)
            sign()
        }
        val signerBlock = prefixed(signedData) + sequence(listOf(le32(ALGORITHM) + prefixed(signature))) +
            prefixed(signer.certificate.publicKey.encoded)
        val value = sequence(listOf(signerBlock))
        val pair = le64(4L + value.size) + le32(V2_BLOCK_ID) + value
        // The stored size counts the pair, the trailing size field and the 16-byte magic, but not
        // the leading size field; with a 300-byte value the pair is 312 bytes, blockSize is 336
        // and the whole block is 344.
        val blockSize = pair.size + 8L + 16L
        val block = le64(blockSize) + pair + le64(blockSize) + "APK Sig Block 42".toByteArray()
        val eocdOut = sections[2].copyOf()
        // Only the copy is changed: the central directory now starts block.size bytes later.
        ByteBuffer.wrap(eocdOut).order(ByteOrder.LITTLE_ENDIAN).putInt(16, cdOffset + block.size)
        return ByteArrayOutputStream().apply {
            write(sections[0])
            write(block)
            write(sections[1])
            write(eocdOut)
        }.toByteArray()
    }

    private const val ALGORITHM = 0x0201 // ECDSA with SHA2-256
    private const val V2_BLOCK_ID = 0x7109871a

    /** SHA-256 over 1 MiB chunks of each section, then over the chunks' digests. */
    private fun contentDigest(sections: List<ByteArray>): ByteArray {
        val sha = MessageDigest.getInstance("SHA-256")
        val chunks = ArrayList<ByteArray>()
        for (section in sections) {
            var offset = 0
            while (offset < section.size) {
                // Sections are cut into chunks of at most 1 MiB, so a 2.5 MiB section yields
                // chunks of 1, 1 and 0.5 MiB, and an empty section adds none.
                val length = minOf(1 shl 20, section.size - offset)
                sha.update(0xa5.toByte())
                sha.update(le32(length))
                sha.update(section, offset, length)
                // digest() also resets sha, so each chunk and the final digest start from a clean
                // state.
                chunks += sha.digest()
                offset += length
            }
        }
        sha.update(0x5a.toByte())
        sha.update(le32(chunks.size))
        chunks.forEach(sha::update)
        return sha.digest()
    }

    private fun le32At(bytes: ByteArray, at: Int) = ByteBuffer.wrap(bytes, at, 4).order(ByteOrder.LITTLE_ENDIAN).int
    private fun le32(n: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array()
    private fun le64(n: Long) = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array()
    private fun prefixed(bytes: ByteArray) = le32(bytes.size) + bytes
    /**
     * Each item gets its own length prefix and the joined items get an outer one; for one 3-byte
     * item that is 4 + 4 + 3 = 11 bytes.
     */
    private fun sequence(items: List<ByteArray>) = prefixed(items.fold(ByteArray(0)) { all, item -> all + prefixed(item) })
}
