/*
 * Turns the device torch on and off. Below Marshmallow the constructor makes a
 * LegacyFlashController, and init and setTorch only delegate to it. Otherwise init picks one
 * camera id once, and setTorch passes that id to CameraManager.setTorchMode. Until init has found
 * a flash camera, setTorch does nothing, and camera errors are only logged.
 */
package com.dalbenex.app.utils.flash;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import timber.log.Timber;

/**
 * Torch through CameraManager.setTorchMode, which exists from Marshmallow; on Lollipop the old
 * camera API still does the work.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ModernFlashController implements FlashController {
    private final CameraManager cameraManager;
    private final LegacyFlashController legacyController;
    private String cameraId;

    public ModernFlashController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Null from Marshmallow on; init and setTorch test it first to choose between delegation
        // and the camera2 path.
        legacyController = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? new LegacyFlashController() : null;
    }

    @Override
    public void init() {
        if (legacyController != null) {
            legacyController.init();
            return;
        }
        // The first camera with a flash, preferring a back-facing one.
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (hasFlash == null || !hasFlash) {
                    continue;
                }
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    return;
                }
                // Only the first flash camera that isn't back-facing is kept, as a fallback; a
                // back-facing one overwrites it and ends the scan. Ids "0" (front, flash) then "1"
                // (back, flash) give "0", then "1".
                if (cameraId == null) {
                    cameraId = id;
                }
            }
        } catch (CameraAccessException e) {
            Timber.e(e, "Exception when looking for a flash");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void setTorch(boolean on) {
        if (legacyController != null) {
            legacyController.setTorch(on);
            return;
        }
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException | IllegalArgumentException e) {
            // setTorchMode also throws IllegalArgumentException for an id it rejects; both kinds
            // are only logged and never reach the caller.
            Timber.e(e, "Exception when switching the torch");
        }
    }
}
