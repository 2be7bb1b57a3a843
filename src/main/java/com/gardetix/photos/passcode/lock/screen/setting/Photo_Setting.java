/*
 * Lets the user pick a picture for each of the ten digit keys. Tapping a key's ImageView stores
 * that digit's word in flag and opens the system image picker. onActivityResult turns the returned
 * content Uri into a file path through the MediaStore DATA column and stores it under the digit's
 * "...PhotoUri" key in the shared preference file; Load_photo then reloads all ten views. A banner
 * ad is shown only when an active network is reported, and back, pause and resume are passed to
 * the StartAppAd object.
 */
package com.gardetix.photos.passcode.lock.screen.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gardetix.photos.passcode.lock.screen.R;
import com.gardetix.photos.passcode.lock.screen.constant.Constant;
import com.startapp.android.publish.StartAppAd;

public class Photo_Setting extends Activity implements View.OnClickListener
{
	/**
	 * This request code is shared by all ten picks; onActivityResult uses it to spot picker
	 * results, and flag tells which digit they are for.
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	ImageView onephoto,twophoto,threephoto,fourphoto,fivephoto,sixphoto,sevenphoto,eightphoto,ninephoto,zerophoto;
	/**
	 * flag holds the word of the last tapped digit and is empty until one is tapped; the == tests
	 * in onActivityResult hold because it is only ever assigned string literals, which Java
	 * interns.
	 */
	String flag="",onePhotoUri,twoPhotoUri,threePhotoUri,fourPhotoUri,fivePhotoUri,sixPhotoUri;
	String sevenPhotoUri,eightPhotoUri,ninePhotoUri,zeroPhotoUri;
	 /**
	  * Reused for every pick; each tap builds a new intent into it.
	  */
	 Intent photoPickerIntent;
	private SharedPreferences sharedPreferences;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_photos);
		LinearLayout adLayout = findViewById(R.id.adlayout);

		// The ad view is built and loaded only when a network is reported; otherwise the layout is
		// hidden but, being INVISIBLE rather than GONE, keeps its space.
		if (isNetworkConnected())
		{
			adLayout.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_AD_UNIT_ID");
			adLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		else
		{
			adLayout.setVisibility(View.INVISIBLE);
		}

		sharedPreferences = getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
		
		// sharedPreferences and the views looked up by twelve_photo must both exist before
		// Load_photo runs, since it reads the first and draws into the second.
		twelve_photo();
		Load_photo();
	}

	/**
	 * Returns true whenever the system reports an active network, without asking whether it is
	 * connected.
	 */
	private boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null;
	}

	/**
	 * Looks up the ten digit ImageViews and sends all their taps to onClick.
	 */
	private void twelve_photo()
	{
		onephoto=findViewById(R.id.one_photo);
		twophoto=findViewById(R.id.two_photo);
		threephoto=findViewById(R.id.three_photo);
		fourphoto=findViewById(R.id.four_photo);
		fivephoto=findViewById(R.id.five_photo);
		sixphoto=findViewById(R.id.six_photo);
		sevenphoto=findViewById(R.id.seven_photo);
		eightphoto=findViewById(R.id.eight_photo);
		ninephoto=findViewById(R.id.nine_photo);
		zerophoto=findViewById(R.id.zero_photo);
		onephoto.setOnClickListener(this);
		twophoto.setOnClickListener(this);
		threephoto.setOnClickListener(this);
		fourphoto.setOnClickListener(this);
		fivephoto.setOnClickListener(this);
		sixphoto.setOnClickListener(this);
		sevenphoto.setOnClickListener(this);
		eightphoto.setOnClickListener(this);
		ninephoto.setOnClickListener(this);
		zerophoto.setOnClickListener(this);
	}
	/**
	 * Reads the stored path for every digit, where null means none has been chosen, and shows each
	 * non-null one in its view; a digit with no stored path keeps its current image.
	 */
	private void Load_photo() {
		 onePhotoUri = sharedPreferences.getString("onePhotoUri", null);
		twoPhotoUri = sharedPreferences.getString("twoPhotoUri", null);
		threePhotoUri = sharedPreferences.getString("threePhotoUri", null);
		 fourPhotoUri = sharedPreferences.getString("fourPhotoUri", null);
		 fivePhotoUri = sharedPreferences.getString("fivePhotoUri", null);
		 sixPhotoUri = sharedPreferences.getString("sixPhotoUri", null);
		 sevenPhotoUri = sharedPreferences.getString("sevenPhotoUri", null);
		 eightPhotoUri = sharedPreferences.getString("eightPhotoUri", null);
		 ninePhotoUri = sharedPreferences.getString("ninePhotoUri", null);
		 zeroPhotoUri = sharedPreferences.getString("zeroPhotoUri", null);
		
		if (onePhotoUri != null) {
			onephoto.setImageURI(Uri.parse(onePhotoUri));
			
		}
		if (twoPhotoUri != null) {
			twophoto.setImageURI(Uri.parse(twoPhotoUri));
		}
		if(threePhotoUri!=null){
			threephoto.setImageURI(Uri.parse(threePhotoUri));
		}
		if(fourPhotoUri!=null){
			fourphoto.setImageURI(Uri.parse(fourPhotoUri));
		}
		if(fivePhotoUri!=null){
			fivephoto.setImageURI(Uri.parse(fivePhotoUri));
		}
		if(sixPhotoUri!=null){
			sixphoto.setImageURI(Uri.parse(sixPhotoUri));
		}
		if(sevenPhotoUri!=null){
			sevenphoto.setImageURI(Uri.parse(sevenPhotoUri));
		}
		if(eightPhotoUri!=null){
			eightphoto.setImageURI(Uri.parse(eightPhotoUri));
		}
		if(ninePhotoUri!=null){
			ninephoto.setImageURI(Uri.parse(ninePhotoUri));
		}
		if(zeroPhotoUri!=null){
			zerophoto.setImageURI(Uri.parse(zeroPhotoUri));
		}
		
	}
	
	@Override
	protected void
			onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code stores nothing, but Load_photo below still
		// runs.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			// The DATA column holds the image's file path, so a path, not the content Uri, is what
			// gets stored.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
			// Only the first row is read, since a single pick returns one image; with no cursor, no
			// row or no path column there is no path, and the digit keeps its stored photo.
			String picturePath = null;
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (cursor.moveToFirst() && columnIndex >= 0) {
					picturePath = cursor.getString(columnIndex);
				}
				cursor.close();
			}
			if (picturePath != null) {
				// At most one of these tests matches; with flag still empty, none does and the
				// path is dropped.
				if(flag=="one"){
					// commit writes to storage before returning, and Load_photo below then shows
					// the new path.
					sharedPreferences.edit().putString("onePhotoUri", picturePath).commit();
				}
				if(flag=="two"){
					sharedPreferences.edit().putString("twoPhotoUri", picturePath).commit();
				}
				if(flag=="three"){
					sharedPreferences.edit().putString("threePhotoUri", picturePath).commit();
				}
				if(flag=="four"){
					sharedPreferences.edit().putString("fourPhotoUri", picturePath).commit();
				}
				if(flag=="five"){
					sharedPreferences.edit().putString("fivePhotoUri", picturePath).commit();
				}	
				if(flag=="six"){
					sharedPreferences.edit().putString("sixPhotoUri", picturePath).commit();
				}	
				if(flag=="seven"){
					sharedPreferences.edit().putString("sevenPhotoUri", picturePath).commit();
				}
				if(flag=="eight"){
					sharedPreferences.edit().putString("eightPhotoUri", picturePath).commit();
				}
				if(flag=="nine"){
					sharedPreferences.edit().putString("ninePhotoUri", picturePath).commit();
				}
				if(flag=="zero"){
					sharedPreferences.edit().putString("zeroPhotoUri", picturePath).commit();
				}
			}
				
			}
			// Runs after every activity result, refreshing all ten views, not only the one just
			// picked.
			Load_photo();
		}
	
	@Override
	public void onClick(View v)
	{
			// Every case follows one pattern: flag is set before the picker starts, because the
			// result arrives later in onActivityResult and only flag says which digit it belongs
			// to.
			switch(v.getId())
			{
		
			case R.id.one_photo:
					flag="one";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;
					
			case R.id.two_photo:
					flag="two";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;
					
			case R.id.three_photo:
					flag="three";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;	
					
			case R.id.four_photo:
					flag="four";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;	
					
					
			case R.id.five_photo:
					flag="five";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;	
					
			case R.id.six_photo:
					flag="six";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;		
					
			case R.id.seven_photo:
					flag="seven";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;	
					
			case R.id.eight_photo:
					flag="eight";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;
					
			case R.id.nine_photo:
					flag="nine";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;	
					
			case R.id.zero_photo:
					flag="zero";
					photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
					break;	
		}
	}
	@Override
	public void onBackPressed(){
		// The ad object is told of the back press before the activity finishes.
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
