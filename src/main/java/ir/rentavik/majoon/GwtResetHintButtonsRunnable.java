/*
 * Runnable that sets leftButton and rightButton on the Gwt screen back to fixed hint-button
 * backgrounds.
 */
package ir.rentavik.majoon;

class GwtResetHintButtonsRunnable implements Runnable {
    final Gwt gwt;

    GwtResetHintButtonsRunnable(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void run() {
        gwt.leftButton.setBackgroundResource(R.drawable.btn_help4);
        gwt.rightButton.setBackgroundResource(R.drawable.btn_help00);
    }
}
