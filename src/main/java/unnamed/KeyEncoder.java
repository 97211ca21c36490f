package unnamed;

/**
 * Turns an EncodableKey into its byte encoding.
 */
public interface KeyEncoder {

    byte[] getEncoded(EncodableKey key);
}
