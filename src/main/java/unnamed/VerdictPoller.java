package unnamed;

import android.webkit.WebView;

/** Reads the premium verdict the injected script leaves in window.<variable>, and reports it. */
public final class VerdictPoller implements Runnable {
    /** Attempts after the first, each with a fresh script, while the verdict stays pending or errs. */
    static final int MORE_ATTEMPTS = 3;

    public final int mode;
    public final int attempt;
    public final VpnWebViewClient client;
    public final WebView view;
    public final String variable;

    public VerdictPoller(int mode, int attempt, VpnWebViewClient client, WebView view, String variable) {
        this.mode = mode;
        this.attempt = attempt;
        this.client = client;
        this.view = view;
        this.variable = variable;
    }

    @Override
    public void run() {
        view.evaluateJavascript("window." + variable, value -> {
            // The result comes JSON-encoded, e.g. "\"premium\"".
            String verdict = value == null ? "" : value.replace("\"", "");
            if (verdict.equals("premium") || verdict.equals("free")) {
                client.pageWatcher.accept(Boolean.valueOf(verdict.equals("premium")));
            } else if (attempt < MORE_ATTEMPTS) {
                client.injectVerdictScript(view, attempt + 1);
            }
        });
    }
}
