/*
 * UI-thread tick that shows elapsedTime on the time bar and then advances it. At 600 ticks it
 * cancels the timer, marks it stopped, releases any music player and pulses the time view.
 */
package ir.rentavik.majoon;

import android.view.animation.AnimationUtils;

class GwtTimerTick implements Runnable {
    final GwtTimerTask task;

    GwtTimerTick(final GwtTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Progress is set before the increment, so the bar shows 0 on the first tick and 599 on
        // the last.
        task.gwt.timeProgressBar.setProgress(task.gwt.elapsedTime);
        task.gwt.elapsedTime++;
        // Time is up after 600 ticks
        if (task.gwt.elapsedTime >= 600) {
            task.gwt.timer.cancel();
            task.gwt.timerRunning = false;
            if (task.gwt.bgmPlayer != null) {
                task.gwt.bgmPlayer.release();
                task.gwt.bgmPlayer = null;
            }
            task.gwt.timeUpAnimation = AnimationUtils.loadAnimation(task.gwt.getApplicationContext(), R.anim.scaletoast);
            task.gwt.timeView.startAnimation(task.gwt.timeUpAnimation);
        }
    }
}
