/*
 * Runs a camera QR scanner screen. Once a code is read, the camera stops and the text goes to the
 * injected presenter, whose replies come back through the View callbacks. A payment reply opens a
 * details screen with the raw scanned text. A rebate reply opens the success screen. An event
 * reply is held in eventSuccessMsg while a second event request is made, and its message is shown
 * beside it. Error paths show a one-button dialog whose button restarts the camera, while
 * onResume, onPause and the permission callbacks start and stop the camera with the lifecycle.
 */
package com.welmevan.vmore.screen.qrscan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.view.View

import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.VendingType
import com.welmevan.vmore.extension.appComponent
import com.welmevan.vmore.model.response.EventQrResponse
import com.welmevan.vmore.model.response.ScanQrResponse
import com.welmevan.vmore.screen.PermissionActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_scan_qr.*

import javax.inject.Inject

class ScanQrActivity : PermissionActivity(), QRCodeReaderView.OnQRCodeReadListener, ScanQrActivityContract.View {

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 100

        /**
         * Returns without doing anything when no context is given; otherwise builds an explicit
         * intent for this screen and hands it to pushActivity.
         */
        fun start(mContext : Context?) {
            val intent = Intent(mContext ?: return, ScanQrActivity::class.java)
            mContext?.pushActivity(intent)
        }
    }

    /**
     * Chooses the next screen by comparing the response type with each VendingType title; a null
     * response or an unmatched type does nothing further.
     */
    override fun onScanQrSuccess(scanQrResponse: ScanQrResponse?) {
        if(scanQrResponse?.type == VendingType.PAYMENT.title){
            // Passes scanText, the raw text saved in onQRCodeRead, along with the response.
            PaymentDetailsActivity.start(this, scanQrResponse, scanText)
        }else if(scanQrResponse?.type == VendingType.REBATE.title){
            ScanQrSuccessActivity.start(this, scanQrResponse?.message, VendingType.REBATE)
        }else if(scanQrResponse?.type == VendingType.EVENT.title){
            // Kept so onEventQrSuccess can show this first message together with the event
            // request's own message.
            eventSuccessMsg = scanQrResponse?.message
            presenter.eventQr()
        }
    }

    /**
     * The button carries the retry label, but its action restarts the camera, so retrying means
     * scanning again rather than resending a request.
     */
    override fun onInternetSucks() {
        actionDialog(LabelManager.getLabel("please_check_your_network_connection"), LabelManager.getLabel("connection_failed"), LabelManager.getLabel("retry"))
    }

    override fun onEventQrError(error: String?) {
        actionDialog(error)
    }

    override fun onScanQrError(scanQrResponse: ScanQrResponse?) {
        actionDialog(scanQrResponse?.message)
    }

    override fun onEventQrSuccess(eventQrResponse: EventQrResponse?) {
        ScanQrSuccessActivity.start(this, eventSuccessMsg, eventQrResponse?.message, VendingType.EVENT)
    }

    override fun internalServerError() {
        actionDialog(LabelManager.getLabel("internal_server_error"))
    }

    /**
     * Set on each read before the request goes out; read back only on the payment path.
     */
    var scanText: String? = null

    var eventSuccessMsg: String? = null

    /**
     * Filled by setupDagger; the presenter it gets holds this activity as its view.
     */
    @Inject
    lateinit var presenter : ScanQrActivityContract.Presenter

    override fun provideLayoutId(): Int {
        return R.layout.activity_scan_qr
    }

    /**
     * Builds the component from the app-wide component and a module that owns this activity, then
     * injects presenter, which cannot be used before this runs.
     */
    override fun setupDagger() {
        DaggerScanQrActivityComponent.builder().appComponent(appComponent)
                .scanQrActivityModule(ScanQrActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * Asks for camera access first; the camera itself is only started by onResume or by
     * permissionGranted with this request code.
     */
    override fun setupView() {
        requestPermission(arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE)

        mScanner.setOnQRCodeReadListener(this)

        mBackIV.setOnClickListener { onBackPressed() }

    }

    override fun onResume() {
        super.onResume()
        // Restarted on return so the preview runs only while the screen is in front.
        enableScanner()
    }

    override fun onPause() {
        super.onPause()
        disableScanner()
    }

    override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
        // The camera stops first so the same code is not read again while the request is pending;
        // error replies show a dialog whose button starts it again.
        disableScanner()
        try {
            scanText = text
            presenter.scanQr(text)
        }catch (e : Exception){
            e.printStackTrace()
            actionDialog(e.toString())
        }
    }

    override fun permissionGranted(permissions: Array<out String>, permissionRequestCode: Int) {
        super.permissionGranted(permissions, permissionRequestCode)
        if(permissionRequestCode == CAMERA_PERMISSION_REQUEST_CODE){
            enableScanner()
        }
    }

    /**
     * Without the camera the screen is left: this dialog's button calls onBackPressed instead of
     * restarting the scanner.
     */
    override fun permissionDenied(permissions: Array<out String>, permissionRequestCode: Int) {
        super.permissionDenied(permissions, permissionRequestCode)
        if(permissionRequestCode == CAMERA_PERMISSION_REQUEST_CODE){
            SingleButtonDialog(this).generalErrorDialog(LabelManager.getLabel("camera_permission_is_required"))
                    .listener (object : BaseSingleButtonListener {
                        override fun onAction() {
                            onBackPressed()
                        }
                    }).show()
        }
    }

    /**
     * Shows the view and starts its camera; disableScanner does the reverse, hiding it and
     * stopping the camera.
     */
    private fun enableScanner(){
        if (mScanner != null){
            mScanner.visibility = View.VISIBLE
            mScanner.startCamera()
        }
    }

    private fun disableScanner(){
        if (mScanner != null){
            mScanner.visibility = View.GONE
            mScanner.stopCamera()
        }
    }

    /**
     * Error dialog with the error title and ok label; pressing its button restarts the camera.
     */
    private fun actionDialog(msg: String?){
        SingleButtonDialog(this)
                .error()
                .action(LabelManager.getLabel("ok"))
                .listener(object : BaseSingleButtonListener {
                    override fun onAction() {
                        enableScanner()
                    }
                })
                .title(LabelManager.getLabel("error"))
                .message(msg)
                .show()
    }

    /**
     * Same dialog with a caller-chosen title and button label, used for the network-failure case.
     */
    private fun actionDialog(msg: String?, title: String?, action: String?){
        SingleButtonDialog(this)
                .error()
                .action(action)
                .listener(object : BaseSingleButtonListener {
                    override fun onAction() {
                        enableScanner()
                    }
                })
                .title(title)
                .message(msg)
                .show()
    }

    /**
     * Texts come from LabelManager by key.
     */
    override fun setupLabel() {
        mAlignQrTV.setText(LabelManager.getLabel("align_qr_code_with_the_frame_to_scan"))
        mToolbarTV.setText(LabelManager.getLabel("scan"))
    }

}
