/*
 * Shows a web page in a WebView, with a progress bar and pull-to-refresh. The url travels in the
 * fragment arguments, and onActivityCreated sets up the WebView, attaches the two client classes
 * and loads it. The chrome client moves the progress bar and reports the current history entry to
 * an optional listener. The view client shows the bar when a page starts and hides it when the
 * page finishes. A host can call canGoBack and goBack to walk the WebView history before leaving
 * the fragment.
 */
package com.galvotec.respect.open

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment

class WebViewFragment : BaseFragment() {
    companion object {
        private const val ARG_URL = "url"

        /**
         * The url is kept in the fragment's arguments, so a fragment rebuilt by the system shows
         * the same page.
         */
        fun getInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply { putString(ARG_URL, url) }
            return fragment
        }
    }

    private var onPageChangeListener: OnPageChangeListener? = null
    /**
     * Falls back to an empty string when the arguments or the key are missing.
     */
    private val url: String get() = arguments?.getString(ARG_URL) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A refresh reloads the url passed to getInstance, not the page the user has navigated to.
        // The spinner is cleared right after the load is requested, not when the load finishes;
        // the progress bar shows the actual load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requireView().findViewById<WebView>(R.id.web_view).loadUrl(url)
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                }
            }
        })
    }

    /**
     * Every view is looked up through requireView, so this setup only works once onCreateView has
     * returned a view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(javaClass.canonicalName, "url: $url")
        // WebChromeClient reports progress from 0 to 100, so newProgress can be assigned directly.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).max = 100
        requireView().findViewById<WebView>(R.id.web_view).webChromeClient = MyWebClient()
        requireView().findViewById<WebView>(R.id.web_view).webViewClient = MyWebViewClient()
        requireView().findViewById<WebView>(R.id.web_view).scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        requireView().findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.web_view).settings.setAppCacheEnabled(true)
        requireView().findViewById<WebView>(R.id.web_view).settings.setSupportZoom(true)
        requireView().findViewById<WebView>(R.id.web_view).settings.setDisplayZoomControls(false)
        // Pinch gestures zoom the page, while setDisplayZoomControls(false) keeps the on-screen
        // zoom buttons hidden.
        requireView().findViewById<WebView>(R.id.web_view).settings.setBuiltInZoomControls(true)
        requireView().findViewById<WebView>(R.id.web_view).settings.setLoadWithOverviewMode(true)
        requireView().findViewById<WebView>(R.id.web_view).settings.setLoadsImagesAutomatically(true)
        // Together with overview mode, the page is laid out at its own viewport width and first
        // shown zoomed out to fit the screen.
        requireView().findViewById<WebView>(R.id.web_view).settings.setUseWideViewPort(true)
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(url)
    }

    fun canGoBack(): Boolean {
        return requireView().findViewById<WebView>(R.id.web_view).canGoBack()
    }

    /**
     * Does nothing when the WebView has no earlier history entry.
     */
    fun goBack() {
        val history: WebBackForwardList = requireView().findViewById<WebView>(R.id.web_view).copyBackForwardList()
        if (requireView().findViewById<WebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<WebView>(R.id.web_view).goBack()
        }
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener
    }

    private inner class MyWebClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // WebView callbacks can still arrive after the fragment's view is destroyed.
            // requireView would then throw an IllegalStateException, so the callback returns
            // early.
            if (this@WebViewFragment.view == null) return
            if (requireView().findViewById<ProgressBar>(R.id.progress_bar) != null) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = newProgress
            }
            // Runs on every progress step, so the listener may get the same url many times per
            // load. The url is the current history entry's, which can differ from the requested
            // url after a redirect.
            onPageChangeListener?.onPageChange(requireView().findViewById<WebView>(R.id.web_view), requireView().findViewById<WebView>(R.id.web_view).copyBackForwardList().currentItem?.url)
        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (this@WebViewFragment.view == null) return
            if (requireView().findViewById<ProgressBar>(R.id.progress_bar) != null) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (this@WebViewFragment.view == null) return
            if (requireView().findViewById<ProgressBar>(R.id.progress_bar) != null) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }

        /**
         * Returning false lets the WebView load every link itself instead of passing it to another
         * app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }
    }

    interface OnPageChangeListener {
        fun onPageChange(webView: WebView?, currentUrl: String?)
    }
}
