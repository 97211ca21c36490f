/*
 * Encodes six fields as one BER SEQUENCE in a fixed order: version, digestAlgorithms, contentInfo,
 * the optional certificates and crls sets, then signerInfos.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class CertificateSequence extends ASN1Object implements PKCSObjectIdentifiers {
   public ASN1Integer version;
   public ASN1Set digestAlgorithms;
   public Asn1OptionalSequence contentInfo;
   public ASN1Set certificates;
   public ASN1Set crls;
   public ASN1Set signerInfos;

   @Override
   public ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector vector = new ASN1EncodableVector(6);
      vector.add(this.version);
      vector.add(this.digestAlgorithms);
      vector.add(this.contentInfo);
      // The two optional sets are added only when non-null and are implicitly tagged with numbers
      // 0 and 1, so a decoder can tell which one is present; if both are omitted the sequence has
      // four elements.
      ASN1Set optional = this.certificates;
      if (optional != null) {
         vector.add(new DERTaggedObject(false, 128, 0, optional));
      }

      optional = this.crls;
      if (optional != null) {
         vector.add(new DERTaggedObject(false, 128, 1, optional));
      }

      vector.add(this.signerInfos);
      return new BERSequence(vector);
   }
}
