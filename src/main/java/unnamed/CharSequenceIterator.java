/*
 * Adapts a CharSequence to java.text.CharacterIterator over positions 0 to endIndex, with one
 * mutable cursor, index, shared by every navigation method. Positions run from 0 to endIndex
 * inclusive, and at endIndex current() gives CharacterIterator.DONE (65535).
 */
package unnamed;

import androidx.compose.ui.text.internal.InlineClassHelperKt;
import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
   public final CharSequence text;
   public final int endIndex;
   public int index;

   /**
    * Callers must keep endIndex within chars.length(), since charAt is called on every position
    * below it. The cursor starts at 0.
    */
   public CharSequenceIterator(CharSequence chars, int endIndex) {
      this.text = chars;
      this.endIndex = endIndex;
      this.index = 0;
   }

   /**
    * CharacterIterator extends Cloneable, so super.clone() makes a shallow copy: the clone shares
    * text but moves its own index.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new InternalError();
      }
   }

   public char current() {
      return this.index == this.endIndex ? 65535 : this.text.charAt(this.index);
   }

   public char first() {
      this.index = 0;
      return this.current();
   }

   public int getBeginIndex() {
      return 0;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   public int getIndex() {
      return this.index;
   }

   /**
    * An empty range parks the cursor at endIndex (0) and returns DONE. Otherwise the cursor sits
    * on the last char, so endIndex 5 gives index 4.
    */
   public char last() {
      if (this.endIndex == 0) {
         this.index = this.endIndex;
         return 65535;
      } else {
         this.index = this.endIndex - 1;
         return this.text.charAt(this.index);
      }
   }

   /**
    * The cursor is clamped at endIndex, so repeated next() calls at the end keep returning DONE
    * without moving further.
    */
   public char next() {
      ++this.index;
      if (this.index >= this.endIndex) {
         this.index = this.endIndex;
         return 65535;
      } else {
         return this.text.charAt(this.index);
      }
   }

   /**
    * At index 0 the cursor stays put and DONE is returned. From endIndex, the first call yields
    * the char at endIndex - 1.
    */
   public char previous() {
      if (this.index <= 0) {
         return 65535;
      } else {
         --this.index;
         return this.text.charAt(this.index);
      }
   }

   public char setIndex(int position) {
      // endIndex itself is a valid position and yields DONE. '\0' is reached only if InlineClassHelperKt.throwIllegalArgumentException returns.
      if (position <= this.endIndex && position >= 0) {
         this.index = position;
         return this.current();
      }
      InlineClassHelperKt.throwIllegalArgumentException("invalid position");
      return '\0';
   }
}
