package ir.rentavik.majoon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * The "more coins" dialog opened from a game's coin counter: its buttons lead to the shop and to
 * free coins.
 */
public class MoreDialog extends Dialog {

    public MoreDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.more_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        openOnClick(R.id.more_shop, Kharid.class);
        openOnClick(R.id.more_free_coins, PrepareAd.class);
    }

    void openOnClick(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), screen));
            }
        });
    }
}
