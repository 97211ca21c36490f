// Stands for org.bouncycastle.jce.interfaces.ECKey: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.jce.interfaces.ECKey;

public interface EcParameterized extends ECKey {
}
