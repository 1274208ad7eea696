/*
 * A fixed set of fragment types, with None as a value separate from the five named ones.
 */
package com.dalralin.bleled.app.main

enum class FragmentType {
    None,
    Home,
    Category,
    Write,
    Chat,
    MyPage
}
