// Stands for a Kotlin string template prefix + value + suffix: least declaration for the library fragments.
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder around(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
