package unnamed;

import android.content.pm.PackageManager;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

/**
 * Every create method uses the JCA getInstance lookup over the installed providers.
 */
public class CryptoProvider implements JcaProvider, ScaleProvider, ProviderHooks {
    public final int mode;

    @Override
    public Mac createMac(String algorithm) throws NoSuchAlgorithmException {
        return Mac.getInstance(algorithm);
    }

    public CryptoProvider(ProviderConfig config) {
        // config is not read. This constructor always sets mode 8.
        this.mode = 8;
    }

    public CryptoProvider(int mode) {
        this.mode = mode;
    }

    public static Bytes fromHex(String hex) {
        // An odd-length string is rejected and gives null.
        if (hex.length() % 2 != 0) {
            LibraryChecks.reject("Unexpected hex string: ".concat(hex));
            return null;
        }
        int count = hex.length() / 2;
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            int high = HexChars.digit(hex.charAt(i * 2)) << 4;
            int low = HexChars.digit(hex.charAt((i * 2) + 1));
            // Two hex digits make one byte, high digit first. For example, "3F" gives 3*16 + 15 =
            // 63, and "FF" gives 255, which is stored as the byte -1.
            bytes[i] = (byte) (high + low);
        }
        return new Bytes(bytes);
    }

    public static Bytes fromString(String text) {
        Bytes bytes = new Bytes(text.getBytes(Charsets.UTF_8));
        // The original text is kept next to its encoded bytes.
        bytes.text = text;
        return bytes;
    }

    public long mixBits(long value0, long value1) {
        float value2 = PointTable.combine(value0, value1);
        int highBits = Float.floatToRawIntBits(value2);
        int lowBits = Float.floatToRawIntBits(value2);
        // Both halves come from the same float bits. For example, 1.0f (0x3F800000) gives
        // 0x3F8000003F800000.
        long result = (((long) highBits) << 32) | (((long) lowBits) & 0xFFFFFFFFL);
        return result;
    }

    @Override
    public MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    @Override
    public Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
        return Signature.getInstance(algorithm);
    }

    @Override
    public SecureRandom createSecureRandom() throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException if no provider offers an algorithm named "DEFAULT".
        return SecureRandom.getInstance("DEFAULT");
    }

    @Override
    public CertificateFactory createCertificateFactory(String type) {
        try {
            return CertificateFactory.getInstance(type);
        } catch (Throwable e) {
            // The original throwable comes through unwrapped, so callers see the
            // CertificateException itself.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Cipher createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(transformation);
    }

    public synchronized CipherSuiteEntry getCipherSuite(String name) {
        LinkedHashMap linkedHashMap = CipherSuiteEntry.CACHE;
        CipherSuiteEntry result = (CipherSuiteEntry) linkedHashMap.get(name);
        if (result == null) {
            // Look the suite up under its other protocol prefix as well.
            String alternateName;
            // TLS_ and SSL_ names share entries. On a miss, the name under the other prefix is
            // tried. The entry that is found is then cached under the requested name too.
            if (StringsKt.startsWith(name, "TLS_", false)) {
                alternateName = "SSL_".concat(name.substring(4));
            } else if (StringsKt.startsWith(name, "SSL_", false)) {
                alternateName = "TLS_".concat(name.substring(4));
            } else {
                alternateName = name;
            }

            result = (CipherSuiteEntry) linkedHashMap.get(alternateName);
            if (result == null) {
                // A new entry is made only when neither name is cached, and it is stored only
                // under the requested name.
                result = new CipherSuiteEntry(name);
            }

            linkedHashMap.put(name, result);
        }
        return result;
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm);
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(algorithm);
    }

    @Override
    public KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm);
    }

    public android.content.pm.Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public static CipherSuiteEntry registerCipherSuite(String name) {
        CipherSuiteEntry suite = new CipherSuiteEntry(name);
        // Replaces any entry already cached under this name in the shared CACHE.
        CipherSuiteEntry.CACHE.put(name, suite);
        return suite;
    }

    @Override
    public String toString() {
        // Modes 6 and 7 have fixed names. Any other mode falls back to Object's toString.
        switch (mode) {
            case 6:
                return "Empty";
            case 7:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    /**
     * Because of erasure the cast does nothing at run time, so any throwable is rethrown unchanged
     * without a throws clause. The return type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
