// Stands for androidx.compose.ui.text.input.OffsetMapping: least declaration for the library fragments.
package unnamed;

public interface OffsetMapper {
}
