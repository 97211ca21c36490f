// Stands for org.bouncycastle.util.Strings: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.util.Strings;

public final class TextCase {

    private TextCase() {
    }

    public static String toUpperCase(String string) {
        return Strings.toUpperCase(string);
    }
}
