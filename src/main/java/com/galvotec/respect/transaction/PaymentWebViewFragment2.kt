/*
 * Hosts a payment page in a WebView and turns the messages that page sends back into app actions.
 * onViewCreated reads an HTML body and a URL from the arguments. It loads the HTML when that is
 * non-empty and the URL otherwise, and registers a JavaScript bridge so the page can call
 * onButtonClicked. A transaction id from the page goes to TransactionViewModel, whose dialog
 * states drive the progress dialog, the error display and, on success, a FreeVoteRP result on the
 * activity-scoped SharedViewModel; a "data" object from the page is parsed directly into
 * FreeVoteRP and published there. The two web clients drive the progress bar and record the latest
 * URL in companion state.
 */
package com.galvotec.respect.transaction

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.poll.FreeVoteRP
import com.galvotec.ui.DisplayDialog

import org.json.JSONException
import org.json.JSONObject

typealias PaymentWebViewFragment = PaymentWebViewFragment2

class PaymentWebViewFragment2 : BaseFragment() {

    /**
     * Scoped to the activity, so a result published here reaches any screen of that activity
     * observing it; it is assigned only when an activity is attached, yet both the SUCCESS branch
     * and the bridge read it.
     */
    lateinit var sharedViewModel: SharedViewModel
    lateinit var txnViewModel: TransactionViewModel

