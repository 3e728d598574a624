/*
 * Shows one news item. getInstance stores the News in the fragment's arguments, and
 * onActivityCreated reads it back to fill the hero image, title, provider logo, a provider-and-age
 * line, the excerpt and a category list. A button opens the article's uri in a WebViewFragment
 * hosted by OpenFragmentActivity, titled with the news title. Views are looked up with
 * requireView, so filling them depends on onCreateView having inflated fragment_news_detail first.
 */
package com.galvotec.respect.news

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.open.OpenFragmentActivity
import com.galvotec.respect.open.WebViewFragment
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.argument
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import java.util.ArrayList
import javax.inject.Inject

class NewsDetailFragment : BaseFragment(), NewsCategoryAdapter.NewsCategoryAdapterContract {
    /**
     * The adapter is given this fragment as its contract, so category taps arrive here, where they
     * are only logged and cause no navigation.
     */
    override fun onCategoryClicked(category: Category) {
        Log.i(javaClass.canonicalName, "onCategoryClicked category: $category")
    }

    /**
     * This is lateinit, so it must be injected before onActivityCreated, where both image loads
     * and the category adapter use it.
     */
    @Inject
    lateinit var imageUtils: ImageUtils
    /**
     * Read from the arguments that getInstance sets. When it is null, every optional block below
     * is skipped and those views keep their layout defaults.
     */
    private var news: News? by argument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_news_detail,
            container,
            false
        )
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(javaClass.canonicalName, "news: $news")

        news?.heroImage?.medium?.uri?.let { uri ->
            val imageView: SimpleDraweeView =
                requireView().findViewById(R.id.sdv_news_image)

            val parse = Uri.parse(uri)
            imageUtils.loadImageCover(imageView, parse)
        }

        news?.title?.let { title ->
            val textView: AppTextView =
                requireView().findViewById(R.id.tv_news_title)
            textView.text = title
        }
        news?.provider?.logo?.small?.uri?.let { uri ->
            val imageView: SimpleDraweeView =
                requireView().findViewById(R.id.sdv_provider)

            val parse = Uri.parse(uri)
            imageUtils.loadImageCover(imageView, parse)
        }
        // Unlike the blocks around it, this line has no null guard, so the text is always set.
        // formatDateInAgo receives null when postedOn is missing.
        val tv = StringBuilder()
            .append(news?.provider?.name)
            .append('・')
            .append(DateAndTimeUtils.formatDateInAgo(news?.postedOn?.toLong()))
            .toString()

        val textView: AppTextView =
            requireView().findViewById(R.id.tv_news_provider_and_date)
        textView.text = tv


        news?.excerpt?.let { excerpt ->
            val textView: AppTextView = requireView().findViewById(R.id.tv_news_excerpt)
            textView.text = excerpt
        }
        val newsCategoryAdapter =
            NewsCategoryAdapter(imageUtils, this, NewsCategoryAdapter.VIEW_TYPE.ITEM_TYPE_HORIZONTAL)
        requireView().findViewById<RecyclerView>(R.id.rv_news_categories).adapter =
            newsCategoryAdapter
        // The fallback to an empty list means the adapter is always handed a list, even when news
        // or its categories are null.
        newsCategoryAdapter.setCategories(news?.category ?: ArrayList<Category>())

        val button: AppButton = requireView().findViewById(R.id.btn_read_full_news)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The news is read when the button is clicked, not when the listener is set up.
                val url = news?.uri
                val title = news?.title ?: ""
                // With no uri the click does nothing. A missing title is replaced by an empty
                // string.
                if (url != null)
                    OpenFragmentActivity.open(
                        activity,
                        WebViewFragment.getInstance(url),
                        title,
                        false
                    )


            }

        })
    }

    companion object {
        /**
         * Creates a new instance of this fragment showing the given news.
         *
         * @param news the news to show.
         * @return A new instance of fragment NewsDetailFragment.
         */
        fun getInstance(news: News?): NewsDetailFragment =
            NewsDetailFragment().apply {
                // Passing null is allowed. The fragment then shows only the provider-and-date line
                // and an empty category list.
                this.news = news
            }
    }
}
