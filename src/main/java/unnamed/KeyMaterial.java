package unnamed;

public final class KeyMaterial extends KeyHolder {
   public final byte[] firstKey;
   public final byte[] fourthKey;
   public final byte[] secondKey;
   public final byte[] thirdKey;

   /**
    * Holds four byte arrays for one key type, each passed through ByteArrays.copy.
    */
   public KeyMaterial(KeyType keyType, byte[] first, byte[] second, byte[] third, byte[] fourth) {
      super(keyType, true);
      this.firstKey = ByteArrays.copy(first);
      this.secondKey = ByteArrays.copy(second);
      this.thirdKey = ByteArrays.copy(third);
      this.fourthKey = ByteArrays.copy(fourth);
   }
}
