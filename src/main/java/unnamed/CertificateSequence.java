package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class CertificateSequence extends Asn1Base implements PKCSObjectIdentifiers {
   public ASN1Integer version;
   public AlgorithmIdentifier serialNumber;
   public Asn1OptionalSequence signature;
   public AlgorithmIdentifier issuer;
   public AlgorithmIdentifier validity;
   public AlgorithmIdentifier extensions;

   @Override
   public Asn1Object toAsn1Object() {
      // Elements are encoded in add order. The two optional fields get context tags 0 and 1 and
      // are omitted entirely when null.
      ASN1EncodableVector vector = new ASN1EncodableVector(6);
      vector.add(this.version);
      vector.add(this.serialNumber);
      vector.add(this.signature);
      AlgorithmIdentifier optional = this.issuer;
      if (optional != null) {
         vector.add(new TaggedField(2, 128, 0, optional));
      }

      optional = this.validity;
      if (optional != null) {
         vector.add(new TaggedField(2, 128, 1, optional));
      }

      vector.add(this.extensions);
      return new SequenceBuilder(vector);
   }
}
