/*
 * Drives one FlowViewModel from the activity lifecycle, and reaches it only through the lazy
 * holder built in the constructor. onCreate sets up Analytics once per process. On a fresh start
 * it logs an open event and a version bump, passes the launch intent through handleDeepLink, then
 * installs the Compose content. onNewIntent sends later links down the same path. onResume
 * re-checks updates, the stored certificate, checkout, account and free-tier state, and onStop
 * flushes Analytics.
 */
package free.vpn.premium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.security.KeyStore;
import java.util.UUID;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.Analytics;
import unnamed.Certificate;
import unnamed.CertificateStatus;
import unnamed.ContentLambda;
import unnamed.DiscordAccountViewModel;
import unnamed.FlowViewModel;
import unnamed.PermissionRequired;
import unnamed.Screen;
import unnamed.UpdateManager;

/** The Android shell around [FlowViewModel]: sets up edge-to-edge drawing and the
 *  Compose content, records app opens, and handles the app's deep links. */
public final class MainActivity extends ComponentActivity {

  public final ViewModelLazy<FlowViewModel> viewModelLazy;

  /**
   * The ViewModelLazy gets producers instead of values because the store, factory and extras are
   * not ready while the constructor runs. They are read on the first getViewModel call, and the
   * holder then keeps returning that one instance.
   */
  public MainActivity() {
    Function0<ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
    KClass<FlowViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(FlowViewModel.class);
    Function0<ViewModelStore> storeProducer = this::getViewModelStore;
    Function0<CreationExtras> extrasProducer = this::getDefaultViewModelCreationExtras;
    ViewModelLazy<FlowViewModel> lazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    viewModelLazy = lazy;
  }

  public final FlowViewModel getViewModel() {
    return viewModelLazy.getValue();
  }

