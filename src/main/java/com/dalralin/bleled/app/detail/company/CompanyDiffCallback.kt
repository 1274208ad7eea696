/*
 * Tells DiffUtil how to match company rows. Rows with the same company_uid are the same row, and
 * equal toJSON strings mean the row needs no rebind.
 */
package com.dalralin.bleled.app.detail.company

import androidx.recyclerview.widget.DiffUtil

import com.dalralin.bleled.data.model.ModelCompany

class CompanyDiffCallback : DiffUtil.ItemCallback<ModelCompany>() {

    override fun areItemsTheSame(oldItem: ModelCompany, newItem: ModelCompany): Boolean {
        return oldItem.company_uid == newItem.company_uid
    }

    override fun areContentsTheSame(oldItem: ModelCompany, newItem: ModelCompany): Boolean {
        // Any field that shows up in the serialized JSON and differs triggers a rebind.
        return oldItem.toJSON() == newItem.toJSON()
    }

}
