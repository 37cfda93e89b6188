/*
 * Timer task that hands each run to a GwtTimerTick on the Gwt UI thread, where views may be
 * touched.
 */
package ir.rentavik.majoon;

import java.util.TimerTask;

class GwtTimerTask extends TimerTask {
    final Gwt gwt;

    GwtTimerTask(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void run() {
        gwt.runOnUiThread(new GwtTimerTick(this));
    }
}
