/*
 * Tells DiffUtil which company rows are the same entry, matched by company_uid, and whether a
 * matched row has changed.
 */
package com.dalralin.bleled.app.mypage.jim

import androidx.recyclerview.widget.DiffUtil

import com.dalralin.bleled.data.model.ModelCompany

class CompanyDiffCallback : DiffUtil.ItemCallback<ModelCompany>() {

    override fun areItemsTheSame(oldItem: ModelCompany, newItem: ModelCompany): Boolean {
        return oldItem.company_uid == newItem.company_uid
    }

    override fun areContentsTheSame(oldItem: ModelCompany, newItem: ModelCompany): Boolean {
        // Contents differ whenever the toJSON() strings differ, so a change in any field they
        // include forces a rebind.
        return oldItem.toJSON() == newItem.toJSON()
    }
}
