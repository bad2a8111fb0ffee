package unnamed

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.torterix.medtimer.R

/**
 * The help dialog (AppOptionsActions.showHelp): the project's page in a web view, at the section
 * that its "topic" argument names. Back goes back in the page's history, else closes the dialog
 * (DispatchingBackCallback kind 1); a link that leaves the page opens in the browser (ActionHandler
 * mode 11).
 */
class MainViewModel : DialogFragment() {
    private var page: WebView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val topic = requireArguments().getString("topic")
        val web = WebView(requireContext())
        web.webViewClient = object : WebViewClient() {
            // The help page's own sections open in place; other links in the browser (ActionHandler mode 11).
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().startsWith(HELP_URL)) return false
                ActionHandler(1, this@MainViewModel, MainViewModel::class.java, "openUri", "openUri(Landroid/net/Uri;)V", 0, 11.toByte())
                    .invoke(request.url)
                return true
            }
        }
        web.loadUrl(if (topic != null) "$HELP_URL#$topic" else HELP_URL)
        page = web
        val dialog = AppCompatDialog(requireContext())
        dialog.setTitle(R.string.help)
        dialog.setContentView(web)
        dialog.onBackPressedDispatcher.addCallback(this, DispatchingBackCallback(this, true, 1.toByte()))
        return dialog
    }

    fun handleBack() {
        val web = page
        if (web != null && web.canGoBack()) web.goBack() else dismiss()
    }

    companion object {
        /** The project's page, whose sections the help topics name. */
        const val HELP_URL = "https://github.com/example-author/medTimer"
    }
}
