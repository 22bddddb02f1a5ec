/*
 * Embeds a WebView element. onCreateView makes the view, and onAppear wires it up and starts the
 * load, holding the appear callback back until the page has finished loading. Script events from
 * the page go to StartWithContext, and a main-frame load error goes to
 * ReportJavascriptLoadFailure. onPause, onResume and onDestroy pass straight to the WebView.
 */
package billboard.ui

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import app.core.support.ExecutorUtils
import billboard.element.BillboardElement
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick

/**
 * A page of the ad played in a web view from value (its address). The page reports the user's
 * actions through the "Billboard" script object; each one is a click of the element.
 */
class PlayableAdElement(
    tag: String, adId: String, size: Size, position: Position, visibility: Visibility,
    appearTime: TriggerTime, dismissTime: TriggerTime?, mandatory: Boolean, onClick: OnClick,
    val value: String?
) : BillboardElement(
    ElementType.Webview, tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick
) {
    private var webView: WebView? = null

    override fun onCreateView(context: Context): View = WebView(context).also { webView = it }

    override fun onAppear(context: Context, callback: () -> Unit) {
        // No view means createView never ran; then the callback is never called.
        val webView = webView ?: return
        val onRender = StartWithContext(this, context)
        val onLoadFailure = ReportJavascriptLoadFailure(this)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(object {
            // JavaScript interface calls arrive on a WebView thread rather than the main thread,
            // so each event is handed to executeSerially before it reaches onRender.
            @JavascriptInterface
            fun onEvent(name: String) = ExecutorUtils.executeSerially { onRender(RenderEvent(name)) }
        }, "Billboard")
        webView.webViewClient = object : WebViewClient() {
            // Appearing completes only here, after the ready flag is set, so the element counts as
            // appeared once its page has loaded.
            override fun onPageFinished(view: WebView, url: String?) {
                SetPlayableReadyAction()()
                callback()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other subresources are ignored; only the page's
                // own load failure is reported.
                if (request.isForMainFrame) onLoadFailure(RuntimeException(error.description.toString()))
            }
        }
        // Without a value, an empty page is loaded.
        webView.loadUrl(value ?: "about:blank")
    }

    override fun onDisappear() = Unit

    override fun onPause() {
        webView?.onPause()
    }

    override fun onResume() {
        webView?.onResume()
    }

    override fun onDestroy() {
        webView?.destroy()
        // Cleared so that later onAppear, onPause and onResume calls find no view and do nothing.
        webView = null
    }

    override fun onApplyConstraints(context: Context, constraintSet: ConstraintSet) = position.applyTo(constraintSet, elementId)
}
