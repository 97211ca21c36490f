/*
 * A one-argument callback: accept takes a value and returns a result.
 */
package unnamed;

public interface ValueSink extends SinkBase {
    Object accept(Object value);
}
