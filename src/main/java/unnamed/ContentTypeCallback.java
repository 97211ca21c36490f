package unnamed;

import android.webkit.ValueCallback;

/** Reports a finished page as failed (true) unless the document is HTML. */
public final class ContentTypeCallback implements ValueCallback<String> {
    public final int mode;
    public final VpnWebViewClient client;

    public ContentTypeCallback(int mode, VpnWebViewClient client) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public void onReceiveValue(String contentType) {
        client.finishedSink.accept(Boolean.valueOf(contentType == null || !contentType.contains("html")));
    }
}