  /** Handles the auth, checkout and redeem deep links of the app's own scheme. */
  public final void handleDeepLink(Intent intent) {
    Uri uri;
    if (intent != null) {
      uri = intent.getData();
    }
    else {
      uri = null;
    }
    if (uri != null) {
      if (Objects.equals(uri.getScheme(), "vpnfree-premium") && Objects.equals(uri.getHost(), "auth")) {
        DiscordAccountViewModel account = this.getViewModel().enrollmentModel;
        String pending = (String) account.codeVerifier;
        String code = uri.getQueryParameter("code");
        // The verifier is cleared before completeSignIn, so the same link opened a second time
        // finds it null and falls to the error branch instead of signing in twice.
        if (pending != null && code != null && code.length() != 0) {
          account.codeVerifier = null;
          account.completeSignIn(code, pending);
          return;
        }
        // Reached when no verifier is pending, or when the code parameter is missing or empty.
        account.setLoading(false);
        account.setErrorMessage("That sign-in could not be completed. Start it again.");
      }
      else {
        if (Objects.equals(uri.getScheme(), "vpnfree-premium") && Objects.equals(uri.getHost(), "checkout")) {
          // Nothing from the checkout link itself is read; it only triggers a status refresh.
          this.getViewModel().checkoutModel.refreshStatus();
        }
        else {
          if (Objects.equals(uri.getScheme(), "vpnfree-premium") && Objects.equals(uri.getHost(), "redeem")) {
            String tokenParameter = uri.getQueryParameter("token");
            String token = (tokenParameter != null) ? tokenParameter.trim() : null;
            // A missing token becomes empty, which fails the length check, so such a link is
            // dropped without any message.
            if (token == null) {
              token = "";
            }
            // After trimming, the token must be 16 to 128 characters, each a letter, a digit, '-'
            // or '_'. Unicode letters and digits pass too. For example, a 20-character token
            // containing one '.' sets valid to false, and the link is ignored silently.
            if (16 <= token.length() && token.length() < 129) {
              boolean valid = true;
              int index = 0;
              int length = token.length();
              while (index < length) {
                char c = token.charAt(index);

                if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
                  ++index;
                }
                else {
                  valid = false;
                  break;
                }
              }
              if (valid) {
                FlowViewModel viewModel = this.getViewModel();
                // A redeem link does nothing while hasInstalledCertificate is true.
                if (viewModel.hasInstalledCertificate())
                  return;
                // The token goes into accessCode first because submitAccessCode is called with no
                // argument.
                viewModel.accessCode.setValue(token);
                viewModel.submitAccessCode();
              }
            }
          }
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    EdgeToEdge.enable(this);

    boolean firstRun;
    // The static Analytics.context doubles as the once-per-process flag. A recreated activity
    // skips this block and reports firstRun as false.
    if (Analytics.context == null) {
      Analytics.context = getApplicationContext();
      SharedPreferences preferences = getSharedPreferences("analytics", Context.MODE_PRIVATE);
      String stored = preferences.getString("install", null);
      String installId;
      // No stored id means a first launch. A random UUID is saved with apply, which writes in the
      // background, and the UUID is used at once.
      if (stored == null) {
        installId = UUID.randomUUID().toString();
        preferences.edit().putString("install", installId).apply();
      }
      else {
        installId = stored;
      }
      Analytics.installId = installId;
      firstRun = stored == null;
    }
    else {
      firstRun = false;
    }
    // A non-null bundle means the activity is being recreated. That case logs no open event and
    // does not handle the launch intent a second time.
    if (bundle == null) {
      String openResult = firstRun ? "first" : "again";
      Analytics.event("open", new Pair<>("result", openResult));
      SharedPreferences storage = this.getSharedPreferences("analytics", Context.MODE_PRIVATE);
      long installedCode = storage.getLong("version_code", 0L);
      // 0 means no code stored yet. The compare below uses the value read before the overwrite. A
      // stored 5 gives upgraded true. A stored 0 or 9 gives false. A stored 12 is lowered to 9,
      // also with false.
      if (installedCode != 9L) {
        storage.edit().putLong("version_code", 9L).apply();
      }
      boolean upgraded = (1L <= installedCode) && (9L > installedCode);

      if (upgraded) {
        Analytics.track("installed");
      }
      this.handleDeepLink(this.getIntent());
    }

    @SuppressWarnings("unchecked")
    Function2<Composer, Integer, Unit> content =
        (Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(1128257255, true, new ContentLambda(this, 0));
    View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView composeView;
    // If the content view already holds a ComposeView, its content is replaced in place instead of
    // adding a second view.
    if (existing instanceof ComposeView) {
      composeView = (ComposeView) existing;
    }
    else {
      composeView = null;
    }
    if (composeView != null) {
      composeView.setParentCompositionContext(null);
      composeView.setContent(content);
      return;
    }
    ComposeView created = new ComposeView(this);
    created.setParentCompositionContext(null);
    created.setContent(content);
    View rootView = getWindow().getDecorView();
    // The decor view gets this activity as its lifecycle, ViewModel-store and saved-state owner
    // where none is set. The ComposeView looks these owners up through the view tree when it
    // attaches.
    if (ViewTreeLifecycleOwner.get(rootView) == null) {
      rootView.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
      rootView.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
      rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    setContentView(created, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.handleDeepLink(intent);
  }

  @Override
  public final void onResume() {
    super.onResume();
    FlowViewModel model = this.getViewModel();
    UpdateManager sessionManager = model.sessionManager;
    // An install left in PermissionRequired restarts here once canInstallPackages returns true.
    // onResume runs again when the user comes back to the app. In every other state,
    // checkForUpdates(false) runs.
    if (sessionManager.getState() instanceof PermissionRequired && sessionManager.canInstallPackages()) {
      sessionManager.startInstall();
    }
    else {
      sessionManager.checkForUpdates(false);
    }
    // The stored certificate is dropped when its key is gone from the Android keystore.
    Object result;
    String alias;
    Certificate certificate = model.licenseStore.getCredential();
    if (certificate != null) {
      alias = certificate.keyAlias;

      try {
        // The AndroidKeyStore has to be loaded with null before containsAlias can be asked.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        result = keyStore.containsAlias(alias);
      }
      catch (Throwable throwable) {
        result = new Failure(throwable);
      }
      // A Failure counts as false, so any keystore error drops the certificate, just as a missing
      // alias does.
      if (!(Boolean) (result instanceof Failure ? Boolean.FALSE : result)) {
        certificate = null;
      }
    }
    // setDevice also runs with null, which clears the model's device once its key is gone.
    model.setDevice(certificate);
    Certificate cert = model.getDevice();
    // True only when a certificate remains and statusOf gives INSTALLED; a null certificate yields
    // null, which never matches.
    Analytics.installed = (cert != null ? Certificate.statusOf(cert) : null) == CertificateStatus.INSTALLED;
    model.renewSilently();
    if (model.getScreen() == Screen.CHECKOUT) {
      model.checkoutModel.refreshStatus();
    }
    if (model.enrollmentModel.isSignedIn()) {
      DiscordAccountViewModel discordAccountViewModel = model.enrollmentModel;
      discordAccountViewModel.refreshAccount();
    }
    if (model.getScreen() == Screen.FREE || model.getFreeVisible()) {
      model.loadFree();
    }
    // A sign-in still pending when the activity resumes counts as abandoned.
    DiscordAccountViewModel enrollment = this.getViewModel().enrollmentModel;
    // Only a sign-in still loading with a verifier counts. The verifier is kept, so a later auth
    // link can still complete it.
    if (enrollment.isAccountLoading() && enrollment.codeVerifier != null) {
      enrollment.setLoading(false);
      Analytics.trackLogin((String) enrollment.providerOrPollJob, "abandoned");
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    // flush is called at every stop, not only when the app exits.
    Analytics.flush();
  }
}
