// Stands for androidx.compose.runtime.Composer (consume): least declaration for the library fragments.
package unnamed;

public abstract class LocalComposer {
    public abstract Object consume(StaticLocal key);
}
