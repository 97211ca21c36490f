// Stands for okio.Source: least declaration for the library fragments.
package unnamed;

public interface z extends okio.Source {
}
