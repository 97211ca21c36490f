// Stands for an unidentified library factory interface: least declaration for the library fragments.
package unnamed;

public interface RequestFactory {
    RequestHandler create(RequestContext context);
}
