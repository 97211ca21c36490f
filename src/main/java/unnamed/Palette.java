/*
 * Holds two shared Color constants, GREEN and DARK_RED, each built once in the static initializer
 * from four float components.
 */
package unnamed;

public abstract class Palette {

    public static final Color GREEN;
    public static final Color DARK_RED;

    static {
        new Color(0.2f, 0.0f, 0.0f, 1.0f);
        new Color(0.3f, 0.0f, 0.8f, 0.15f);
        GREEN = new Color(0.05f, 0.7f, 0.1f, 1.0f);
        new Color(0.4f, 0.0f, 0.2f, 1.0f);
        new Color(0.4f, 0.0f, 1.0f, 1.0f);
        new Color(0.0f, 0.0f, 0.2f, 1.0f);
        new Color(0.0f, 0.0f, 1.0f, 1.0f);
        DARK_RED = new Color(0.2f, 0.0f, 0.0f, 1.0f);
        new Color(0.3f, 0.0f, 1.0f, 1.0f);
        new Color(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
