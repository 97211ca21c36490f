// Stands for the buttons lambda of androidx.compose.material3.AlertDialogImpl: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class DialogButtons {
    public final Function2 dismissButton;
    public final ComposableLambda confirmButton;
    public final int kind;

    public DialogButtons(Function2 dismissButton, ComposableLambda confirmButton, int kind) {
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
        this.kind = kind;
    }
}
