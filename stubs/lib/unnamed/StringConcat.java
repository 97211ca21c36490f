// Stands for the Kotlin string template concatenation: least declaration for the library fragments.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
