package unnamed

/** Runs [delegate] through [flow]'s call wrapper and returns its result. */
internal suspend fun CallScope.runScopedCall(
    delegate: CallDelegate,
    flow: FlowSource,
    retry: Boolean,
    enabled: Boolean,
): Any? = flow.execute(retry) { delegate.call(flow, enabled, retry) }
