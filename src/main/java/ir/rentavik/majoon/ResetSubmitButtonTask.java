/*
 * Posted by animateSubmitButton three seconds after the rotation, to put the hint button's normal
 * background back.
 */
package ir.rentavik.majoon;

class ResetSubmitButtonTask implements Runnable {
	final Gww activity;

	ResetSubmitButtonTask(Gww activity) {
            this.activity = activity;
	}
        
	@Override
	public void run() {
		activity.letterHintButton.setBackgroundResource(R.drawable.button_submit);
		}
	}
