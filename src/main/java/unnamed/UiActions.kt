package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The account and settings screens' actions on the view model, by [kind]. */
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
