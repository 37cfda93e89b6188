package ir.rentavik.majoon;

class GwtResetHintButtonsRunnable implements Runnable {
    final Gwt gwt;

    GwtResetHintButtonsRunnable(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void run() {
        // Puts fixed backgrounds back on both hint buttons.
        gwt.leftButton.setBackgroundResource(2130837578);
        gwt.rightButton.setBackgroundResource(2130837568);
    }
}
