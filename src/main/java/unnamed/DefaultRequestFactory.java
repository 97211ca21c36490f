/*
 * A stateless RequestFactory: all instances are equal and hash to 0, and each create call ignores
 * its context and returns a new RequestHandlerImpl(5).
 */
package unnamed;

public final class DefaultRequestFactory implements RequestFactory {
   public boolean equals(Object other) {
      return other instanceof DefaultRequestFactory;
   }

   public int hashCode() {
      return 0;
   }

   @Override
   public RequestHandler create(RequestContext context) {
      return new RequestHandlerImpl(5);
   }
}
