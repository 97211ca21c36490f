package unnamed;

public final class NetworkNotRoamingController extends ro {
    static {
        an1.i("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean a(cm3 workSpec) {
        // Only work specs whose network constraint is NOT_ROAMING are handled by this controller.
        return workSpec.j.a == ry1.NOT_ROAMING;
    }

    @Override
    public final int d() {
        return 7;
    }

    @Override
    public final boolean e(Object obj) {
        oy1 state = (oy1) obj;
        return !state.a || !state.d || state.e;
    }

    public NetworkNotRoamingController(y40 networkStateTracker) {
        super(networkStateTracker);
    }
}
