/*
 * Receives the loaded images and their folders, or the failure instead.
 */
package com.dalralin.bleled.util.feature.gallary

interface ImageLoaderListener {
    fun onImageLoaded(imageList: List<Gallary>?, folderList: List<Folder>?)

    fun onFailed(throwable: Throwable?)
}
