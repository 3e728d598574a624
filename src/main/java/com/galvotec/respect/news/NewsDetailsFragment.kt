package com.galvotec.respect.news

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.argument
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [NewsDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class NewsDetailsFragment : BaseFragment() {

    @Inject
    lateinit var imageUtils: ImageUtils


    /**
     * Holds the news to render, in the arguments. It is assigned by newInstance and read again
     * inside the click listeners at click time.
     */
    var news: News? by argument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_news_details,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        news?.title?.let { title ->
            val textView: AppTextView = requireView().findViewById(R.id.txtLinkTitle)
            textView.text = title
        }
        news?.excerpt?.let { excerpt ->
            val textView: AppTextView =
                requireView().findViewById(R.id.txtMessageExpert)
            textView.text = excerpt
        }
        var d: CharSequence = DateAndTimeUtils.formatDateInAgo(news?.postedOn?.toLong())
        // Produces "Provider・<relative time>". A missing provider name becomes the text "null"
        // through StringBuilder.append.
        d = StringBuilder().append(news?.provider?.name).append('・').append(d).toString()

        val textView: AppTextView =
            requireView().findViewById(R.id.txtLinkDescription)
        textView.text = d


        news?.provider?.logo?.small?.uri?.let { uri ->

            val mSdvLinkImg: SimpleDraweeView  =
                requireView().findViewById(R.id.icProvider)

            val imageView: SimpleDraweeView =
                requireView().findViewById(R.id.icProvider)

            val parse = Uri.parse(uri)
            imageUtils.loadImageCover(imageView, parse)
        }


        // This screen loads the original hero rendition, not the medium one.
        news?.heroImage?.original?.uri?.let { uri ->
            val imageView: SimpleDraweeView =
                requireView().findViewById(R.id.sdvLinkImg)

            val parse = Uri.parse(uri)
            imageUtils.loadImageCover(imageView, parse)
        }

        // Tapping the provider block opens news filtered by provider id, with the category id
        // passed as null. It only does this when both the provider and its _id are present; a
        // provider without a name gets the title "News ", as in NewsFragmentOld.
        requireView().findViewById<LinearLayout>(R.id.iconLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Log.d(this@NewsDetailsFragment.javaClass, "CLicked: " + news?.provider?.name)
                    news?.provider?.let { provider ->
                        provider._id?.let { id ->
                            Log.d(
                                this@NewsDetailsFragment.javaClass,
                                "TRACKING_FLOW: DetailTo Finish and title:  " + news?.provider?.name
                            )
                            OpenFragmentOldActivity.startNews(
                                context,
                                provider.name ?: "News ",
                                OpenFragmentOldActivity.NEWS_BY_CATEGORY,
                                null,
                                id
                            )
                            // Finishing after the new screen starts removes this detail screen
                            // from the back stack.
                            activity?.finish();
                        }

                    }
                }

            }
        )

        requireView().findViewById<AppButton>(R.id.btnViewFull).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                  // A missing uri makes this a no-op. A news without a title opens with an
                  // empty title, as in NewsDetailFragment.
                  news?.uri?.let {uri ->
                      OpenFragmentOldActivity.start(
                          context,
                          news?.title ?: "",
                          OpenFragmentOldActivity.WEB,
                          uri

                      )
                  }

                }


            }
        )

        // The list is shown only when a category list exists, and it scrolls horizontally.
        news?.category?.let { category ->
            val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerNewsCategory)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val newsCategoryAdapter = NewsGroupAdapter(category, imageUtils, TYPE_IMAGE_SINGLE_TEXT)
            newsCategoryAdapter.categoryClickInterface = object : NewsGroupAdapter.CategoryClickInterface {
                override fun onSelected(id: String, title: String) {
                    Log.d(javaClass, "TRACKING_FLOW: DetailTo Finish and title:  " + title)

                    // This mirrors the provider tap: the category id is passed and the provider id
                    // is null. This screen is then finished.
                    OpenFragmentOldActivity.startNews(
                        context,
                        title,
                        OpenFragmentOldActivity.NEWS_BY_CATEGORY,
                        id,
                        null
                    )
                    activity?.finish();
                }

            }
            recyclerView.adapter = newsCategoryAdapter
            newsCategoryAdapter.notifyDataSetChanged()
        }

    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param news the News Object
         */
        fun newInstance(news: News) =
            NewsDetailsFragment().apply {
                // Unlike NewsDetailFragment.getInstance, this takes a non-null News.
                this.news =news
            }
    }

}
