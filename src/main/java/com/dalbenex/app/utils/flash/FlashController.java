/*
 * Separates torch control from the camera API that carries it out; callers run init once before
 * any setTorch.
 */
package com.dalbenex.app.utils.flash;

/**
 * Switches the camera flash used as a torch.
 */
public interface FlashController {
    /**
     * Picks the camera whose flash is used; called once, before setTorch.
     */
    void init();

    void setTorch(boolean on);
}