    companion object {
        // Bundle key under which the payment URL is passed
        private var URL:String = "bank_code"
        /**
         * url and html sit in the companion, so every instance shares them and the last writer,
         * either onViewCreated or a page callback, wins.
         */
        private var url:String = ""
        private var html:String = ""
        const val SHOW_KEY = "SHOW_KEY"

        @JvmStatic
        fun newInstance(url:String, html:String) =
            PaymentWebViewFragment2().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                    putString("html", html)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.payment_web_view_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity !=null)
        {
            sharedViewModel = ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java)
        }
        txnViewModel = ViewModelProviders.of(this).get(TransactionViewModel::class.java)
        // Only events for which getContentIfNotHandled returns content are acted on; a null result
        // is skipped by the safe call.
        txnViewModel.dialogStateMutableLiveData.observe(viewLifecycleOwner, Observer { e -> e.getContentIfNotHandled()?.let {
            when (it.status) {
                DialogState.Status.RUNNING -> showProgressDialog(it.msg)
                // The SUCCESS message becomes the middle FreeVoteRP argument, with the other two
                // left null.
                DialogState.Status.SUCCESS -> { hideDialog(); sharedViewModel.selectResult(FreeVoteRP(null, it.msg, null)) }
                DialogState.Status.FAILED -> { hideDialog(); showError(it.msg) }
                else -> {}
            }
        } })

        html = arguments?.get("html").toString()
        url = arguments?.get(URL).toString()
        Log.d(javaClass.canonicalName,"html: ${html.replace("\\n\\t ".toRegex(), "")}")
        Log.i(javaClass.canonicalName,"html: ${html.replace("\\n\\t ".toRegex(), "")}")
        val progress: ProgressBar = requireView().findViewById(R.id.progressBar)

        // A maximum of 100 matches the 0 to 100 range that onProgressChanged delivers, so the bar
        // fills exactly when loading completes.
        progress.setMax(100)

        // Exposed to the page's JavaScript as "RespectFunction"
        requireView().findViewById<WebView>(R.id.sctNpay).addJavascriptInterface(JavaScriptInterface(context), "RespectFunction")
        requireView().findViewById<WebView>(R.id.sctNpay).setWebChromeClient(WebClient())
        requireView().findViewById<WebView>(R.id.sctNpay).setWebViewClient(WebViewClient())
        requireView().findViewById<WebView>(R.id.sctNpay).clearCache(true)
        requireView().findViewById<WebView>(R.id.sctNpay).setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        // JavaScript must be enabled for the page to reach the RespectFunction bridge registered
        // above.
        requireView().findViewById<WebView>(R.id.sctNpay).getSettings().setJavaScriptEnabled(true)
        requireView().findViewById<WebView>(R.id.sctNpay).getSettings().setLoadWithOverviewMode(true)
        requireView().findViewById<WebView>(R.id.sctNpay).getSettings().setBuiltInZoomControls(false)
        requireView().findViewById<WebView>(R.id.sctNpay).getSettings().setLoadsImagesAutomatically(true)

        // HTML takes priority: with a null base URL the markup is rendered directly, and the
        // stored URL is used only when no HTML was given.
        if (html.length > 0)
            requireView().findViewById<WebView>(R.id.sctNpay).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        else
            requireView().findViewById<WebView>(R.id.sctNpay).loadUrl(url)
    }

    override fun onPause() {
        // Pausing the WebView with the fragment keeps the page's work in step with the fragment
        // lifecycle; onResume below undoes it.
        requireView().findViewById<WebView>(R.id.sctNpay).onPause()
        super.onPause()
    }

    override fun onResume() {
        requireView().findViewById<WebView>(R.id.sctNpay).onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        // The safe calls cover a view that is already gone, and the WebView is destroyed before
        // the fragment releases its view.
        view?.findViewById<WebView>(R.id.sctNpay)?.destroy()
        super.onDestroyView()
    }

    private inner class JavaScriptInterface(val context: Context?) {
        @JavascriptInterface
        fun onButtonClicked(msg: String){
            Log.d(javaClass.canonicalName, "JavaScriptInterface $msg")
            Log.i(javaClass.canonicalName, "JavaScriptInterface $msg")
            // Work is posted to the UI thread because it touches view models and dialogs; if the
            // fragment is detached, activity is null and the message is dropped.
            activity?.runOnUiThread { try {
                val jsonObj = JSONObject(msg)
                val gson = Gson()
                Log.i(javaClass.canonicalName, jsonObj.optBoolean("result").toString())
                // For example, {"result":true,"transactionId":"T1"} calls cardTransaction("T1"),
                // and {"result":true,"data":{...}} is parsed into FreeVoteRP. A true result
                // carrying neither key does nothing, and a missing or false result falls to the
                // error branch.
                if (jsonObj.has("result") && jsonObj.getBoolean("result")){
                    if (jsonObj.has("transactionId")){
                        val transactionId = jsonObj.getString("transactionId")
                        Log.i(javaClass.canonicalName, transactionId.toString())
                        // The outcome comes back later through dialogStateMutableLiveData,
                        // observed in onViewCreated.
                        txnViewModel.cardTransaction(transactionId)
                    }
                    else if (jsonObj.has("data")){
                        val jsonObject = jsonObj.getJSONObject("data")
                        try {
                            val show = gson.fromJson(jsonObject.toString(), FreeVoteRP::class.java)
                            sharedViewModel.selectResult(show)
                            Log.i(javaClass.canonicalName,"onButtonClicked ${show}")
                        } catch (ex: Exception){
                            ex.printStackTrace()
                            // A data object that Gson cannot map is reported with its exception
                            // message, or the default text if that message is null.
                            showError(ex.message ?: "Error!! :(")
                        }
                    }
                }
                else{
                    // For example, {"result":false,"message":"Declined"} shows "Declined";
                    // dismissing the dialog finishes the whole host activity.
                    var errorMessage = "Error!! :("
                    if (jsonObj.has("message")){
                        errorMessage = jsonObj.getString("message")
                    }
                    if (context != null){
                        DisplayDialog(context, DisplayDialog.Type.ERROR, getString(R.string.app_name), errorMessage, DisplayDialog.OnPrimaryButtonClickInterface {
                            it.dismiss()
                            activity?.let { activity -> activity.finish() }
                        }).show()
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON is only printed, with no dialog shown to the user.
                e.printStackTrace()
            } }
        }
    }

    private inner class WebClient : WebChromeClient(){
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Each progress step from 0 to 100 is copied straight onto the bar.
            requireView().findViewById<ProgressBar>(R.id.progressBar).setProgress(newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }

    private inner class WebViewClient : android.webkit.WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Every resource load, not just page loads, overwrites the shared url, so it ends up
            // holding the most recent request.
            PaymentWebViewFragment2.url = url.toString()

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            PaymentWebViewFragment2.url = url.toString()
            // The bar is shown for the length of each page load and hidden again in
            // onPageFinished.
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            Log.d(javaClass.canonicalName, "onPageStarted $url")
            Log.i(javaClass.canonicalName, "onPageStarted $url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            PaymentWebViewFragment2.url = url.toString()
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            Log.d(javaClass.canonicalName, "onPageFinished $url")
            Log.i(javaClass.canonicalName, "onPageFinished $url")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning false lets the WebView itself load every navigation rather than handing it
            // to another app.
            return false
        }
    }

    interface PaymentWebViewContract{
        fun onSuccessCardPayment(transactionId: String)
        fun onSuccessEsewaPayment()
    }
}
