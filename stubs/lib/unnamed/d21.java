// Stands for an R8-renamed node type (unidentified): least declaration for the library fragments.
package unnamed;

public interface d21 {
}
