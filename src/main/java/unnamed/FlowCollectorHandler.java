package unnamed;

public final class FlowCollectorHandler implements SuspendFunction {
   public final Source source;
   public final Target target;
   public final boolean flag;
   public final Modifier modifier;
   public final ValueSink sink;

   public FlowCollectorHandler(Source source, Target target, boolean flag, Modifier modifier, ValueSink sink, int flags) {
      this.source = source;
      this.target = target;
      this.flag = flag;
      this.modifier = modifier;
      this.sink = sink;
   }

   @Override
   public Object invoke(Object frameArg, Object changedArg) {
      Frame frame = (Frame)frameArg;
      ((Integer)changedArg).getClass();
      int code = ResultUtils.resolveCode(24577);
      PoolManager.dispatch(this.source, this.target, this.flag, this.modifier, this.sink, frame, code);
      return Unit.INSTANCE;
   }
}
