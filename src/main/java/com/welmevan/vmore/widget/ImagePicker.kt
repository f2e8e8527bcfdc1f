/*
 * Image slot whose look is driven by the file property. With no file it shows the
 * background_dash_box drawable and a message; with a file it shows the decoded bitmap and a remove
 * button. Tapping the image hands the choice to imagePickerListener. Tapping remove sets file back
 * to null, which restores the empty look through the same setter. The setter does not run at
 * construction, so the first look comes from the layout.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.imageview.SquareImageView

import java.io.File

class ImagePicker : RelativeLayout {
    var imagePickerListener: ImagePickerListener? = null
    // Java-style form its callers use; @JvmName keeps it apart from the property setter
    @JvmName("setImagePickerListenerCall") fun setImagePickerListener(value: ImagePickerListener?) { imagePickerListener = value }
    /**
     * Decoding runs on the calling thread at full size. If BitmapFactory cannot decode the file it
     * returns null, so the image is cleared while the remove button still shows.
     */
    var file: File? = null
        set(value) {
            field = value
            if (value == null) {
                findViewById<SquareImageView>(R.id.mImageIV).setImageResource(R.drawable.background_dash_box)
                findViewById<TextView>(R.id.mMessageTV).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mRemoveIV).visibility = View.GONE
            } else {
                val bitmap = BitmapFactory.decodeFile(value.absolutePath)
                findViewById<SquareImageView>(R.id.mImageIV).setImageBitmap(bitmap)
                findViewById<ImageView>(R.id.mRemoveIV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mMessageTV).visibility = View.GONE
            }
        }

    /**
     * Each constructor inflates before wiring clicks, because the children exist only after
     * inflation.
     */
    constructor(ctx: Context?) : super(ctx) {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.image_picker, this, true)
        findViewById<ImageView>(R.id.mRemoveIV).setOnClickListener {
            file = null
        }
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.image_picker, this, true)
        findViewById<ImageView>(R.id.mRemoveIV).setOnClickListener {
            file = null
        }
        setup()
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.image_picker, this, true)
        findViewById<ImageView>(R.id.mRemoveIV).setOnClickListener {
            file = null
        }
        setup()
    }

    private fun setup() {
        findViewById<TextView>(R.id.mMessageTV).text = LabelManager.getLabel("+_add_image")
        // If no listener is set, the tap does nothing.
        findViewById<SquareImageView>(R.id.mImageIV).setOnClickListener {
            imagePickerListener?.onChooseImage(this@ImagePicker)
        }
    }

    interface ImagePickerListener {
        fun onChooseImage(imagePicker: ImagePicker)
    }
}
