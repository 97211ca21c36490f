// Stands for androidx.compose.runtime.StaticProvidableCompositionLocal: least declaration for the library fragments.
package unnamed;

public final class StaticLocal {
    public final int kind;
    public final z12 defaultFactory;

    public StaticLocal(int kind, z12 defaultFactory) {
        this.kind = kind;
        this.defaultFactory = defaultFactory;
    }
}
