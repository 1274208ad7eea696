/*
 * Shows a list of Folder objects in a Spinner: the closed view shows only the folder name, and
 * each drop-down row adds its image count. Both views reuse one row layout and keep its label in a
 * holder stored in the row's tag.
 */
package com.dalralin.bleled.app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dalralin.bleled.R
import com.dalralin.bleled.util.feature.gallary.Folder

class FolderSpinnerAdapter(context: Context) : BaseAdapter() {

    /**
     * Callers fill this list directly; the adapter never notifies its own changes.
     */
    val dataSource: ArrayList<Folder> = arrayListOf()

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    private class ItemHolder(row: View?) {
        // The non-null cast throws if the row has no tv_title view.
        val label: TextView = row?.findViewById<TextView>(R.id.tv_title) as TextView
    }

    override fun getItem(position: Int): Any = dataSource[position]

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * Positions double as ids, so an item's id changes when the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View?
        val holder: ItemHolder
        // A recycled row already holds its holder in the tag, so no new lookup is made.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_folder_spinner, parent, false)
            holder = ItemHolder(view)
            view?.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        holder.label.text = dataSource[position].folderName
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View?
        val holder: ItemHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_folder_spinner, parent, false)
            holder = ItemHolder(view)
            view?.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        val folder = dataSource[position]
        // A folder named Photos with 3 images shows as "Photos(3)", with no space.
        holder.label.text = folder.folderName + "(" + folder.images.size + ")"

        holder.label.setTextColor(holder.label.context.resources.getColor(R.color.color_text))
        return view!!
    }
}
