// Stands for androidx.compose.ui.unit.LayoutDirection: least declaration for the library fragments.
package unnamed;

public enum LayoutDir {
    Ltr,
    Rtl
}
