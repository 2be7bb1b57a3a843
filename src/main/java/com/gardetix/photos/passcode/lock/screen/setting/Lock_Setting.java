/*
 * Reads the saved lock flag to set the switch and writes it back on each change. It starts or
 * stops LockScreenServices to match, so the switch and the service stay in step across restarts.
 * The two buttons each open another settings screen.
 */
package com.gardetix.photos.passcode.lock.screen.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.gardetix.photos.passcode.lock.screen.R;
import com.gardetix.photos.passcode.lock.screen.constant.Constant;
import com.gardetix.photos.passcode.lock.screen.service.LockScreenServices;

/**
 * The launcher: turns the lock on and off and opens the passcode and photo screens.
 */
public class Lock_Setting extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	private SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_setting);
		sharedPreferences = getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
		Switch lockSwitch = findViewById(R.id.lock_switch);
		// Set before the listener is attached, so restoring the saved state does not start or stop
		// the service again.
		lockSwitch.setChecked(sharedPreferences.getBoolean(Constant.SERVICE, false));
		lockSwitch.setOnCheckedChangeListener(this);
		findViewById(R.id.set_passcode).setOnClickListener(this);
		findViewById(R.id.set_photos).setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// commit writes synchronously, so the flag is stored before the service is started or
		// stopped.
		sharedPreferences.edit().putBoolean(Constant.SERVICE, isChecked).commit();
		Intent service = new Intent(this, LockScreenServices.class);
		if (isChecked) {
			startService(service);
		} else {
			stopService(service);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Any other id falls through with no action.
		switch (v.getId())
		{
		case R.id.set_passcode:
			startActivity(new Intent(this, Input_Keyboard.class));
			break;
		case R.id.set_photos:
			startActivity(new Intent(this, Photo_Setting.class));
			break;
		}
	}
}
