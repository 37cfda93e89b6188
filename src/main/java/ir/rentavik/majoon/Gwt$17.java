package ir.rentavik.majoon;

class Gwt$17 implements Runnable {
    final Gwt gwt;

    Gwt$17(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void run() {
        // Puts fixed backgrounds back on both hint buttons.
        gwt.leftButton.setBackgroundResource(2130837578);
        gwt.rightButton.setBackgroundResource(2130837568);
    }
}
