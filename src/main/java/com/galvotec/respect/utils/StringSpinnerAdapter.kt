/*
 * Backs a Spinner with a list of strings. getView builds the closed-spinner view from
 * custom_spinner_items through a cached view holder. getDropDownView builds each dropdown row from
 * custom_spinner_items_normal. Calling setTypeItem(1) before the views are drawn switches the
 * closed view's text to textGray.
 */
package com.galvotec.respect.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galvotec.respect.R

class StringSpinnerAdapter(applicationContext: Context, internal var beans: List<String>) : BaseAdapter() {
    internal var context: Context = applicationContext
    internal var inflter: LayoutInflater
    internal var noraml: View? =null
    var type = 0
    internal var typeTwo = false

    init {
        inflter = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        return beans.size
    }

    override fun getItem(i: Int): String {
        return beans[i]
    }

    /**
     * Every item reports id 0, so ids cannot tell items apart. Positions index beans directly.
     */
    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        var view = view
        val myViewHolder: MyViewHolder
        // A recycled view already carries its MyViewHolder in its tag, so findViewById runs only
        // when a view is first inflated.
        if (view == null) {
            view = inflter.inflate(R.layout.custom_spinner_items, null)
            myViewHolder = MyViewHolder(view!!)
            view.tag = myViewHolder
        } else {
            myViewHolder = view.tag as MyViewHolder
        }
        myViewHolder.tvTitle.text = beans[i]
        // The background is cleared on every bind, whatever the type.
        myViewHolder.lnrRoot.background = null

        // Only type 1 sets the text color. For any other type the color is left as the layout or
        // an earlier bind set it.
        if (type == 1) {
            myViewHolder.lnrRoot.background = null
            myViewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.textGray))
        }


        return view
    }

    fun setTypeItem(t: Int) {
        this.type = t
    }



    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {

        var v = convertView

        if (v == null) {
            v = inflter.inflate(R.layout.custom_spinner_items_normal, null)
        }

        // The dropdown path keeps no holder, so txtName is looked up on every call, including for
        // recycled rows.
        val txt = v!!.findViewById<View>(R.id.txtName) as TextView
        txt.text = beans[position]
        return v
    }

    private class MyViewHolder(item: View) {

        internal var tvTitle: AppCompatTextView
        var lnrRoot: LinearLayout


        init {
            tvTitle = item.findViewById<View>(R.id.txtName) as AppCompatTextView
            lnrRoot = item.findViewById<View>(R.id.rootBg) as LinearLayout

        }
    }
}
