package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class FloatEmitterLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public float value;
   public final ValueSink emitter;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      float value = this.value;
      Float boxed = new Float(value);
      this.emitter.accept(boxed);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object receiver, Object argument, Object continuation) {
      // argument must be a Number. Its float goes on a new lambda, so this instance's value stays
      // unchanged.
      float floatValue = ((Number)argument).floatValue();
      FloatEmitterLambda lambda = new FloatEmitterLambda(this.emitter, (Continuation)continuation);
      lambda.value = floatValue;
      Unit unit = Unit.INSTANCE;
      // Runs the body at once with Unit as the result, so throwOnFailure never throws here.
      lambda.invokeSuspend(unit);
      return unit;
   }

   public FloatEmitterLambda(ValueSink emitter, Continuation completion) {
      super(3, completion);
      this.emitter = emitter;
   }
}
