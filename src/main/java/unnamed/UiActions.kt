package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/**
 * The account and settings screens' actions on the view model, by [kind]: 2 check for updates, 3 free Premium,
 * 4 and 5 the plans, 6 renew now, 7 to 9 the themes, 13 check the certificate now (renewing it when it is due).
 */
class FlowAction(private val model: FlowViewModel, private val kind: Int) : Callback {
    override fun invoke() {
        when (kind) {
            2 -> model.sessionManager.checkForUpdates(true)
            3 -> model.onFreeClicked()
            4, 5 -> model.onPlansClicked()
            6 -> model.renewWithPrompt()
            7 -> model.theme = "classic"
            8 -> model.theme = "new-light"
            9 -> model.theme = "new-dark"
            13 -> model.renewSilently()
            else -> throw IllegalArgumentException("FlowAction kind $kind")
        }
    }
}

/** The update banner's buttons: even kinds dismiss (close, back), odd kinds install (update, open settings, retry). */
class UpdateAction(private val manager: UpdateManager, private val kind: Int) : Callback {
    override fun invoke() {
        if (kind % 2 == 0) manager.dismissUpdate() else manager.startInstall()
    }
}

/** Opens the sign-in page in the browser: kind 0 the forum's, kind 1 Discord's. */
class SignInCallback(
    private val context: Context,
    private val account: DiscordAccountViewModel,
    private val kind: Int,
) : Callback {
    override fun invoke() {
        val uri = if (kind == 1) account.createDiscordLoginUri() else account.createForumLoginUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            account.setLoading(false)
            account.setErrorMessage("No browser on this phone can open the sign-in page.")
        }
    }
}

/** A menu item's click: closes the menu ([menuOpen]) and raises [next], e.g. the dialog the item opens. */
class StateAction(
    private val menuOpen: MutableState<Any?>,
    private val next: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : Callback {
    override fun invoke() {
        menuOpen.value = false
        next.value = true
    }
}

/** Semantics properties: the theme picker's options form one selectable group. */
class SemanticsBlock(@Suppress("unused") private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }
}

