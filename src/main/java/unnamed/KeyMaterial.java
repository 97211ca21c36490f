/*
 * Falcon key parameters flagged as private through the true passed to the superclass, carrying
 * four separate byte arrays.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.falcon.FalconKeyParameters;
import org.bouncycastle.pqc.crypto.falcon.FalconParameters;
import org.bouncycastle.util.Arrays;

public final class KeyMaterial extends FalconKeyParameters {
   public final byte[] firstKey;
   public final byte[] fourthKey;
   public final byte[] secondKey;
   public final byte[] thirdKey;

   /**
    * Holds four byte arrays for one key type, each passed through Arrays.clone.
    */
   public KeyMaterial(FalconParameters parameters, byte[] first, byte[] second, byte[] third, byte[] fourth) {
      super(true, parameters);
      // Each argument goes to the field with the matching ordinal, whatever the declaration order;
      // the clones keep later edits to the caller's arrays out.
      this.firstKey = Arrays.clone(first);
      this.secondKey = Arrays.clone(second);
      this.thirdKey = Arrays.clone(third);
      this.fourthKey = Arrays.clone(fourth);
   }
}
