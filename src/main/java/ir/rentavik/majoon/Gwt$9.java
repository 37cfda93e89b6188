package ir.rentavik.majoon;

import java.util.TimerTask;

class Gwt$9 extends TimerTask {
    final Gwt gwt;

    Gwt$9(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void run() {
        // TimerTask runs on a background thread, and views may only change on the UI thread.
        gwt.runOnUiThread(new Gwt$9$1(this));
    }
}
