/*
 * A two-argument callback that redraws one survey question field: given a Composer, it passes the
 * captured question, answers, flag, modifier and sink to SurveyFields.questionField and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowCollectorHandler implements Function2 {
   public final SurveyQuestion source;
   public final FormAnswers target;
   public final boolean flag;
   public final Modifier modifier;
   public final ValueSink sink;

   public FlowCollectorHandler(SurveyQuestion source, FormAnswers target, boolean flag, Modifier modifier, ValueSink sink, int flags) {
      this.source = source;
      this.target = target;
      this.flag = flag;
      this.modifier = modifier;
      this.sink = sink;
   }

   @Override
   public Object invoke(Object frameArg, Object changedArg) {
      Composer frame = (Composer)frameArg;
      ((Integer)changedArg).getClass();
      // The change flags sent to questionField come from updateChangedFlags applied to a constant,
      // not from the Integer argument, which is only cast.
      int code = RecomposeScopeImplKt.updateChangedFlags(24577);
      SurveyFields.questionField(this.source, this.target, this.flag, this.modifier, this.sink, frame, code);
      return Unit.INSTANCE;
   }
}
