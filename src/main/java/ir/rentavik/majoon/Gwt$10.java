package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;

class Gwt$10 implements View.OnClickListener {
    final Gwt gwt;

    Gwt$10(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        // Opens Ach without finishing this activity, so Back returns here.
        final Intent intent = new Intent(gwt, Ach.class);
        gwt.startActivity(intent);
    }
}
