/*
 * Lets the user set a four-digit passcode by tapping a digit pad twice. onClick sets value for
 * each key and hands it to counter, which fills the next of four one-character boxes (counted by
 * coun) for a digit, or clears the last filled box for cancel. OK on the first pass keeps the four
 * digits in firstVal and clears the boxes for re-entry. On the second pass a match is saved under
 * Constant.KEYPAD_PASSWORD in the shared preference file, while a mismatch clears the boxes and
 * keeps firstVal for another try. Back, pause and resume are forwarded to the StartAppAd object.
 */
package com.gardetix.photos.passcode.lock.screen.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetix.photos.passcode.lock.screen.R;
import com.gardetix.photos.passcode.lock.screen.constant.Constant;
import com.startapp.android.publish.StartAppAd;

public class Input_Keyboard extends Activity implements View.OnClickListener
{
	TextView password_title;
	private SharedPreferences sharedPreferences;
	private String firstVal, secondVal;
	/**
	 * coun is how many boxes are filled, 0 to 4; value is the last key's meaning, a digit or -1
	 * for cancel, and it keeps that value across clicks.
	 */
	private int coun = 0,value;
	public static final String Phone = "phoneKey";
	/**
	 * Selects which pass OK handles; it is only set to false once a full first entry is taken, and
	 * then stays false while this activity lives.
	 */
	private boolean firstTime = true;
	private EditText password1,password2,password3,password4;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fm_keyguard_screen_password);
		sharedPreferences = getSharedPreferences(Constant.SHARE_PREFERENCE,Context.MODE_PRIVATE);
		password1 = findViewById(R.id.password01);
		password2 = findViewById(R.id.password02);
		password3 = findViewById(R.id.password03);
		password4 = findViewById(R.id.password04);
		password_title = findViewById(R.id.password_title);
		twelve_button();
	
	}
	private void twelve_button()
	{
		TextView onekey,twokey,threekey,fourkey,fivekey,sixkey,sevenkey,eightkey,ninekey,zerokey,cancelkey,okkey;
		onekey=findViewById(R.id.one);
		twokey=findViewById(R.id.two);
		threekey=findViewById(R.id.three);
		fourkey=findViewById(R.id.four);
		fivekey=findViewById(R.id.five);
		sixkey=findViewById(R.id.six);
		sevenkey=findViewById(R.id.seven);
		eightkey=findViewById(R.id.eight);
		ninekey=findViewById(R.id.nine);
		zerokey=findViewById(R.id.zero);		
		cancelkey=findViewById(R.id.cancel);	
		okkey=findViewById(R.id.ok);
		
		Typeface Pinfont = Typeface.createFromAsset(getAssets(), "fonts/lightfont.otf");
		
		onekey.setTextSize(30);
		onekey.setTypeface(Pinfont);
		
		twokey.setTypeface(Pinfont);
		twokey.setTextSize(30);
		
		threekey.setTypeface(Pinfont);
		threekey.setTextSize(30);
		
		fourkey.setTypeface(Pinfont);
		fourkey.setTextSize(30);
		
		fivekey.setTypeface(Pinfont);
		fivekey.setTextSize(30);
		
		sixkey.setTypeface(Pinfont);
		sixkey.setTextSize(30);
		
		sevenkey.setTypeface(Pinfont);
		sevenkey.setTextSize(30);
		
		eightkey.setTypeface(Pinfont);
		eightkey.setTextSize(30);
		
		ninekey.setTypeface(Pinfont);
		ninekey.setTextSize(30);
		
		zerokey.setTypeface(Pinfont);
		zerokey.setTextSize(30);
		
		cancelkey.setTypeface(Pinfont);
		cancelkey.setTextSize(30);
		
		okkey.setTypeface(Pinfont);
		okkey.setTextSize(25);
		
		onekey.setOnClickListener(this);
		twokey.setOnClickListener(this);
		threekey.setOnClickListener(this);
		fourkey.setOnClickListener(this);
		fivekey.setOnClickListener(this);
		sixkey.setOnClickListener(this);
		sevenkey.setOnClickListener(this);
		eightkey.setOnClickListener(this);
		ninekey.setOnClickListener(this);		
		zerokey.setOnClickListener(this);
		    cancelkey.setOnClickListener(this);
		    okkey.setOnClickListener(this);	
		
	}
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.one:
			value=1;
			break;
		case R.id.two:
			value=2;
			break;
		case R.id.three:
			value=3;
			break;
		case R.id.four:
			value=4;
			break;
		case R.id.five:
			value=5;
			break;
		case R.id.six:
			value=6;
			break;
		case R.id.seven:
			value=7;
			break;
		case R.id.eight:
			value=8;
			break;
		case R.id.nine:
			value=9;
			break;
		case R.id.cancel:
			value=-1;
			break;
		case R.id.zero:
			value=0;
			break;
		case R.id.ok:
			// Only the first box is tested here; the length check below needs all four characters,
			// and a shorter entry returns with the boxes and coun untouched.
			if (password1.length() > 0) {
				if (firstTime) {
					firstVal = password1.getText().toString()
							+ password2.getText().toString()
							+ password3.getText().toString()
							+ password4.getText().toString();
					if (firstVal.length() >= 4) {
						firstTime = false;
						// Set to -1 so that the coun++ after the switch brings the count back to 0
						// for the emptied boxes.
						coun = -1;
						password1.setText("");
						password2.setText("");
						password3.setText("");
						password4.setText("");
						password_title.setText(getString(R.string.reenter_passcode));
					} else {
						return;
					}
				} else {
					secondVal = password1.getText().toString()
							+ password2.getText().toString()
							+ password3.getText().toString()
							+ password4.getText().toString();
					if (secondVal.length() >= 4) {
						if (firstVal.equals(secondVal)) {

							Toast.makeText(getApplicationContext(),
									getString(R.string.set_sucessfully),
									Toast.LENGTH_LONG).show();


							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString(Constant.KEYPAD_PASSWORD,firstVal);
							// commit writes the passcode synchronously; the boxes are not cleared,
							// so coun stays at 4 after this OK press.
							editor.commit();
						} else {
							// On a mismatch firstVal is kept and firstTime stays false, so the
							// next full entry is compared with the same first code.
							coun = -1;
							password1.setText("");
							password2.setText("");
							password3.setText("");
							password4.setText("");
							Toast.makeText(getApplicationContext(),
									getString(R.string.match_fail),
									Toast.LENGTH_LONG).show();
						}
					} else {
						return;
					}
				}

			} else {
				// There is nothing to check here; coun is set to -1 so the count ends at 0 after
				// the increment below.
				coun = -1;
				Toast.makeText(getApplicationContext(),
						getString(R.string.empty_field), Toast.LENGTH_LONG)
						.show();

			}
		}
		// Runs for every key, including OK; an OK that gets here has left coun at -1 or 4, so the
		// last value pressed, passed again, fills no box.
		coun++;
		counter(value);
		}
		
	
	/**
	 * Applies one key press to the boxes, with coun already raised by onClick. A digit lands in
	 * box coun: with three boxes filled, coun becomes 4 and box 4 gets the digit. Cancel first
	 * takes back onClick's increment, then clears box coun and lowers it again: with three filled,
	 * 4 goes to 3, box 3 is cleared, and coun ends at 2. With no boxes filled, cancel leaves coun
	 * at 0.
	 */
	public void counter(int val) {
		if (val == -1) {
			coun--;
			switch (coun) {
			case 1:
				password1.setText("");
				coun--;
				break;
			case 2:
				password2.setText("");
				coun--;
				break;
			case 3:
				password3.setText("");
				coun--;
				break;
			case 4:
				password4.setText("");
				coun--;
				break;
			}
			return;
		}
		// Digits past the fourth box are dropped and coun is held at 4, so cancel still clears box 4.
		switch (coun) {
		case 1:
			password1.setText("" + val);
			break;
		case 2:
			password2.setText("" + val);
			break;
		case 3:
			password3.setText("" + val);
			break;
		case 4:
			password4.setText("" + val);
			break;
		default:
			coun = Math.min(coun, 4);
		}

	}
	@Override
	public void onBackPressed(){
		// The ad object gets the back press before the activity finishes.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
}
