/*
 * Downloads a file from a URL into the app's external files directory with PRDownloader. It
 * reports the outcome through the optional callback: true when the download completes, and false
 * on a download error or an exception thrown while starting it.
 */
package com.free.unlimited.hotspot.vpn.activity.main_activity

import android.content.Context
import android.util.Log

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

import java.io.File

fun downloadFromServer(context: Context, fileUrl: String?, fileName: String?, callback:((Boolean)->Unit)?=null) {
    try {
        // This is null when external storage is unavailable; the let block then skips everything
        // and the callback is not called.
        val dirPath:String? = context.getExternalFilesDir(null)?.path
        dirPath?.let {
            if (!File(it).exists()) {
                File(it).mkdirs()
            } else {
                // This branch runs only when the directory already existed before this call.
                PRDownloader.download(fileUrl, dirPath, fileName)
                    .build()
                    .setOnStartOrResumeListener {
                    }
                    .setOnPauseListener {

                    }
                    .setOnCancelListener {

                    }
                    .setOnProgressListener {
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            Log.d("TAG", "onDownloadComplete: ")
                            callback?.invoke(true)
                        }

                        override fun onError(error: com.downloader.Error?) {
                            callback?.invoke(false)
                        }
                    })
            }
        }

    }catch (e:Exception){
        callback?.invoke(false)
        e.printStackTrace()
    }
}
