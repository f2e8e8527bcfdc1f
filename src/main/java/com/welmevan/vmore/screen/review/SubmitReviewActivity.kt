/*
 * Runs the "write a review" screen for a purchased product. It reads the product from the launch
 * intent and prefills name and email from the cached user profile. It collects up to three image
 * attachments through three picker widgets, and on submit passes every field to the injected
 * presenter. The presenter answers through submitSuccess or submitError. On success, the dialog's
 * action sets RESULT_OK and closes the screen, so the fragment that launched it through start
 * receives the result for its request code. The presenter is only used inside the submit click
 * handler, so it must be injected before that button is tapped.
 */
package com.welmevan.vmore.screen.review

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker as LibraryImagePicker
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.CustomSingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.PurchaseHistoryResponse.Data.List.ProductList
import com.welmevan.vmore.screen.profile.HistorySubFragment
import com.welmevan.vmore.screen.review.SubmitReviewActivityContract.Presenter
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivityForResult
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.ImagePicker
import com.welmevan.vmore.widget.ImagePicker.ImagePickerListener
import com.welmevan.vmore.widget.LabelEditText
import com.welmevan.vmore.widget.RateBox
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.TitleToolbar
import com.obrafen.wkdialog.BaseSingleButtonListener
import java.io.File
import java.io.Serializable
import javax.inject.Inject

/**
 * Acts both as the presenter's view, since the module hands this instance to the presenter, and as
 * the listener for all three image pickers.
 */
class SubmitReviewActivity : BaseActivity(), SubmitReviewActivityContract.View, ImagePickerListener {
    @Inject
    lateinit var presenter: Presenter

    /**
     * Null when the extra is missing or is not a ProductList; the product header is then left
     * unfilled and submit sends null item and master ids.
     */
    var productItem: ProductList? = null

    /**
     * Rebuilt on every read from the three pickers in fixed order, skipping empty slots, so with
     * only pickers 1 and 3 filled it returns [file1, file3] of size 2, and with none filled it
     * returns an empty list.
     */
    private val fileList: List<File>
        private get() {
            val list: MutableList<File> = ArrayList()
            val file1 = findViewById<ImagePicker>(R.id.mImage1IC).file
            if (file1 != null) {
                list.add(file1)
            }
            val file2 = findViewById<ImagePicker>(R.id.mImage2IC).file
            if (file2 != null) {
                list.add(file2)
            }
            val file3 = findViewById<ImagePicker>(R.id.mImage3IC).file
            if (file3 != null) {
                list.add(file3)
            }
            return list
        }

    override fun provideLayoutId(): Int {
        return R.layout.activity_submit_review
    }

