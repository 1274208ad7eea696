package com.dalralin.bleled.util.feature.gallary

/**
 * A gallery folder (bucket) and its images.
 */
class Folder(var folderName: String) {
    var images = ArrayList<Gallary>()
}
