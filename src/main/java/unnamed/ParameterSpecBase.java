/*
 * Empty abstract base that subclasses extend to become AlgorithmParameterSpec types.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public abstract class ParameterSpecBase implements AlgorithmParameterSpec {
}
