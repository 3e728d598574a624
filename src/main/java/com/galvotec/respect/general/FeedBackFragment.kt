/*
 * Shows a screen that either sends general feedback with a star rating or reports a profile, post
 * or comment, chosen by a type string passed in the fragment arguments. newInstance packs the type
 * and an optional target id into a Bundle, and onActivityCreated reads them back into
 * FEEDBACK_TYPE and FEEDBACK_ID. onActivityCreated also sets the title and fills the category
 * spinner from the signed-in user's app configuration. Tapping send calls postReport or
 * postFeedBack on GenericGraphViewModel, whose dialog-state LiveData then drives the progress,
 * success and error dialogs.
 */
package com.galvotec.respect.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.StringSpinnerAdapter
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import javax.inject.Inject

class FeedBackFragment : BaseFragment() {
    lateinit var graphViewModel: GenericGraphViewModel

    /**
     * Defaults to general feedback when the arguments carry no type, and is matched against the
     * FB_ constants in both when blocks.
     */
    var FEEDBACK_TYPE = FB_NORMAL
    /**
     * Id of the reported profile, post or comment; it stays null unless ARG_ID is present in the
     * arguments.
     */
    var FEEDBACK_ID: String? = null

    @Inject
    lateinit var userSession: UserSession

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feed_back, container, false)
    }

    /**
     * Every view lookup here goes through requireView(), so this setup relies on onCreateView
     * having already returned the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it and its pending dialog state last as
        // long as the fragment's ViewModelStore.
        graphViewModel = ViewModelProviders.of(this).get(
            GenericGraphViewModel::class.java
        )

        arguments?.let {
            // A missing or null type leaves FEEDBACK_TYPE at FB_NORMAL.
            it.getString(ARG_TYPE)?.let { type ->
                FEEDBACK_TYPE = type
            }
            if (it.containsKey(ARG_ID))
                FEEDBACK_ID = it.getString(ARG_ID)
        }
        Log.d(javaClass, "$FEEDBACK_TYPE COMPARE TO $FB_COMMENT")
        // An unrecognised type only logs, which leaves the title and spinner as they were
        // inflated.
        when (FEEDBACK_TYPE) {
            FB_PROFILE -> {
                requireView().findViewById<AppTextView>(R.id.txtTitleFeedBack).text =
                    getString(R.string.report_profile)
                // If the user data, its config or the category list is null, no adapter is set and
                // the spinner stays empty.
                userSession.userData?.appConfig?.REPORT_PROFILE_CATEGORY?.let { categories ->
                    Log.d(javaClass, "Category Retrieved: ${categories.size}")
                    StringSpinnerAdapter(
                        context!!,
                        categories
                    ).apply {
                        setTypeItem(1)
                        requireView().findViewById<AppCompatSpinner>(R.id.spFeedbackType).adapter =
                            this
                    }

                }
            }
            // Posts and comments share REPORT_POST_CATEGORY for their categories; only the title
            // text differs between them.
            FB_FEED, FB_COMMENT -> {
                requireView().findViewById<AppTextView>(R.id.txtTitleFeedBack).text =
                    if (FEEDBACK_TYPE == FB_FEED) getString(R.string.report_feed) else
                        getString(R.string.report_comment)

                userSession.userData?.appConfig?.REPORT_POST_CATEGORY?.let { categories ->
                    Log.d(javaClass, "Category Retrieved: ${categories.size}")
                    StringSpinnerAdapter(
                        context!!,
                        categories
                    ).apply {
                        setTypeItem(1)
                        requireView().findViewById<AppCompatSpinner>(R.id.spFeedbackType).adapter =
                            this
                    }

                }
            }
            FB_NORMAL -> {
                requireView().findViewById<AppTextView>(R.id.txtTitleFeedBack).text =
                    getString(R.string.send_feed_back)
                // The rating bar is made visible only for general feedback, the one case whose
                // send path reads a rating.
                requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).visibility =
                    View.VISIBLE
                userSession.userData?.appConfig?.FEEDBACK_CATEGORY?.let { categories ->
                    Log.d(javaClass, "Category Retrieved: ${categories.size}")
                    StringSpinnerAdapter(
                        context!!,
                        categories
                    ).apply {
                        setTypeItem(1)
                        requireView().findViewById<AppCompatSpinner>(R.id.spFeedbackType).adapter =
                            this
                    }

                }
            }
            else -> Log.d(javaClass, "ERR")
        }

        Log.d(
            javaClass,
            Log.gson(userSession.userData?.data!!)
        )
        // Events are consumed through contentIfNotHandled, so a state that was already shown is
        // not replayed when the observer is attached again.
        graphViewModel.dialogStateMutableLiveData.observe(this, Observer {
            it.contentIfNotHandled?.apply {
                when (status) {

                    DialogState.Status.RUNNING -> showProgressDialog(msg)
                    DialogState.Status.SUCCESS -> {
                        // On success the text box is cleared, so the same text is not sent again
                        // by a second tap.
                        requireView().findViewById<AppCompatEditText>(R.id.etFeedback).text?.clear()
                        hideDialog()
                        showSuccess(msg, object : DisplayDialog.OnPrimaryButtonClickInterface {
                            override fun onCLickPrimary(dialog: DisplayDialog) {
                                dialog.dismiss()
                            }

                        })
                    }
                    DialogState.Status.FAILED -> {
                        hideDialog()
                        showError(msg)
                    }
                    else -> {}
                }
            }
        })
        requireView().findViewById<AppTextView>(R.id.tvSend).setOnClickListener {
            // An unrecognised type matches no branch, so a tap on send does nothing.
            when (FEEDBACK_TYPE) {
                FB_PROFILE, FB_FEED, FB_COMMENT -> {
                    val comment =
                        requireView().findViewById<AppCompatEditText>(R.id.etFeedback).text.toString().trim()
                    val category =
                        requireView().findViewById<AppCompatSpinner>(R.id.spFeedbackType).selectedItem.toString()
                    // Report types pass FEEDBACK_ID!!, so they need an id in the fragment
                    // arguments.
                    graphViewModel.postReport(
                        comment, FEEDBACK_ID!!,
                        FEEDBACK_TYPE,
                        category
                    )
                }
                FB_NORMAL -> {
                    val comment =
                        requireView().findViewById<AppCompatEditText>(R.id.etFeedback).text.toString().trim()

                    // The rating is a float and toInt truncates it, so 3.5 stars is sent as 3.
                    val rattings =
                        requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).rating.toInt()
                    val category =
                        requireView().findViewById<AppCompatSpinner>(R.id.spFeedbackType).selectedItem.toString()
                    graphViewModel.postFeedBack(comment, rattings,category)
                }
            }

        }

    }

    /**
     * The type values are the strings that postReport receives directly as FEEDBACK_TYPE.
     */
    companion object {

        const val ARG_TYPE = "ARG_TYPE"
        const val ARG_ID = "ARG_ID"
        const val FB_PROFILE = "profile"
        const val FB_FEED = "post"
        const val FB_COMMENT = "comment"
        const val FB_NORMAL = "FEEB_BACK"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment FeedBackFragment.
         */
        @JvmStatic
        fun newInstance(type: String, id: String?) =
            FeedBackFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                    // Only a non-null id is stored, so containsKey(ARG_ID) in onActivityCreated
                    // tells whether an id was given.
                    id?.let {
                        putString(ARG_ID, id)
                    }

                }
            }
    }
}
