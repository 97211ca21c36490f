// Stands for the cursor's drawWithContent lambda (TextFieldCursor): least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.ui.text.input.OffsetMapping;

public final class CursorDraw implements ValueSink {
    public CursorDraw(CursorAnimationState blink, OffsetMapping mapper, TextValue value, FieldState state, SolidBrush brush) {
    }

    @Override
    public Object accept(Object drawScope) {
        throw new UnsupportedOperationException();
    }
}
