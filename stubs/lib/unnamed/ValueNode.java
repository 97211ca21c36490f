// Stands for a two-callback Modifier.Node (e.g. androidx.compose.ui.input.key.KeyInputNode): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.Modifier;

public class ValueNode extends Modifier.Node {
    public ValueSink first;
    public ValueSink second;
}
