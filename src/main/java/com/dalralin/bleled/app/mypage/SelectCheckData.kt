/*
 * One row for the select-check list: a title and whether it is checked.
 */
package com.dalralin.bleled.app.mypage

import androidx.databinding.BaseObservable

class SelectCheckData: BaseObservable() {
    var selected = false
    var title = ""
}
