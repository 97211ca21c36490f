// Stands for org.bouncycastle.crypto.RawAgreement: least declaration for the library fragments.
package unnamed;

public interface SecretAgreement {

    void init(AgreementKey parameters);

    int getSecretSize();

    void calculateSecret(AgreementKey publicKey, byte[] buf, int off);
}
