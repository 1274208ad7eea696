/*
 * Queries MediaStore for images and optionally videos on a background thread, newest first, and
 * hands the list plus an optional folder grouping to an ImageLoaderListener on the main thread.
 * Each loadDeviceImages call first cancels the previous task; the submitted task owns its own
 * lists and folder map, which readImages fills, and a cancelled task stops at its next interrupt
 * check without reporting.
 */
package com.dalralin.bleled.util.feature.gallary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Reads the device's images from MediaStore on a background thread, newest first, and reports
 * them with their folders (buckets) to the listener on the main thread.
 */
class ImageFileLoader(private val context: Context) {

    /**
     * One thread runs loads one at a time, so a new load waits until a cancelled one reaches an
     * interrupt check.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var task: Future<*>? = null

    /**
     * isFolderMode: also group the images by folder (otherwise the folder list is null);
     * includeVideo / onlyVideo: add videos / read videos only; excludedImages: files to leave out.
     */
    fun loadDeviceImages(
        isFolderMode: Boolean,
        includeVideo: Boolean,
        onlyVideo: Boolean,
        excludedImages: ArrayList<File>,
        listener: ImageLoaderListener
    ) {
        abortLoadImages()
        task = executor.submit {
            try {
                val sources = ArrayList<Uri>()
                if (!onlyVideo) sources.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                if (includeVideo || onlyVideo) sources.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

                val images = ArrayList<Gallary>()
                val folders = LinkedHashMap<String, Folder>()
                // Excluded files are matched by absolute path against the DATA column, held in a
                // set for quick lookup.
                val excluded = excludedImages.map { it.absolutePath }.toHashSet()
                for (source in sources) {
                    readImages(source, excluded, images, folders)
                    // A cancelled load returns without calling the listener at all.
                    if (Thread.currentThread().isInterrupted) return@submit
                }
                // The LinkedHashMap keeps folders in the order first seen: by newest image during
                // the images pass, then any new folders from videos.
                val folderList = if (isFolderMode) ArrayList(folders.values) else null
                mainHandler.post { listener.onImageLoaded(images, folderList) }
            } catch (e: Throwable) {
                mainHandler.post { listener.onFailed(e) }
            }
        }
    }

    fun abortLoadImages() {
        task?.cancel(true)
        task = null
    }

    @Suppress("DEPRECATION")
    private fun readImages(
        source: Uri,
        excluded: Set<String>,
        images: ArrayList<Gallary>,
        folders: LinkedHashMap<String, Folder>
    ) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        )
        val cursor = context.contentResolver.query(
            source, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        ) ?: return
        cursor.use {
            val idCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val pathCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val bucketCol = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            while (it.moveToNext()) {
                if (Thread.currentThread().isInterrupted) return
                // Rows without a file path are skipped, as are excluded paths.
                val path = it.getString(pathCol) ?: continue
                if (excluded.contains(path)) continue
                val image = Gallary(it.getLong(idCol), path, it.getString(nameCol))
                images.add(image)

                // Without a bucket name the folder is the file's parent directory, e.g.
                // /sdcard/DCIM/Camera/a.jpg goes under "Camera"; with no parent either, it goes
                // under an empty name.
                val bucket = it.getString(bucketCol) ?: File(path).parentFile?.name ?: ""
                folders.getOrPut(bucket) { Folder(bucket) }.images.add(image)
            }
        }
    }
}
