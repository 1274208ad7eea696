package com.dalralin.bleled.app.write

import android.net.Uri

/**
 * isUrl picks how the adapter loads url: ImageLoader for true, setImageURI for false.
 */
class ImageData {
    var isUrl: Boolean = false // 서버에서 받아온 이미지인지/로컬에서 추가한 이미지인지 구분
    var url: Uri? = null
}
