/*
 * Positive button of the continue dialog: after dismissing the dialog, it finishes the activity at
 * 400 points or more, shows a toast when no later level exists, or otherwise reopens the quiz at
 * the next level.
 */
package ir.rentavik.majoon;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class NextQuestionListener implements View.OnClickListener {
	final Gww activity;

	NextQuestionListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
    activity.dialog.dismiss();
            if (activity.score >= 400) {activity.finish();
            }
            
         else  if (activity.level >= Gww.answers.length - 1) {
             // The last valid index is answers.length - 1, so opening level + 1 from here would
             // run past every level array.
             Context context = activity.getApplicationContext();
    CharSequence text = "سوال دیگری وجود ندارد..منتظر آپدیت بعدی باشید";
    Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
    toast.show();
    }
         else {
             activity.openActivity("ir.rentavik.majoon.Gww",activity.level + 1);
         }
	}
    }