/** Opens [url] in the browser; false when no app on the phone can open it. */
fun openUrl(context: Context, url: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/** Opens one of the app's pages in the browser: kind 0 Terms, 1 Privacy Policy, 2 Contact. */
class OpenUrlLambda(private val context: Context, private val kind: Int) : Callback {
    override fun invoke() {
        openUrl(context, PAGES[kind])
    }

    companion object {
        /** The pages, on the app's site. */
        @JvmField val PAGES = listOf("${SITE_URL}terms", "${SITE_URL}privacy", "${SITE_URL}contact")
    }
}

/** Opens (kinds 3 and 6) or closes (kinds 4, 7 and 15) a dialog or menu: sets [flag]. */
class DismissLambda(private val flag: MutableState<Any?>, private val kind: Int) : Callback {
    override fun invoke() {
        flag.value = kind == 3 || kind == 6
    }
}

/**
 * A confirmed choice. Kind 0 (Remove): removes Premium from this phone and hands the removed certificate to
 * onUnlink. Kind 10 ("Set up this phone"): marks the form submitted and, with a code typed, sets the phone up with it.
 */
class ConfirmLambda private constructor(
    private val kind: Int,
    private val model: FlowViewModel,
    private val flag: MutableState<Any?>,
    private val code: String?,
    private val onUnlink: ValueSink?,
) : Callback {
    constructor(model: FlowViewModel, onUnlink: ValueSink, confirm: MutableState<Any?>, kind: Int) :
        this(kind, model, confirm, null, onUnlink)

    constructor(kind: Int, code: String, model: FlowViewModel, submitted: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") unused: Boolean) :
        this(kind, model, submitted, code, null)

    override fun invoke() {
        if (kind == 10) {
            flag.value = true
            if (!code.isNullOrBlank()) model.submitAccessCode()
        } else {
            flag.value = false
            val removed = model.removeCertificate()
            onUnlink?.accept(removed)
        }
    }
}

/** "Sign out" in the dialog: closes it and signs out. */
class SignOutLambda(
    @Suppress("unused") private val kind: Int,
    private val account: DiscordAccountViewModel,
    private val dialog: MutableState<Any?>,
) : Callback {
    override fun invoke() {
        dialog.value = false
        account.signOut()
    }
}

/** A payment provider picked in the menu: closes the menu ([open]) and stores the provider's name in [chosen]. */
class ProviderLambda(
    private val open: MutableState<Any?>,
    private val chosen: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : ValueSink {
    override fun accept(value: Any?): Any? {
        open.value = false
        chosen.value = value
        return null
    }
}

/** A survey answer changed: the new FormAnswers go to [answers]. */
class AnswerLambda(private val answers: MutableState<Any?>, @Suppress("unused") private val kind: Int) : ValueSink {
    override fun accept(value: Any?): Any? {
        answers.value = value
        return null
    }
}

/** Loads the plans again. */
class RetryLambda(private val checkout: DiscordAccountViewModel, @Suppress("unused") private val kind: Int) : Callback {
    override fun invoke() {
        checkout.startLoadingAccount(true)
    }
}

/** "I have paid": asks the server about the checkout now. */
class CheckoutAction(private val checkout: DiscordAccountViewModel, @Suppress("unused") private val kind: Int) : Callback {
    override fun invoke() {
        checkout.refreshStatus()
    }
}

/**
 * Kind 22 (Paste): the clipboard's text becomes the access code (first is the Context, second the FlowViewModel).
 * Kind 23 (Back to the plans): drops the ended checkout (first is the checkout model, second the FlowViewModel).
 * Kind 24 (Open the payment page again): first is the Context, second the order.
 */
class ClickHandler(private val kind: Int, private val first: Any, private val second: Any) : Callback {
    override fun invoke() {
        when (kind) {
            22 -> {
                val clipboard = (first as Context).getSystemService(ClipboardManager::class.java)
                val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(first)
                if (text != null) (second as FlowViewModel).accessCode.value = text.toString().trim()
            }
            23 -> {
                val checkout = first as DiscordAccountViewModel
                (checkout.providerOrPollJob as Job?)?.cancel()
                // Stored as used, so the next launch does not resume it.
                checkout.currentRequest?.let {
                    checkout.settings.removeOrder(WebOrder(it.orderId, it.claimSecret, it.plan, it.amountDisplay, it.createdAt, it.payUrl, true, it.provider))
                }
                checkout.request.value = null
                checkout.setSignState(SignState.WAITING)
                (second as FlowViewModel).onPlansClicked()
            }
            24 -> openUrl(first as Context, (second as WebOrder).payUrl)
            else -> throw IllegalArgumentException("ClickHandler kind $kind")
        }
    }
}

/** "Manage or cancel auto-renewal": opens the Stripe billing portal of [order]; a failure raises [dialog]. */
class PortalAction(
    private val model: FlowViewModel,
    private val order: WebOrder,
    private val context: Context,
    private val dialog: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : Callback {
    override fun invoke() {
        model.openBillingPortal(order, context) { dialog.value = true }
    }
}

/**
 * The automatic-renewal switch was flipped: [visible] (its position) changes and [pending] records that the
 * change is not saved yet; nothing changes while [current] says there is no current certificate.
 */
class ToggleAction(
    private val current: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : Callback {
    override fun invoke() {
        if (current.value == false) return
        visible.value = visible.value != true
        pending.value = true
    }
}

/** A dropdown option picked: hands its [key] to [onSelect] and closes the menu ([expanded]). */
class OptionSelect(
    @Suppress("unused") private val kind: Int,
    private val onSelect: ValueSink,
    private val key: String,
    private val expanded: MutableState<Any?>,
    @Suppress("unused") private val unused: Boolean,
) : Callback {
    override fun invoke() {
        onSelect.accept(key)
        expanded.value = false
    }
}

/** The access-code field changed: the text becomes the view model's access code. */
class FieldChange(private val model: FlowViewModel, @Suppress("unused") private val kind: Int) : ValueSink {
    override fun accept(value: Any?): Any? {
        model.accessCode.value = value as String
        return null
    }
}
