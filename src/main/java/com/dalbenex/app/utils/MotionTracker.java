/*
 * Estimates pointer velocity from recent touch positions. addEvent records raw screen coordinates
 * and wall-clock times in three parallel queues. computeVelocity consumes all of them and fits a
 * least-squares line per axis through the samples from the last 100 ms. It stores the results that
 * the getters return. Each computeVelocity call empties the queues, so events must be added again
 * before the next call.
 */
package com.dalbenex.app.utils;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.commons.math3.stat.regression.SimpleRegression;

public class MotionTracker {
    /**
     * rawXs, rawYs and timestamps grow and shrink together, so their i-th entries describe one
     * event.
     */
    private final Queue rawXs;
    private final Queue rawYs;
    private final Queue timestamps;
    private double velocityX;
    private double velocityY;
    private final SimpleRegression xFitter;
    private final SimpleRegression yFitter;

    public MotionTracker() {
        rawXs = new LinkedList();
        rawYs = new LinkedList();
        timestamps = new LinkedList();
        xFitter = new SimpleRegression(true);
        yFitter = new SimpleRegression(true);
    }

    public void addEvent(MotionEvent motion) {
        rawXs.add(Float.valueOf(motion.getRawX()));
        rawYs.add(Float.valueOf(motion.getRawY()));
        timestamps.add(Long.valueOf(System.currentTimeMillis()));
        // Keeps the 20 newest samples by dropping the oldest.
        if (rawXs.size() > 20) {
            rawXs.poll();
        }
        if (rawYs.size() > 20) {
            rawYs.poll();
        }
        if (timestamps.size() > 20) {
            timestamps.poll();
        }
    }

    // Fits the samples of the last 100 ms and extrapolates them by the given duration.
    public void computeVelocity(int duration) {
        float lastX = 0.0f;
        float lastY = 0.0f;
        long now = System.currentTimeMillis();

        Iterator<Long> timeIter = timestamps.iterator();
        while (timeIter.hasNext()) {
            long ts = timeIter.next();
            // Polling empties the x and y queues as the timestamps are walked, so lastX ends up
            // holding the newest sample.
            lastX = (Float) rawXs.poll();
            lastY = (Float) rawYs.poll();

            if (now - ts <= 100) {
                xFitter.addData(ts, lastX);
                yFitter.addData(ts, lastY);
            }
        }

        timestamps.clear();
        // The result is a displacement in pixels, not a rate: with samples moving 2 px per ms and
        // duration 50, it is about 100 px, plus the distance covered since the newest sample.
        velocityX = xFitter.predict(now + duration) - lastX;
        velocityY = yFitter.predict(now + duration) - lastY;

        // SimpleRegression yields NaN when fewer than two samples fall in the window, which
        // becomes zero velocity.
        if (Double.isNaN(velocityX)) {
            velocityX = 0;
        }

        if (Double.isNaN(velocityY)) {
            velocityY = 0;
        }

        xFitter.clear();
        yFitter.clear();
    }

    public float getVelocityX() {
        return (float) velocityX;
    }

    public float getVelocityY() {
        return (float) velocityY;
    }

    public void reset() {
        rawXs.clear();
        rawYs.clear();
        timestamps.clear();
        velocityX = 0;
        velocityY = 0;
    }
}
