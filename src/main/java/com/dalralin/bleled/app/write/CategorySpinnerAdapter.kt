/*
 * Feeds a spinner from a list of strings, inflating one category row per entry and reusing rows
 * through a holder kept in the view tag. Callers fill dataSource directly and nothing here calls
 * notifyDataSetChanged, so a change shows only after the caller notifies or the spinner redraws.
 */
package com.dalralin.bleled.app.write

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dalralin.bleled.R

class CategorySpinnerAdapter(context: Context) : BaseAdapter() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Public and mutable; getCount and getView read it on each call, so positions must stay below
     * its size.
     */
    val dataSource = ArrayList<String>()

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so ids change whenever entries move.
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView: View? = convertView
        val holder: ItemHolder
        // A null convertView means no recycled row; the holder is stored in the tag so reuse skips
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category_spinner, parent, false)
            holder = ItemHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ItemHolder
        }

        holder.label.text = dataSource[position]

        return convertView
    }

    /**
     * BaseAdapter's default calls getView, so drop-down rows use the same layout.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return super.getDropDownView(position, convertView, parent)
    }

    private class ItemHolder(row: View) {
        val label: TextView = row.findViewById<TextView>(R.id.tv_title)
    }
}
