// Stands for a two-callback Modifier.Node (e.g. androidx.compose.ui.input.key.KeyInputNode): least declaration for the library fragments.
package unnamed;

public class ValueNode extends ModifierNodeBase {
    public ValueSink a;
    public ValueSink b;
}
