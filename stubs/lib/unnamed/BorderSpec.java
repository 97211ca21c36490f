// Stands for androidx.compose.foundation.BorderStroke: least declaration for the library fragments.
package unnamed;

public class BorderSpec {
}
