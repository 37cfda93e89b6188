/*
 * Runnable that gives every letter button back its unused background and enabled state, then
 * empties the input field so typing restarts.
 */
package ir.rentavik.majoon;

class GwtResetLettersRunnable implements Runnable {
    final Gwt gwt;

    GwtResetLettersRunnable(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void run() {
        for (int i = 0; i < gwt.letterButtons.length; ++i) {
            gwt.letterButtons[i].setBackgroundResource(R.drawable.btn_o2);
            gwt.letterButtons[i].setEnabled(true);
        }
        gwt.inputField.setText("");
    }
}
