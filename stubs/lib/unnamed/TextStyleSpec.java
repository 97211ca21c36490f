// Stands for androidx.compose.ui.text.TextStyle: least declaration for the library fragments.
package unnamed;

public class TextStyleSpec {
}
