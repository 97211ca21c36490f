// Stands for androidx.compose.runtime.StaticProvidableCompositionLocal: least declaration for the library fragments.
package unnamed;

public final class StaticLocal {
    public final int kind;
    public final DefaultValueFactory defaultFactory;

    public StaticLocal(int kind, DefaultValueFactory defaultFactory) {
        this.kind = kind;
        this.defaultFactory = defaultFactory;
    }
}
