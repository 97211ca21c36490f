package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

/**
 * Reports loading state, host and history to the given sinks. Keeps navigation to app hosts,
 * presents the client certificate when a key is found, and cancels every SSL error.
 */
public final class VpnWebViewClient extends WebViewClient {
   public final List certificateList;
   public final int tabBarHeight;
   public final Function2 historyState;
   public final ValueSink hostSink;
   public final ValueSink gestureUrlSink;
   public final Handler handler;
   public final String userCertAlias;
   public final ValueSink pageWatcher;
   public final ValueSink urlSink;
   public final ValueSink finishedSink;
   public final ValueSink loadingState;
   /**
    * Set only by main-frame failures, meaning network errors or HTTP 5xx. Reset on each page
    * start, it decides whether onPageFinished reports failure or runs its scripts.
    */
   public boolean hadError;

   public VpnWebViewClient(int tabBarHeight, String userCertAlias, List certificateList, ValueSink hostSink, ValueSink loadingState, Function2 historyState, ValueSink urlSink, ValueSink finishedSink, ValueSink pageWatcher, ValueSink gestureUrlSink) {
      this.tabBarHeight = tabBarHeight;
      this.userCertAlias = userCertAlias;
      this.certificateList = certificateList;
      this.hostSink = hostSink;
      this.loadingState = loadingState;
      this.historyState = historyState;
      this.urlSink = urlSink;
      this.finishedSink = finishedSink;
      this.pageWatcher = pageWatcher;
      this.gestureUrlSink = gestureUrlSink;
      // Bound to the main looper so the delayed verdict poll runs on the UI thread, where WebView
      // calls are made.
      this.handler = new Handler(Looper.getMainLooper());
   }

   // Stores the premium verdict from the site config in a randomly named window variable,
   // which is checked again after 250 ms.
   public final void injectVerdictScript(WebView view, int attempt) {
      // A fresh random suffix per attempt means a late result from an earlier attempt is never
      // read as the current one. Hyphens are stripped to keep a valid identifier, e.g.
      // "__vfVerdict_" plus 32 hex digits.
      UUID uuid = UUID.randomUUID();
      String suffix = uuid.toString();
      suffix.getClass();
      suffix = suffix.replace("-", "");
      String verdictVariable = "__vfVerdict_".concat(suffix);
      StringBuilder script = new StringBuilder();
      script.append("\n            (function(){\n              window.");
      script.append(verdictVariable);
      // An explicit boolean features.premium wins. Without it, premium needs enableAds === false
      // and a no-store cache-control header. The variable moves from 'pending' to 'premium',
      // 'free' or 'error'.
      script.append(" = 'pending';\n              fetch('/app-config.json', {cache: 'no-store'})\n                .then(function(r){\n                  var privateCopy = /no-store/.test(r.headers.get('cache-control') || '');\n                  return r.json().then(function(c){ return [c, privateCopy]; });\n                })\n                .then(function(x){\n                  var f = x[0].features || {};\n                  var premium = (typeof f.premium === 'boolean') ? f.premium : (f.enableAds === false && x[1]);\n                  window.");
      script.append(verdictVariable);
      script.append(" = premium ? 'premium' : 'free';\n                })\n                .catch(function(){ window.");
      script.append(verdictVariable);
      script.append(" = 'error'; });\n            })();\n            ");
      view.evaluateJavascript(StringsKt.trimIndent(script.toString()), null);
      VerdictPoller poller = new VerdictPoller(0, attempt, this, view, verdictVariable);
      this.handler.postDelayed(poller, 250L);
   }

