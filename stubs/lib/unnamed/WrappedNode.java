// Stands for an unidentified node type: least declaration for the library fragments.
package unnamed;

public interface WrappedNode {
}
