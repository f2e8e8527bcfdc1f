/*
 * Reads and writes whole text files under the app's private files directory and reads bundled
 * assets, each call opening and closing its own stream.
 */
package com.welmevan.vmore.utils

import android.content.Context
import android.content.res.AssetManager

import java.io.File

/**
 * Text files in the app's private files dir, and bundled assets.
 */
class FileManager {
    companion object {
        /**
         * Returns null when the file has not been written yet.
         */
        fun readFromFile(context: Context, fileName: String): String? {
            val file = File(context.filesDir, fileName)
            // readText and writeText both default to UTF-8, so text written here reads back
            // unchanged.
            return if (file.exists()) file.readText() else null
        }

        /**
         * Throws when the asset does not exist.
         */
        fun readFromAssets(assets: AssetManager, fileName: String): String =
            assets.open(fileName).bufferedReader().use { it.readText() }

        /**
         * Replaces any earlier content of the file.
         */
        fun writeToFile(context: Context, text: String, fileName: String) {
            // writeText creates the file when it is missing.
            File(context.filesDir, fileName).writeText(text)
        }
    }
}
