/*
 * Shows a list of ServiceX items by name in a Spinner. The closed spinner is built from
 * custom_spinner_items and the open list from custom_spinner_items_normal, and both fill txtName
 * from the item at that position. The type set through setTypeItem only affects closed-spinner
 * views built after it is set.
 */
package com.galvotec.respect.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galvotec.respect.R
import com.galvotec.respect.general.ServiceX

class SubServiceSpinnerAdapter(internal var context: Context, internal var beans: List<ServiceX>) : BaseAdapter() {
    internal var inflter: LayoutInflater = LayoutInflater.from(context)
    var type = 0

    override fun getCount(): Int = beans.size

    override fun getItem(i: Int): ServiceX = beans[i]

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(i: Int): Long = 0

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        // A recycled view is reused as it is. A new one is inflated with a null parent, so the
        // parent's layout params are not applied to its root.
        val v = view ?: inflter.inflate(R.layout.custom_spinner_items, null)
        val tvTitle = v.findViewById<TextView>(R.id.txtName)
        tvTitle.text = beans[i].name
        // Type 1 removes the rootBg background and greys the text. Any other value leaves the row
        // as inflated.
        if (type == 1) {
            v.findViewById<LinearLayout>(R.id.rootBg).background = null
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.textGray))
        }
        return v
    }

    fun setTypeItem(t: Int) {
        type = t
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: inflter.inflate(R.layout.custom_spinner_items_normal, null)
        v.findViewById<TextView>(R.id.txtName).text = beans[position].name
        return v
    }
}
