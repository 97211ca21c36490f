/*
 * The app's Compose interface, with the theme, screen, tab and overlay state all read from one
 * FlowViewModel. AppRoot picks a full screen from model.screen and puts the update banner over it.
 * The main screen shows the Browse or Account tab above a bottom bar, unless the plans or free
 * overlay is open. Page gives each screen a scrolling column tagged "screen.<name>". Section runs
 * each card's body, a prebuilt content object, inside a card. The Browse tab's web view swaps in a
 * new client whenever the phone's key alias or certificate chain changes.
 */
package unnamed

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import free.vpn.premium.R
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** The app's site, shown in the Browse tab. */
const val SITE_URL = "https://appsite.example/"

/** The height of the tab bar that the Browse tab's pages keep clear of, in dp (CSS px). */
private const val TAB_BAR_HEIGHT = 80

/** The app: the screen [FlowViewModel.screen] names, in the chosen theme, under the update banner. */
@Composable
fun AppRoot(model: FlowViewModel) {
    AppTheme(model.theme) {
        Surface(Modifier.fillMaxSize()) {
            // Keeps the content clear of the system bars and display cutouts.
            Box(Modifier.fillMaxSize().safeDrawingPadding()) {
                // On these full screens, FREE and PLANS are overlays whose Close button and system
                // back both lead to WELCOME. SETUP and CHECKOUT are plain pages with no back
                // handler of their own.
                when (model.screen) {
                    Screen.WELCOME -> WelcomeScreen(model)
                    Screen.MAIN -> MainScreen(model)
                    Screen.FREE -> Overlay("free", { model.screen = Screen.WELCOME }) { FreeBody(model) }
                    Screen.PLANS -> Overlay("plans", { model.screen = Screen.WELCOME }) { PlansBody(model) }
                    Screen.SETUP -> Page("setup") { SetupBody(model) }
                    Screen.CHECKOUT -> Page("checkout") { CheckoutBody(model) }
                }
                // Drawn after the screen in the same Box, so the banner sits on top of it at the
                // top edge.
                UpdateBanner(model.sessionManager, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/** A scrolling page of cards. */
@Composable
private fun Page(tag: String, content: @Composable ColumnScope.() -> Unit) {
    // Page("setup") is tagged "screen.setup". The whole column scrolls, so cards taller than the
    // screen can still be reached.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("screen.$tag"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** One card of a page; [body] is a screen body drawn with the card's column as its receiver. */
@Composable
private fun Section(body: Any) {
    // The body is cast to a three-argument function and called with the card's column as receiver,
    // the current composer and 0. Anything else passed as body fails this cast at run time.
    Components.card {
        @Suppress("UNCHECKED_CAST")
        (body as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
    }
}

@Composable
private fun UpdateBanner(manager: UpdateManager, modifier: Modifier) {
    // The banner animates in whenever the manager's state is anything but Idle, and animates out
    // when it returns to Idle.
    val state = manager.getState()
    AnimatedVisibility(state !is Idle, modifier) {
        ScreenContentLambda(11, state, manager).invoke(this, currentComposer, 0)
    }
}

@Composable
private fun WelcomeScreen(model: FlowViewModel) {
    // Back from a refused code, the code step shows again with the code as it was typed.
    var enteringCode by remember { mutableStateOf(model.accessCode.value.isNotEmpty()) }
    Page("welcome") {
        Text("VPN.free Premium", style = MaterialTheme.typography.headlineSmall)
        Text("No ads and your choice of server, on this phone.", style = TextStyles.body)
        // The testTags give each button a fixed name that does not depend on its text.
        Buttons.primaryButton("Buy Premium", Modifier.testTag("welcome.buy"), onClick = model::onPlansClicked)
        Buttons.secondaryButton("Get Premium free", Modifier.testTag("welcome.free"), onClick = model::onFreeClicked)
        TextButton({ enteringCode = true }, Modifier.testTag("welcome.code")) { Text("I have a code") }
        TextButton(model::browseFree, Modifier.testTag("welcome.browse")) { Text("Continue without Premium") }
        // The code section appears below the buttons once enteringCode is set. Nothing on this
        // screen clears it again.
        if (enteringCode) AccessCodeBody(model)
    }
}

@Composable
private fun SetupBody(model: FlowViewModel) {
    // Bound to a local val so each branch can use the smart-cast subtype.
    when (val status = model.status) {
        is Status.Progress -> {
            Text("Setting up this phone", style = TextStyles.headline)
            Text(
                when (status.stage) {
                    EnrollStage.VERIFY -> "Checking the code…"
                    EnrollStage.CERTIFICATE -> "Making this phone's certificate…"
                    EnrollStage.READY -> "Premium is ready."
                },
                style = TextStyles.body,
            )
            // The bar's fraction is the stage's ordinal plus one, over three. Ordinal 0 fills a
            // third of the bar and ordinal 2 fills all of it.
            LinearProgressIndicator({ (status.stage.ordinal + 1) / 3f }, Modifier.fillMaxWidth())
        }
        is Status.Failed -> {
            Text("Setup did not finish", style = TextStyles.headline, color = MaterialTheme.colorScheme.error)
            Text(status.message, style = TextStyles.body)
            // Back to where the set-up started, where it can be tried again.
            Buttons.primaryButton("Back", Modifier.testTag("setup.back"), onClick = model::backFromSetup)
        }
        else -> {
            Text("Premium is set up on this phone", style = TextStyles.headline)
            // Continue goes straight to the main screen without calling any other model method.
            Buttons.primaryButton("Continue", Modifier.testTag("setup.done"), onClick = { model.screen = Screen.MAIN })
        }
    }
}

@Composable
private fun MainScreen(model: FlowViewModel) {
    Box(Modifier.fillMaxSize()) {
        // The bottom padding equals the tab bar's height, so content never sits under the
        // NavigationBar. The web client gets the same 80.
        Box(Modifier.fillMaxSize().padding(bottom = TAB_BAR_HEIGHT.dp)) {
            // Checked in order: when both overlay flags are set, the plans overlay is shown.
            // Either overlay hides the current tab's content.
            when {
                model.plansVisible -> Overlay("plans", { model.plansVisible = false }) { PlansBody(model) }
                model.freeVisible -> Overlay("free", { model.freeVisible = false }) { FreeBody(model) }
                model.tab == Tab.BROWSE -> BrowseTab(model)
                else -> Page("account") { AccountBody(model) }
            }
        }
        NavigationBar(Modifier.align(Alignment.BottomCenter)) {
            // Choosing either tab also clears both overlay flags, so the tab's own content becomes
            // visible.
            NavigationBarItem(
                model.tab == Tab.BROWSE, { model.tab = Tab.BROWSE; model.plansVisible = false; model.freeVisible = false },
                { Icon(painterResource(R.drawable.ic_arrow_up_right), null) }, Modifier.testTag("tab.browse"), label = { Text("Browse") },
            )
            NavigationBarItem(
                model.tab == Tab.ACCOUNT, { model.tab = Tab.ACCOUNT; model.plansVisible = false; model.freeVisible = false },
                { Icon(painterResource(R.drawable.ic_user_circle), null) }, Modifier.testTag("tab.account"), label = { Text("Account") },
            )
        }
    }
}

@Composable
private fun Overlay(tag: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // System back and the Close button call the same onClose.
    BackHandler(onBack = onClose)
    Page(tag) {
        // Tagged from the overlay's tag, for example "plans.close".
        TextButton(onClose, Modifier.testTag("$tag.close")) { Text("Close") }
        content()
    }
}

/** The app's site in a web view that presents this phone's certificate and reports whether the site sees Premium. */
@Composable
private fun BrowseTab(model: FlowViewModel) {
    val context = LocalContext.current
    val device = model.device
    // These states are written only by the web client's callbacks, and they drive the address
    // line, the progress bar and the error text below.
    var host by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(false) }
    var failed by remember { mutableStateOf(false) }
    var premium by remember { mutableStateOf<Boolean?>(null) }
    var canGoBack by remember { mutableStateOf(false) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    // The client presents the phone's current certificate (or none): a new one comes with each certificate.
    val client = remember(device?.keyAlias, device?.chainPem) {
        // Starting a page load resets premium to null, which clears the verdict until the site
        // reports again. Two of the callbacks open a URL outside the web view through openUrl.
        VpnWebViewClient(
            TAB_BAR_HEIGHT,
            device?.keyAlias,
            chainOf(device),
            ValueSink { host = it as String; null },
            ValueSink { loading = it as Boolean; if (loading) premium = null; null },
            { back, _ -> canGoBack = back as Boolean; null },
            ValueSink { openUrl(context, it.toString()) },
            ValueSink { failed = it as Boolean; null },
            ValueSink { premium = it as Boolean; null },
            ValueSink { openUrl(context, it.toString()) },
        )
    }
    // Back goes back a page while the web view can.
    BackHandler(canGoBack) { webView?.goBack() }
    Column(Modifier.fillMaxSize().testTag("screen.browse")) {
        val verdict = when (premium) {
            true -> "  ·  Premium"
            false -> "  ·  Free"
            null -> ""
        }
        Text(host + verdict, Modifier.padding(12.dp).testTag("browse.address"), style = TextStyles.label)
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (failed) Text("This page did not load.", Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
        // The factory runs only when the view is first created. That is the only place the site is
        // loaded and the only place webView is set for the back handler.
        AndroidView(
            factory = { viewContext ->
                WebView(viewContext).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = client
                    loadUrl(SITE_URL)
                    webView = this
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
            update = { view ->
                if (view.webViewClient !== client) {
                    view.webViewClient = client
                    // Forgets the certificate the web view presented before.
                    WebView.clearClientCertPreferences(null)
                }
            },
        )
    }
}

/** The certificates of [device]'s chain, leaf first; none without a certificate. */
fun chainOf(device: Certificate?): List<X509Certificate> =
    if (device == null) emptyList()
    else CertificateFactory.getInstance("X.509").generateCertificates(device.chainPem.byteInputStream()).map { it as X509Certificate }

/** The access-code step: the code field with Paste, then "Set up this phone". */
@Composable
private fun AccessCodeBody(model: FlowViewModel) {
    val context = LocalContext.current
    // The same submitted state goes to both sections, so the code field and the set-up step share
    // it.
    val submitted = remember { mutableStateOf<Any?>(false) }
    val code = model.accessCode.value
    Section(ComposableContent(context, code, model, submitted, 4))
    Section(PremiumFlowLambda(5, submitted, model, code, false))
}

@Composable
private fun PlansBody(model: FlowViewModel) {
    val checkout = model.checkoutModel
    // Keyed on the checkout model, so the load starts again only when that model changes or the
    // body re-enters composition.
    LaunchedEffect(checkout) { checkout.startLoadingAccount(false) }
    // Null while the plans are loading or after an error. Only a PlansLoaded state yields a list.
    val plans = (checkout.session.value as? PlansLoaded)?.plans
    Section(PremiumFlowLambda(6, checkout, plans, checkout.selectedPlan, false))
}

@Composable
private fun CheckoutBody(model: FlowViewModel) {
    val context = LocalContext.current
    val checkout = model.checkoutModel
    val order = checkout.currentRequest
    Section(PremiumFlowLambda(7, checkout, order, context, false))
    Section(ComposableContent(context, order, model, checkout, 5))
}

@Composable
private fun FreeBody(model: FlowViewModel) {
    val context = LocalContext.current
    val account = model.enrollmentModel
    // Kept across recompositions and handed to the free-Premium content, which reads and writes
    // them.
    val selection = remember { mutableStateOf<Any?>(null) }
    val alert = remember { mutableStateOf<Any?>(null) }
    // Runs whenever the free body enters composition, or when the model changes.
    LaunchedEffect(model) { model.loadFree() }
    Section(FreePremiumContent(account.community.value as? PremiumOnboarding, model, account, Navigator(context), selection, alert))
}

@Composable
private fun AccountBody(model: FlowViewModel) {
    val context = LocalContext.current
    val account = model.enrollmentModel
    val portalFailed = remember { mutableStateOf<Any?>(false) }
    // Takes the first entitled subscription in list order. This is not the longest-running one
    // that currentSubscription would pick.
    val subscription = account.accountStatus?.subscriptions?.firstOrNull { it.entitled }
    val device = model.device
    // The subscription card takes precedence over the device card. With neither present, no status
    // card is shown.
    when {
        subscription != null -> Section(ScreenContentLambda(2, subscription, model))
        device != null -> Section(ScreenContentLambda(3, device, model))
    }
    Section(PremiumFlowLambda(1, device, model, ValueSink { model.screen = Screen.WELCOME; null }, false))
    if (account.isSignedIn) {
        var linking by remember { mutableStateOf(false) }
        var deleting by remember { mutableStateOf(false) }
        Section(PremiumFlowLambda(account, Callback { linking = true }, model))
        if (linking) Components.card { AccountViews.linkPurchaseForm(account) { linking = false } }
        AccountMenu(onDelete = { deleting = true })
        if (deleting) {
            // Confirming closes the dialog and then runs deleteAccount as a coroutine in the
            // account model's scope, so the click does not wait for it. Cancelling only closes the
            // dialog.
            AppHelpers.confirmDialog(
                "Delete your account?",
                "Your purchases stay valid on the phones they are set up on.",
                "Delete",
                true,
                { deleting = false; account.scope.launch { account.deleteAccount() } },
                { deleting = false },
            )
        }
    } else {
        Section(ScreenContentLambda(4, account, context))
    }
    // Shown only for the latest stored order, and only once that order has been claimed.
    model.pendingOrderStore.getLatestOrder()?.takeIf { it.claimed }?.let { order ->
        Section(ComposableContent(context, order, model, portalFailed, 0))
    }
    (account.community.value as? PremiumOnboarding)?.let { Section(ScreenContentLambda(0, it, model)) }
    Section(ScreenContentLambda(1, model.theme, model))
    Section(PremiumFlowLambda(0, Callback { openUrl(context, SITE_URL + "how-it-works") }, model, context, false))
}

/** The account's menu: its one item asks to delete the account. */
@Composable
private fun AccountMenu(onDelete: () -> Unit) {
    val open = remember { mutableStateOf<Any?>(false) }
    val confirm = remember { mutableStateOf<Any?>(false) }
    // Keyed on confirm's value. When the menu's content sets confirm to true, the effect resets it
    // to false before calling onDelete, so a later confirmation fires again.
    LaunchedEffect(confirm.value) {
        if (confirm.value == true) {
            confirm.value = false
            onDelete()
        }
    }
    Box {
        TextButton({ open.value = true }, Modifier.testTag("account.menu")) { Text("More") }
        // Open while open holds true. Dismissing the menu sets it back to false.
        DropdownMenu(open.value == true, { open.value = false }) {
            ScreenContentLambda(5, open, confirm).invoke(this, currentComposer, 0)
        }
    }
}
