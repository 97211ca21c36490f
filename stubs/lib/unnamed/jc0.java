// Stands for R8-outlined string concatenation (kotlin/java StringBuilder): least declaration for the library fragments.
package unnamed;

public final class jc0 {

    private jc0() {
    }

    /**
     * prefix followed by value.
     */
    public static String j(int value, String prefix) {
        return prefix + value;
    }
}
