// Stands for androidx.compose.runtime.internal.ComposableLambda: least declaration for the library fragments.
package unnamed;

public interface ComposableBlock {
}
