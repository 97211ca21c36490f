// Stands for org.bouncycastle.crypto.CryptoServicesConstraints: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CryptoServicesConstraints;

public interface ServiceState extends CryptoServicesConstraints {
}
