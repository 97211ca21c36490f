// Stands for an unidentified library handler type: least declaration for the library fragments.
package unnamed;

public abstract class RequestHandler {
}
