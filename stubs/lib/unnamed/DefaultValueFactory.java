// Stands for the default-value lambda of a composition local ({ Shapes() }): least declaration for the library fragments.
package unnamed;

public final class DefaultValueFactory {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }
}
