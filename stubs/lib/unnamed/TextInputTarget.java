// Stands for the onAttach/onDetach side of androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode: least declaration for the library fragments.
package unnamed;

public interface TextInputTarget {
    void startInput();

    void stopInput();
}
