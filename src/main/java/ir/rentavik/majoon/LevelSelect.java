package ir.rentavik.majoon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The level map: the ten packs, and for the chosen pack its 50 levels. Levels 1..lstore<suffix>
 * (at most 50) are open and start the pack with "checklvl" = the level's 0-based index.
 */
public class LevelSelect extends Activity {
	static final String[] packs = { "PasswordGameActivity", "Gw1", "Gw2", "Gw3", "Gw4", "Gw5", "Gw6",
			"Gw7", "Gw8", "Gww" };
	static final String[] suffix = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "ww" };

	int pack = 0;
	int open = 1;
	Button[] levelButtons = new Button[50];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_select);
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");

		for (int i = 0; i < packs.length; i++) {
			final int p = i;
			Button b = (Button) findViewById(getResources().getIdentifier("pack_" + (i + 1), "id", getPackageName()));
			b.setTypeface(font);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pack = p;
					showLevels();
				}
			});
		}
		for (int i = 0; i < 50; i++) {
			final int k = i;
			levelButtons[i] = (Button) findViewById(getResources().getIdentifier("lvl_" + (i + 1), "id", getPackageName()));
			levelButtons[i].setTypeface(font);
			levelButtons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (k >= open)
						return;
					Intent intent = new Intent().setClassName(LevelSelect.this, "ir.rentavik.majoon." + packs[pack]);
					intent.putExtra("checklvl", k);
					startActivity(intent);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The packs write lstore on a win, so the open levels are read again on every return.
		showLevels();
	}

	void showLevels() {
		open = Math.min(getSharedPreferences("prefkkk", MODE_PRIVATE).getInt("lstore" + suffix[pack], 1), 50);
		// Gww numbers its questions 1-50; the other packs go on from each other, 50 a pack.
		int first = pack == 9 ? 1 : pack * 50 + 1;
		for (int i = 0; i < 50; i++) {
			levelButtons[i].setText(String.valueOf(first + i));
			levelButtons[i].setBackgroundResource(i < open ? R.drawable.lvlopen : R.drawable.lvllock);
		}
	}
}
