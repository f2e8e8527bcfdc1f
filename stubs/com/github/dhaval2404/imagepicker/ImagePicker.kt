// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (the dhaval2404 ImagePicker library),
// which no reachable registry serves. Picking from the camera or the gallery is a device feature,
// so this stand-in hands back the image file that the run or test names:
//   ImagePicker.resultFile = File(...)                      (set from a test), or
//   -Dimagepicker.result.file=/path/to/image.jpg             (system property)
// start { resultCode, data -> } then answers RESULT_OK with that file in data (read it with
// getFile/getFilePath), or RESULT_CANCELED when no file is named. The answer comes on the main
// thread after start() returns, as a picker's result would. The file is handed back as it is:
// compress and maxResultSize are kept but not applied.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

class ImagePicker {

    companion object {
        /** System property naming the file to hand back when resultFile is not set. */
        const val RESULT_FILE_PROPERTY = "imagepicker.result.file"

        /** Extra of the result Intent that holds the picked file's absolute path. */
        const val EXTRA_FILE_PATH = "extra.file_path"

        /** The file the next pick hands back; null falls back to RESULT_FILE_PROPERTY. */
        @JvmStatic
        var resultFile: File? = null

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** The picked file, or null when data holds none. */
        @JvmStatic
        fun getFile(data: Intent?): File? = getFilePath(data)?.let { File(it) }

        /** The picked file's absolute path, or null when data holds none. */
        @JvmStatic
        fun getFilePath(data: Intent?): String? = data?.getStringExtra(EXTRA_FILE_PATH)

        private fun namedFile(): File? =
            resultFile ?: System.getProperty(RESULT_FILE_PROPERTY)?.takeIf { it.isNotBlank() }?.let { File(it) }
    }

    class Builder(val activity: Activity) {
        /** "camera", "gallery" or null for both; a stand-in answers the same for each. */
        var source: String? = null
            private set
        /** Largest size of the final image in KB (0: no limit). */
        var maxSize: Int = 0
            private set
        var maxWidth: Int = 0
            private set
        var maxHeight: Int = 0
            private set

        fun cameraOnly(): Builder {
            source = "camera"
            return this
        }

        fun galleryOnly(): Builder {
            source = "gallery"
            return this
        }

        fun compress(maxSize: Int): Builder {
            this.maxSize = maxSize
            return this
        }

        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        fun start(completionHandler: (resultCode: Int, data: Intent?) -> Unit) {
            // Nothing checks that the named file exists or is an image; it is passed on as given,
            // unlike the library, whose result is always an image it has just written.
            val file = namedFile()
            Handler(Looper.getMainLooper()).post {
                if (file != null) {
                    val data = Intent().setData(Uri.fromFile(file)).putExtra(EXTRA_FILE_PATH, file.absolutePath)
                    completionHandler(Activity.RESULT_OK, data)
                } else {
                    completionHandler(Activity.RESULT_CANCELED, null)
                }
            }
        }
    }
}
