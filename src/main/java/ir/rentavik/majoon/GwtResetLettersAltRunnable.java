/*
 * Runnable that re-enables every letter button with its unused background and clears the input
 * field. This undoes what each letter click sets.
 */
package ir.rentavik.majoon;

class GwtResetLettersAltRunnable implements Runnable {
    final Gwt gwt;

    GwtResetLettersAltRunnable(final Gwt gwt) {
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
