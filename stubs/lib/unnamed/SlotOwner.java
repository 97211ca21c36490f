// Stands for androidx.compose.runtime.RecomposeScopeImpl: least declaration for the library fragments.
package unnamed;

public interface SlotOwner {
}
