package unnamed;

import kotlin.ResultKt;

public final class FloatEmitterLambda extends SuspendLambdaBase implements ComposeLambda {
   public float value;
   public final ValueSink emitter;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      float value = this.value;
      Float boxed = new Float(value);
      this.emitter.accept(boxed);
      return UnitValue.INSTANCE;
   }

   @Override
   public final Object invoke(Object receiver, Object argument, Object continuation) {
      // argument must be a Number. Its float goes on a new lambda, so this instance's value stays
      // unchanged.
      float floatValue = ((Number)argument).floatValue();
      FloatEmitterLambda lambda = new FloatEmitterLambda(this.emitter, (CompletionContinuation)continuation);
      lambda.value = floatValue;
      UnitValue unit = UnitValue.INSTANCE;
      // Runs the body at once with Unit as the result, so throwOnFailure never throws here.
      lambda.invokeSuspend(unit);
      return unit;
   }

   public FloatEmitterLambda(ValueSink emitter, CompletionContinuation completion) {
      super(3, completion);
      this.emitter = emitter;
   }
}
