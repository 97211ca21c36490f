// Stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver: least declaration for the library fragments.
package unnamed;

public interface ActionScope {
}
