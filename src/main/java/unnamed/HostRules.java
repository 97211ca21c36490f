package unnamed;

import java.util.Collections;
import java.util.Set;

/** Hosts the in-app browser treats specially, beside the app site's own (see VpnWebViewClient). */
public final class HostRules {
    public static final String tag = "CertWebView";
    /** Handed to the system browser. */
    public static final Set<String> externalHosts = Collections.emptySet();
    /** Loaded in place. */
    public static final Set<String> internalHosts = Collections.emptySet();

    private HostRules() {
    }
}
