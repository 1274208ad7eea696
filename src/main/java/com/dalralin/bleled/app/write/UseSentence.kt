/*
 * Holds one sentence and an int type; the adapter displays only sentence.
 */
package com.dalralin.bleled.app.write

data class UseSentence (
    var type: Int = 0,
    var sentence: String = ""

)
