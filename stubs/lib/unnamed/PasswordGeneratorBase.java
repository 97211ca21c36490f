// Stands for org.bouncycastle.crypto.PBEParametersGenerator: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.PBEParametersGenerator;

/**
 * password, salt and iterationCount come from the real class; subclasses return this package's
 * CipherParameters, which extends the real one.
 */
public abstract class PasswordGeneratorBase extends PBEParametersGenerator {
}
