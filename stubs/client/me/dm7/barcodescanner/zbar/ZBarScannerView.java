// Stand-in for the ZBar barcode scanner's me.dm7.barcodescanner.zbar.ZBarScannerView (the scanner needs
// a camera and native code, which no host here has): a plain view with no preview. A caller hands it a
// scanned Result through onResult, which reaches the ResultHandler while the camera is started.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /** A code was scanned: hands it to the handler, as the camera would, if the camera is started. */
    public void onResult(Result result) {
        if (cameraStarted && resultHandler != null) {
            resultHandler.handleResult(result);
        }
    }
}
