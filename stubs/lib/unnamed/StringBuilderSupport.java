// Stands for the tail of a Kotlin data class toString: least declaration for the library fragments.
package unnamed;

public final class StringBuilderSupport {
    private StringBuilderSupport() {
    }

    public static String finish(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }
}
