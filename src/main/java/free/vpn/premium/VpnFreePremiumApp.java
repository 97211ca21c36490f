package free.vpn.premium;

import android.app.Application;

/**
 * Application subclass with no behaviour of its own.
 */
public final class VpnFreePremiumApp extends Application {
}