   public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
      view.getClass();
      Boolean canGoBack = view.canGoBack();
      Boolean canGoForward = view.canGoForward();
      Function2 history = this.historyState;
      history.invoke(canGoBack, canGoForward);
   }

   public void onPageFinished(WebView view, String url) {
      view.getClass();
      // Cleared before the branch so loading also ends for failed pages.
      this.loadingState.accept(Boolean.valueOf(false));
      if (this.hadError) {
         this.finishedSink.accept(Boolean.valueOf(true));
      } else {
         view.evaluateJavascript("document.contentType", new ContentTypeCallback(1, this));
         // Keeps page content clear of the app's tab bar.
         StringBuilder style = new StringBuilder();
         // Reusing the element with the fixed id means repeated page-finished calls replace the
         // rule instead of stacking it. A height of 56 gives padding-bottom:56px.
         style.append("\n            (function(){\n              var s = document.getElementById('vf-app-tabbar') || document.createElement('style');\n              s.id = 'vf-app-tabbar';\n              s.textContent = 'body{padding-bottom:");
         style.append(this.tabBarHeight);
         style.append("px !important}';\n              (document.head || document.documentElement).appendChild(s);\n            })();\n            ");
         view.evaluateJavascript(StringsKt.trimIndent(style.toString()), null);
         Boolean canGoBack = view.canGoBack();
         Boolean canGoForward = view.canGoForward();
         Function2 history = this.historyState;
         history.invoke(canGoBack, canGoForward);
         this.injectVerdictScript(view, 0);
      }
   }

   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      view.getClass();
      // Reset before the new load so an error from the previous page cannot mark this one as
      // failed.
      this.hadError = false;
      this.loadingState.accept(Boolean.valueOf(true));
      if (url != null) {
         String host = Uri.parse(url).getHost();
         if (host != null) {
            this.hostSink.accept(host);
         }

      }
   }

   public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
      view.getClass();
      request.getClass();
      List certificates = this.certificateList;
      PrivateKey privateKey = null;
      // With no certificates the key store is never opened and the request is ignored.
      if (!certificates.isEmpty()) {
         String alias = this.userCertAlias;
         // Throws if the alias is null while certificates exist; this happens outside the try.
         alias.getClass();
         Object keyResult;
         try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load((KeyStore.LoadStoreParameter)null);
            Key key = keyStore.getKey(alias, (char[])null);
            if (key instanceof PrivateKey) {
               keyResult = (PrivateKey)key;
            } else {
               keyResult = null;
            }
         } catch (Throwable e) {
            // Any key store failure is handled like a missing key, and the request is ignored.
            keyResult = new Failure(e);
         }

         if (!(keyResult instanceof Failure)) {
            privateKey = (PrivateKey)keyResult;
         }
      }

      if (privateKey == null) {
         request.ignore();
      } else {
         StringBuilder message = new StringBuilder();
         message.append("presenting the client certificate to ");
         message.append(request.getHost());
         Log.i("CertWebView", message.toString());
         // The certificate chain is sent in list order.
         request.proceed(privateKey, (X509Certificate[])certificates.toArray(new X509Certificate[0]));
      }
   }

   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      view.getClass();
      request.getClass();
      error.getClass();
      if (request.isForMainFrame()) {
         this.hadError = true;
      }

   }

   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      view.getClass();
      request.getClass();
      response.getClass();
      // Only 5xx responses count, so 4xx pages still get the padding and verdict scripts.
      if (request.isForMainFrame() && response.getStatusCode() >= 500) {
         this.hadError = true;
      }

   }

   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      view.getClass();
      handler.getClass();
      error.getClass();
      Object hostResult;
      try {
         hostResult = Uri.parse(error.getUrl()).getHost();
      } catch (Throwable e) {
         hostResult = new Failure(e);
      }

      String host = (String)(hostResult instanceof Failure ? null : hostResult);
      String tag = HostRules.tag;
      // SSL errors are never bypassed.
      handler.cancel();
   }

   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      view.getClass();
      request.getClass();
      // Subresources and subframes always load.
      if (!request.isForMainFrame()) {
         return false;
      } else {
         Uri url = request.getUrl();
         String host = url.getHost();
         if (host == null) {
            return false;
         } else {
            // Locale.ROOT keeps host matching independent of the device language, such as Turkish
            // dotless i.
            String lowerHost = host.toLowerCase(Locale.ROOT);
            lowerHost.getClass();
            host = StringsKt.trimEnd(lowerHost, '.');
            if (host == null) {
               return false;
            } else {
               boolean notWebScheme;
               // Non-web schemes are blocked without being reported.
               if (!StringsKt.equals(url.getScheme(), "https", true) && !StringsKt.equals(url.getScheme(), "http", true)) {
                  notWebScheme = true;
               } else {
                  notWebScheme = false;
               }

               if (notWebScheme) {
                  return true;
               } else if (!HostRules.externalHosts.contains(host) && !host.endsWith("partner.example")) {
                  // The forum host is excluded even though it matches the suffix. App hosts load
                  // in place. Anything else is blocked, and it is reported only when the user
                  // tapped.
                  if (!host.equals("forum.appsite.example") && (host.equals("appsite.example") || host.endsWith(".appsite.example") || HostRules.internalHosts.contains(host))) {
                     return false;
                  } else {
                     if (request.hasGesture()) {
                        this.gestureUrlSink.accept(url);
                     }

                     return true;
                  }
               } else {
                  this.urlSink.accept(url);
                  return true;
               }
            }
         }
      }
   }
}
