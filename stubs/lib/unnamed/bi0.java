// Stands for androidx.compose.foundation.shape.CornerSize: least declaration for the library fragments.
package unnamed;

public interface bi0 {
}
