// Stands for an unidentified lookup source: least declaration for the library fragments.
package unnamed;

public interface LookupSource {
}
