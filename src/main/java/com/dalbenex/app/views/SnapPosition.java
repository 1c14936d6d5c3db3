/*
 * Immutable pair of pixel coordinates, set once by the constructor and read directly.
 */
package com.dalbenex.app.views;

/**
 * The edge position the bubble snaps to, in window pixels (x is the unshifted left edge).
 */
final class SnapPosition {
    final int x;
    final int y;

    SnapPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
