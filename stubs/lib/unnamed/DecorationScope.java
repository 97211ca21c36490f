// Stands for androidx.compose.foundation.contextmenu.ContextMenuColors: least declaration for the library fragments.
package unnamed;

public final class DecorationScope {
}
