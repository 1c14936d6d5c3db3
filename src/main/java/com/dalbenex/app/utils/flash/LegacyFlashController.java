/*
 * Drives the torch through android.hardware.Camera. init picks a camera id once. setTorch(true)
 * opens that camera, sets torch mode and starts a preview; setTorch(false) reverses those steps
 * and releases everything. The open Camera and its SurfaceTexture are the state shared between
 * calls, with a non-null camera meaning the torch is on. Failures are logged, and release returns
 * both to null so a later call can try again.
 */
package com.dalbenex.app.utils.flash;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

import timber.log.Timber;

/**
 * Torch through the old camera API: the camera stays open, with a preview running, while the
 * torch is on.
 */
@SuppressWarnings("deprecation")
public class LegacyFlashController implements FlashController {
    /**
     * -1 means init found no camera or has not run, and setTorch(true) then does nothing.
     */
    private int cameraId = -1;
    private Camera camera;
    private SurfaceTexture surfaceTexture;

    @Override
    public void init() {
        // The first back-facing camera, else the first camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Example: with camera 0 facing front and camera 1 facing back, the loop returns at i = 1,
        // so cameraId becomes 1.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                return;
            }
        }
        // Reached only when no camera faces back; with zero cameras, cameraId stays -1.
        if (Camera.getNumberOfCameras() > 0) {
            cameraId = 0;
        }
    }

    @Override
    public void setTorch(boolean on) {
        if (on) {
            // Torch already on, or no camera: a repeated on call does not reopen the camera, which
            // Camera.open would refuse while this object holds it.
            if (camera != null || cameraId < 0) {
                return;
            }
            try {
                camera = Camera.open(cameraId);
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // Some devices light the torch only while a preview runs.
                surfaceTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();
            } catch (RuntimeException | IOException e) {
                Timber.e(e, "Exception when turning the torch on");
                // Releasing here leaves camera null, so a failed on does not keep the camera held
                // and a later on tries again from the start.
                release();
            }
        } else {
            if (camera == null) {
                return;
            }
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
            } catch (RuntimeException e) {
                Timber.e(e, "Exception when turning the torch off");
            }
            // Runs even when the off steps threw, so an off call never leaves the camera held.
            release();
        }
    }

    private void release() {
        // Each field is nulled after release, so a second release or a later on never sees an
        // already released object.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
