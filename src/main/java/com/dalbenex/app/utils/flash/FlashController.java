package com.dalbenex.app.utils.flash;

/**
 * Switches the camera flash used as a torch.
 */
public interface FlashController {
    /**
     * Finds the camera with a flash; called once, before setTorch.
     */
    void init();

    void setTorch(boolean on);
}
