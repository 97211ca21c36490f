/*
 * A no-argument action whose kind selects one of two jobs on its OwnerHost; it returns Unit in
 * every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchAction extends Lambda implements Function0 {
   public final OwnerHost owner;
   public final int kind;

   public SwitchAction(OwnerHost owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      switch(this.kind) {
         // Kind 0 drains from the head segment to the tail segment; head must be non-null, since
         // getClass throws otherwise.
         case 0:
            SegmentNode head = this.owner.headSegment;
            head.getClass();
            this.owner.drainTo(head, this.owner.tailSegment);
            return Unit.INSTANCE;
         // Any other kind closes nextOwner when there is one, and otherwise does nothing.
         default:
            OwnerHost next = this.owner.nextOwner;
            if (next != null) {
               next.close();
               return Unit.INSTANCE;
            } else {
               return Unit.INSTANCE;
            }
      }
   }
}
