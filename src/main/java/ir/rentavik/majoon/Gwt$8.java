package ir.rentavik.majoon;

import android.view.View;

class Gwt$8 implements View.OnClickListener {
    final Gwt gwt;

    Gwt$8(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View v) {

    }
}
