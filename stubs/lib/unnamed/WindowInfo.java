// Stands for androidx.compose.ui.platform.WindowInfo: least declaration for the library fragments.
package unnamed;

public interface WindowInfo extends androidx.compose.ui.platform.WindowInfo {
}
