/*
 * A spinner adapter that shows each Denomination's amount as text, with one layout for the
 * selected view and another for drop-down rows. getView reuses a view holder kept in the view's
 * tag. When type has been set to 1 through setTypeItem, it clears the row background and greys the
 * text. getDropDownView inflates its own layout and only sets the amount.
 */
package com.galvotec.respect.transaction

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
import com.galvotec.respect.general.Denomination

class DenomAmountSpinnerAdapter(applicationContext: Context, internal var beans: List<Denomination>) : BaseAdapter() {
    internal var context: Context = applicationContext
    internal var inflter: LayoutInflater = LayoutInflater.from(applicationContext)
    internal var noraml: View? = null
    internal var typeTwo: Boolean = false
    var type = 0

    override fun getCount(): Int {

        return beans.size
    }

    override fun getItem(i: Int): Denomination {

        return beans[i]
    }

    override fun getItemId(i: Int): Long {

        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {

        var holder: MyViewHolder
        var view = view

        if (view == null) {

            view = inflter.inflate(R.layout.custom_spinner_items, null)
            holder = MyViewHolder(view!!)
            view.setTag(holder)
        } else {
            holder = view.getTag() as MyViewHolder
        }

        holder.tvTitle.text = beans[i].amount.toString()

        // Only type 1 changes the styling; for any other value the layout's own background and
        // text colour are kept.
        if (type==1) {
            holder.lnrRoot.setBackground(null)
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.textGray))

        }

        return view
    }

    /**
     * The new type shows only on views that getView draws after this call.
     */
    fun setTypeItem(t: Int) {

        type=t

    }
    /**
     * Drop-down rows use no holder, so txtName is looked up on every call.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = inflter.inflate(R.layout.custom_spinner_items_normal, null)
        }
        val pdv = convertView!!.findViewById<View>(R.id.txtName) as TextView
        pdv.setText(beans[position].amount.toString())
        return convertView
    }

    /**
     * Caches the txtName and rootBg lookups, so a reused view skips findViewById.
     */
    private class MyViewHolder(item: View) {
        internal var tvTitle: AppCompatTextView = item.findViewById<View>(R.id.txtName) as AppCompatTextView
        var lnrRoot: LinearLayout = item.findViewById<View>(R.id.rootBg) as LinearLayout

    }
}
