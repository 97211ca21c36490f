// Stands for org.bouncycastle.jcajce.util.JcaJceHelper: least declaration for the library fragments.
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Unlike the library's helper, whose createSecureRandom takes an algorithm name, this interface's
 * createSecureRandom takes none.
 */
public interface JcaProvider {
    Mac createMac(String algorithm) throws NoSuchAlgorithmException;

    MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException;

    Signature createSignature(String algorithm) throws NoSuchAlgorithmException;

    SecureRandom createSecureRandom() throws NoSuchAlgorithmException;

    CertificateFactory createCertificateFactory(String type) throws CertificateException;

    Cipher createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;

    AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException;

    SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException;

    KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException;
}
