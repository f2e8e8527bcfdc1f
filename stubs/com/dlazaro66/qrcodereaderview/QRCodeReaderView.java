// Stand-in for com.dlazaro66.qrcodereaderview.QRCodeReaderView (the QRCodeReaderView library), a
// camera preview that decodes QR codes. The camera is a device feature, so this is a plain view:
// startCamera/stopCamera only switch reading on and off, and a run or test hands it a decoded text
// with decodeText(text), which reaches the listener the app set while the camera is started.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {
        /** text: the decoded QR text; points: where the code was seen in the preview. */
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean cameraStarted;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /** Whether a decoded text would reach the listener now. */
    public boolean isCameraStarted() {
        return cameraStarted;
    }

    /**
     * Hands a decoded QR text to the listener, as the camera would on reading a code. Returns false
     * (and delivers nothing) while the camera is stopped or no listener is set.
     */
    public boolean decodeText(String text) {
        if (!cameraStarted || listener == null) return false;
        // The points array is always empty here, unlike the library, which passes the points where
        // the code was found in the preview.
        listener.onQRCodeRead(text, new PointF[0]);
        return true;
    }
}
