/*
 * Shows a payment page in a WebView and reacts to the results the page reports back. The page
 * comes from the HTML string or the URL passed as intent extras. JavaScript calls the
 * "RespectFunction" bridge, and a successful result with a transactionId or a data object is
 * passed to TransactionViewModel. A failed result opens an error dialog that closes the screen.
 * The view model's dialog-state LiveData then shows a progress dialog, a success dialog that
 * finishes the activity, or an error dialog.
 */
package com.galvotec.respect.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.application.Event
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.poll.VoteSuccessDialog
import com.galvotec.ui.DisplayDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_payment_web_view.*
import org.json.JSONException
import org.json.JSONObject

class PaymentWebViewActivity: BaseActivity() {

    /**
     * Assigned in onCreate before the JavaScript bridge is attached, because onButtonClicked calls
     * it once the page reports a result.
     */
    lateinit var transactionViewModel: TransactionViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)

        transactionViewModel = ViewModelProviders.of(this, viewModelFactory).get(TransactionViewModel::class.java)

        val title = intent.getStringExtra("TITLE")
        val url = intent.getStringExtra("URL")
        val html = intent.getStringExtra("HTML")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
        progress_bar.max = 100

        val javaScriptInterface = JavaScriptInterface(this)
        // Page scripts reach onButtonClicked as RespectFunction.onButtonClicked(json); JavaScript
        // must be enabled below for this to work.
        web_view.addJavascriptInterface(javaScriptInterface, "RespectFunction")
        web_view.webChromeClient = WebClient()
        web_view.webViewClient = WebViewClient()
        web_view.clearCache(true)
        web_view.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        web_view.settings.javaScriptEnabled = true
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.builtInZoomControls = false
        web_view.settings.loadsImagesAutomatically = true

        // A non-empty html string takes priority, so open(ctx, "Pay", url, "") loads url while any
        // markup in html ignores url.
        if(html.length > 0){
            web_view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }else{
            web_view.loadUrl(url)
        }
        observeApiCall()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation closes this screen instead of going to a parent activity.
        finish()
        return super.onSupportNavigateUp()
    }

    private inner class WebClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // WebView reports progress from 0 to 100, which matches the max set in onCreate.
            progress_bar?.progress = newProgress
        }
    }

    private inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progress_bar?.visibility = View.VISIBLE
            Log.d(javaClass.canonicalName, "onPageStarted " + url)
            Log.i(javaClass.canonicalName, "onPageStarted " + url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progress_bar?.visibility = View.GONE
            Log.d(javaClass.canonicalName, "onPageFinished " + url)
            Log.i(javaClass.canonicalName, "onPageFinished " + url)
        }

        /**
         * Returning false keeps every link and redirect from the payment page inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Return true if you need to consume the url else false to let the browser consume it.
            return false
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * The activity itself is passed as context, so the error dialog is attached to this screen.
     */
    inner class JavaScriptInterface(val context: Context) {

        /**
         * WebView calls bridge methods on a background thread, which is why the error dialog below
         * is posted with runOnUiThread.
         */
        @JavascriptInterface
        public fun onButtonClicked(msg: String){
            Log.d(javaClass.canonicalName, "JavaScriptInterface $msg")
            Log.i(javaClass.canonicalName, "JavaScriptInterface $msg")
            try {
                val jsonObject = JSONObject(msg)
                val gson = Gson()

                Log.i(javaClass.canonicalName, jsonObject.optBoolean("result").toString())
                // For example, {"result":true,"transactionId":"T1"} calls cardTransaction("T1"),
                // {"result":true,"data":{...}} calls parseToEsewaVoteRp, {"result":true} alone
                // does nothing, and {"result":false,"message":"Declined"} shows "Declined".
                if(jsonObject.has("result") && jsonObject.getBoolean("result")){
                    // If both keys are present, transactionId is checked first, so data is
                    // ignored.
                    if(jsonObject.has("transactionId")) {
                        val transactionId = jsonObject.getString("transactionId")
                        Log.i(javaClass.canonicalName, transactionId.toString())
                        transactionViewModel.cardTransaction(transactionId)
                    }else if(jsonObject.has("data")){
                        val data = jsonObject.getJSONObject("data")
                        transactionViewModel.parseToEsewaVoteRp(data)
                    }
                }else{
                    var message = "Error!! :("

                    if(jsonObject.has("message")){
                        message = jsonObject.getString("message")
                    }
                    runOnUiThread {
                        // Dismissing this dialog also finishes the activity, so a failed payment
                        // closes the page.
                        context?.let { DisplayDialog(it, DisplayDialog.Type.ERROR, getString(R.string.app_name), message, DisplayDialog.OnPrimaryButtonClickInterface {
                            it.dismiss()
                            finish()
                        }).show() }
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON, or a result value that cannot be read as a boolean, is only
                // printed, and the page stays open with no dialog.
                e.printStackTrace()
            }
        }

    }

    companion object {

        /**
         * The extra keys must match the ones onCreate reads. Passing an empty html makes the
         * activity load url instead.
         */
        fun open(context: Context?, title: String?, url: String, html: String) {
            val intent = Intent(context, PaymentWebViewActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("URL", url)
            intent.putExtra("HTML", html)
            context?.startActivity(intent)
        }
    }

    fun observeApiCall(){
        // The activity is the lifecycle owner, so states are delivered only while it is active and
        // the observer is removed when it is destroyed.
        transactionViewModel.dialogStateMutableLiveData.observe(this, Observer<Event<DialogState>>{
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    DialogState.Status.RUNNING -> showProgressDialog(it.msg)
                    DialogState.Status.SUCCESS -> {
                        hideDialog()
                        // The dialog cannot be cancelled, so its button is the only way out, and
                        // that button finishes the activity.
                        val successDialog = VoteSuccessDialog(this, "Success", it.msg, it.additionalValue, "Ok", object : VoteSuccessDialog.OnPrimaryButtonClickInterface{
                            override fun onCLickPrimary(dialog: VoteSuccessDialog?) {
                                dialog?.dismiss()
                                finish()
                            }
                        })
                        successDialog.setCancelable(false)
                        successDialog.show()
                    }
                    // Unlike the bridge's error path, this error dialog leaves the activity open.
                    DialogState.Status.FAILED -> {
                        hideDialog()
                        showError(it.msg)
                    }
                    else -> {}
                }
            }
        })
    }

    fun showError(error: String?) {
        // A null message falls back to a generic text so the dialog always has a body.
        val message = error ?: "Some thing error happened"
        DisplayDialog(this, DisplayDialog.Type.ERROR, getString(R.string.app_name), message).show()
    }
}