    /**
     * Builds a per-screen component from the app component and a module that wraps this activity,
     * then fills the presenter field.
     */
    override fun setupDagger() {
        DaggerSubmitReviewActivityComponent.builder()
            .appComponent(getAppComponent(this))
            .submitReviewActivityModule(SubmitReviewActivityModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        (findViewById<View>(R.id.mMessageTV) as SFProDisplayRegularTextView)
            .setText(LabelManager.getLabel("tap_a_star_to_rate"))
        (findViewById<View>(R.id.mToolbar) as TitleToolbar)
            .title(LabelManager.getLabel("write_a_review"))
        (findViewById<View>(R.id.mNameView) as LabelEditText)
            .label(LabelManager.getLabel("name"))
        (findViewById<View>(R.id.mEmailView) as LabelEditText)
            .label(LabelManager.getLabel("email"))
        (findViewById<View>(R.id.mReviewLabel) as SFProDisplayBoldTextView)
            .setText(LabelManager.getLabel("review"))
        (findViewById<View>(R.id.mAttachmentLabel) as SFProDisplayBoldTextView)
            .setText(LabelManager.getLabel("attachments"))
        (findViewById<View>(R.id.mRateET) as SFProDisplayRegularEditText)
            .setHint(LabelManager.getLabel("leave_your_feedback"))
        (findViewById<View>(R.id.mSubmitPanel) as ActionPanel)
            .action(LabelManager.getLabel("submit"))
    }

    /**
     * Reads the product, prefills and locks known profile fields, wires the pickers and the submit
     * button.
     */
    override fun setupView() {
        // The safe cast yields null instead of throwing when the extra has another type.
        productItem =
            intent?.extras?.get(EXTRA_PRODUCT) as? ProductList

        (findViewById(R.id.mToolbar) as TitleToolbar).disableSearch()
        (findViewById<View>(R.id.mNameView) as LabelEditText).field(CacheManager.userProfileLD.value?.profile?.firstName)
        (findViewById<View>(R.id.mEmailView) as LabelEditText).field(CacheManager.userProfileLD.value?.profile?.email)
        // Values already known from the profile cannot be edited
        if (!CacheManager.userProfileLD.value?.profile?.firstName.isNullOrEmpty()) {
            (findViewById(R.id.mNameView) as LabelEditText).disable()
        }
        // Same rule as the name field: an empty or missing cached email leaves the field editable.
        if (!CacheManager.userProfileLD.value?.profile?.email.isNullOrEmpty()) {
            (findViewById(R.id.mEmailView) as LabelEditText).disable()
        }
        (findViewById(R.id.mEmailView) as LabelEditText).hideDivider()
        (findViewById(R.id.mImage1IC) as ImagePicker).setImagePickerListener(this)
        (findViewById(R.id.mImage2IC) as ImagePicker).setImagePickerListener(this)
        (findViewById(R.id.mImage3IC) as ImagePicker).setImagePickerListener(this)
        // The rating becomes editable and is preset to "5" only when a product is present;
        // otherwise the RateBox keeps whatever state it starts with.
        if (productItem != null) {
            (findViewById(R.id.mNameTV) as SFProDisplayRegularTextView).text =
                productItem?.prdName
            (findViewById(R.id.mRate) as RateBox).setEditable(true)
            (findViewById(R.id.mRate) as RateBox).setRate(5.toString())
            // Loads the product's image path into mProductIV.
            ImageManager.loadImageWithUrl(this, productItem?.path, findViewById(R.id.mProductIV), true)
        }
        (findViewById(R.id.mSubmitPanel) as ActionPanel).clickAction(View.OnClickListener {
            // All values are read at click time, so edits made after setup are included, and
            // fileList collects whatever the pickers currently hold.
            presenter.submitReview(
                productItem?.itemId,
                productItem?.prdMasterId,
                (findViewById(R.id.mNameView) as LabelEditText).field(),
                (findViewById(R.id.mEmailView) as LabelEditText).field(),
                (findViewById(R.id.mRate) as RateBox).getRate(),
                (findViewById<View>(R.id.mRateET) as SFProDisplayRegularEditText).text.toString(),
                fileList
            )
        })
    }

    /**
     * The tapped picker is captured by the callbacks below, so the image the user picks is written
     * back into that same slot.
     */
    override fun onChooseImage(imagePicker: ImagePicker) {
        val builder = AlertDialog.Builder(this)
        // Item 0 is camera and item 1 is gallery; item 0 is shown pre-checked, but nothing starts
        // until the user taps an item.
        builder.setSingleChoiceItems(
            arrayOf<CharSequence>(
                LabelManager.getLabel("take_from_camera").toString(),
                LabelManager.getLabel("choose_from_gallery").toString()
            ),
            0
        ) { dialog: DialogInterface, which: Int ->
            when (which) {
                // Both branches compress the result to at most 1024 KB and 1080x1080, and differ
                // only in the source.
                0 -> LibraryImagePicker.with(this)
                    .cameraOnly()
                    .compress(1024)            //Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080(Optional)
                    .start { resultCode: Int, data: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            // The slot is only overwritten on RESULT_OK with a non-null file, so a
                            // cancelled capture keeps any image picked earlier.
                            val file = LibraryImagePicker.getFile(data)
                            if (file != null) {
                                imagePicker.file = file
                            }
                            LibraryImagePicker.getFilePath(data)
                        }
                    }
                1 -> LibraryImagePicker.with(this)
                    .galleryOnly()
                    .compress(1024)            //Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080(Optional)
                    .start { resultCode: Int, data: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            // Same rule as the camera branch: a cancelled or empty gallery pick
                            // leaves the slot unchanged.
                            val file = LibraryImagePicker.getFile(data)
                            if (file != null) {
                                imagePicker.file = file
                            }
                            LibraryImagePicker.getFilePath(data)
                        }
                    }
            }
            // Dismissed as soon as a source is chosen; the picked file arrives later through the
            // start callback.
            dialog.dismiss()
        }
        // With a null listener, Cancel just closes the chooser without touching the picker.
        builder.setNegativeButton(LabelManager.getLabel("cancel"), null)
        builder.setTitle(LabelManager.getLabel("add_image_from"))
        builder.show()
    }

    /**
     * Shows the server's message in a success dialog; the screen stays open until the user taps
     * the button.
     */
    override fun submitSuccess(baseResponse: BaseResponse?) {
        CustomSingleButtonDialog(this)
            .withSuccess(
                LabelManager.getLabel("thank_you"),
                baseResponse?.message,
                LabelManager.getLabel("done")
            )
            .listener(
                object : BaseSingleButtonListener {
                    override fun onAction() {
                        // The result is set before going back so the launching fragment receives
                        // RESULT_OK with its request code.
                        setResult(Activity.RESULT_OK)
                        onBackPressed()
                    }
                }
            ).show()
    }

    /**
     * No listener is attached, so closing this dialog leaves the form filled in and the user can
     * submit again.
     */
    override fun submitError(baseResponse: BaseResponse?) {
        CustomSingleButtonDialog(this)
            .withError(
                LabelManager.getLabel("error"),
                baseResponse?.message,
                LabelManager.getLabel("ok")
            ).show()
    }

    companion object {
        /**
         * Key shared by start, which writes the product, and setupView, which reads it back.
         */
        val EXTRA_PRODUCT: String = "extra_product"

        /**
         * Starts this screen through the fragment's pushActivityForResult, so the outcome is
         * delivered to that fragment together with requestCode.
         */
        fun start(historySubFragment: HistorySubFragment?, productItem: ProductList?, requestCode: Int) {
            val intent =
                Intent(historySubFragment?.context, SubmitReviewActivity::class.java)
            // The cast requires ProductList to be Serializable; a null product is stored as a null
            // extra and shows up as a null productItem.
            intent.putExtra(EXTRA_PRODUCT, productItem as Serializable?)
            historySubFragment?.pushActivityForResult(intent, requestCode)
        }
    }
}
