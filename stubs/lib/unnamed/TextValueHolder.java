// Stands for androidx.compose.foundation.text.LegacyTextFieldState: least declaration for the library fragments.
package unnamed;

public interface TextValueHolder {
}
