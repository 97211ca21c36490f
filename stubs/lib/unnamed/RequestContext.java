// Stands for an unidentified library context type: least declaration for the library fragments.
package unnamed;

public interface RequestContext {
}
