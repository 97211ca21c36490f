// Stands for an unidentified library handler: least declaration for the library fragments.
package unnamed;

public final class RequestHandlerImpl extends RequestHandler {
    public final int mode;

    public RequestHandlerImpl(int mode) {
        this.mode = mode;
    }
}
