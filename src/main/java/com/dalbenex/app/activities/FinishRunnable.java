package com.dalbenex.app.activities;

/**
 * Delayed finish for LauncherActivity, posted by sendResultAndFinish.
 */
final class FinishRunnable implements Runnable {
    private final LauncherActivity activity;

    private FinishRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(LauncherActivity activity) {
        return new FinishRunnable(activity);
    }

    @Override
    public void run() {
        activity.closeActivity();
    }
}
