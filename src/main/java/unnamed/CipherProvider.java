package unnamed;

public interface CipherProvider extends CipherSource {
   /**
    * Returns the BlockCipher this provider is built on.
    */
   BlockCipher getUnderlyingCipher();
}
