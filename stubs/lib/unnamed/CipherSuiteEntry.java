// Stands for okhttp3.CipherSuite: least declaration for the library fragments.
package unnamed;

import java.util.LinkedHashMap;

/**
 * CACHE holds every suite made so far, by Java name.
 */
public final class CipherSuiteEntry {
    public static final LinkedHashMap CACHE = new LinkedHashMap();

    public final String javaName;

    public CipherSuiteEntry(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
