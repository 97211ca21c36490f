// Stands for androidx.compose.foundation.text.TextRangeLayoutModifier (parent data marker): least declaration for the library fragments.
package unnamed;

public interface OverlayMarker {
}
