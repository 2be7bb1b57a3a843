/*
 * Lock-screen keypad view that shows four code slots, can show a stored photo on each digit key,
 * and checks a four-digit code against the saved one. Both constructors load the app's private
 * preferences and then call init. init reads the sound flag and the photo URIs, inflates the
 * layout and wires up the keys. Each key press bumps the shared counter coun and passes the key's
 * value to counter. counter fills or clears slots in order and, on the fourth digit, either
 * finishes the host Activity or resets the entry.
 */
package com.gardetix.photos.passcode.lock.screen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetix.photos.passcode.lock.screen.constant.Constant;

public class NumberClass extends RelativeLayout {


    /**
     * Four display-only slots, filled left to right by counter; their joined text is the code the
     * user entered.
     */
    private EditText password1, password2, password3, password4;
    SharedPreferences sharedPreferences;
    MediaPlayer mediaPlayer;
    /**
     * value holds the last key pressed, 0 to 9 or -1 for delete. coun is the number of filled
     * slots, 0 to 4, and every key listener increments it before calling counter.
     */
    int value, coun = 0;
    /**
     * Whether a correct code plays the unlock sound; read once in init, and true when it was never
     * saved.
     */
    boolean sound;
    private Context context;
    /**
     * Content URI strings for the image behind each digit key, null when no photo was chosen for
     * that digit.
     */
    String onePhotoUri, twoPhotoUri, threePhotoUri, fourPhotoUri, fivePhotoUri, sixPhotoUri, sevenPhotoUri, eightPhotoUri,
            ninePhotoUri,zeroPhotoUri;

    /**
     * The context must be an Activity, because a correct code casts it to Activity to finish it.
     * Preferences are loaded before init because init reads them.
     */
    public NumberClass(Context context) {
        super(context);
        this.context = context;
        sharedPreferences = context.getSharedPreferences(Constant.SHARE_PREFERENCE,
                Context.MODE_PRIVATE);
        init();
    }

    /**
     * Constructor used when the view is inflated from XML; it does the same setup as the
     * one-argument form.
     */
    public NumberClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        sharedPreferences = context.getSharedPreferences(Constant.SHARE_PREFERENCE,
                Context.MODE_PRIVATE);
        init();
    }

    //Initialize the view
    private void init() {
        sound = sharedPreferences.getBoolean("sound", true);
        // Created once per view and reused for every successful unlock.
        mediaPlayer = MediaPlayer.create(context, R.raw.sound);


        // Each preference key maps one digit to its stored photo; a missing key yields null and
        // leaves that key's default image in place.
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
        // The layout must be added before the lookups below, because findViewById searches this
        // view's children.
        addView(View.inflate(getContext(), R.layout.twelve_key_entry, null));
        password1 = findViewById(R.id.password01);
        password2 = findViewById(R.id.password02);
        password3 = findViewById(R.id.password03);
        password4 = findViewById(R.id.password04);

        twelve_button();
        twelve_photo();
    }//Initialize Ended

    /**
     * Applies each saved photo URI to its digit key's image; the null checks skip digits with no
     * photo, so Uri.parse never receives null.
     */
    private void twelve_photo() {
        ImageView onephoto = findViewById(R.id.one_photo);
        ImageView twophoto = findViewById(R.id.two_photo);
        ImageView threephoto = findViewById(R.id.three_photo);
        ImageView fourphoto = findViewById(R.id.four_photo);
        ImageView fivephoto = findViewById(R.id.five_photo);
        ImageView sixphoto = findViewById(R.id.six_photo);
        ImageView sevenphoto = findViewById(R.id.seven_photo);
        ImageView eightphoto = findViewById(R.id.eight_photo);
        ImageView ninephoto = findViewById(R.id.nine_photo);
        ImageView zerophoto = findViewById(R.id.zero_photo);

        if (onePhotoUri != null) {
            onephoto.setImageURI(Uri.parse(onePhotoUri));
        }
        if (twoPhotoUri != null) {
            twophoto.setImageURI(Uri.parse(twoPhotoUri));
        }
        if (threePhotoUri != null) {
            threephoto.setImageURI(Uri.parse(threePhotoUri));
        }
        if (fourPhotoUri != null) {
            fourphoto.setImageURI(Uri.parse(fourPhotoUri));
        }
        if (fivePhotoUri != null) {
            fivephoto.setImageURI(Uri.parse(fivePhotoUri));
        }
        if (sixPhotoUri != null) {
            sixphoto.setImageURI(Uri.parse(sixPhotoUri));
        }
        if (sevenPhotoUri != null) {
            sevenphoto.setImageURI(Uri.parse(sevenPhotoUri));
        }
        if (eightPhotoUri != null) {
            eightphoto.setImageURI(Uri.parse(eightPhotoUri));
        }
        if (ninePhotoUri != null) {
            ninephoto.setImageURI(Uri.parse(ninePhotoUri));
        }
        if (zeroPhotoUri != null) {
            zerophoto.setImageURI(Uri.parse(zeroPhotoUri));
        }
    }

    private void twelve_button() {
        TextView onekey = findViewById(R.id.one_text);
        TextView twokey = findViewById(R.id.two_text);
        TextView threekey = findViewById(R.id.three_text);
        TextView fourkey = findViewById(R.id.four_text);
        TextView fivekey = findViewById(R.id.five_text);
        TextView sixkey = findViewById(R.id.six_text);
        TextView sevenkey = findViewById(R.id.seven_text);
        TextView eightkey = findViewById(R.id.eight_text);
        TextView ninekey = findViewById(R.id.nine_text);
        TextView zerokey = findViewById(R.id.zero_text);
        TextView delete = findViewById(R.id.cancel);
        TextView passcode = findViewById(R.id.tv_passcode);

        // The font is loaded from app assets on each construction. Digits get size 30 and the
        // delete and caption labels size 15, both in scaled sp units, the default for setTextSize.
        Typeface Pinfont = Typeface.createFromAsset(context.getAssets(), "fonts/lightfont.otf");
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
        delete.setTypeface(Pinfont);
        delete.setTextSize(15);
        passcode.setTypeface(Pinfont);
        passcode.setTextSize(15);

        // The click targets are the whole key containers, not the digit text views.
        RelativeLayout onelay = findViewById(R.id.one);
        RelativeLayout twolay = findViewById(R.id.two);
        RelativeLayout threelay = findViewById(R.id.three);
        RelativeLayout fourlay = findViewById(R.id.four);
        RelativeLayout fivelay = findViewById(R.id.five);
        RelativeLayout sixlay = findViewById(R.id.six);
        RelativeLayout sevenlay = findViewById(R.id.seven);
        RelativeLayout eightlay = findViewById(R.id.eight);
        RelativeLayout ninelay = findViewById(R.id.nine);
        RelativeLayout zerolay = findViewById(R.id.zero);


        // Every digit listener follows the same pattern: record the digit, count the press, then
        // let counter place the digit in slot coun.
        onelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 1;
                coun++;
                counter(value);
            }

        });

        twolay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 2;
                coun++;
                counter(value);
            }


        });
        threelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 3;
                coun++;
                counter(value);

            }

        });
        fourlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 4;
                coun++;
                counter(value);

            }

        });
        fivelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value = 5;
                coun++;
                counter(value);


            }

        });
        sixlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 6;
                coun++;
                counter(value);


            }

        });
        sevenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 7;
                coun++;
                counter(value);
            }

        });
        eightlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 8;
                coun++;
                counter(value);


            }

        });

        ninelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 9;
                coun++;
                counter(value);


            }

        });


        zerolay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = 0;
                coun++;
                counter(value);
            }


        });
        // Delete also increments coun first; counter(-1) undoes that increment before it decides
        // which slot to clear.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                value = -1;
                coun++;
                counter(value);
            }

        });


    }

    /**
     * Public entry point that takes a digit 0 to 9, -1 for delete, or -2 for a full reset. It
     * reads coun as already updated by the caller.
     */
    public void counter(int val) {

        // Reset clears the text of all four slots and the count. Execution then reaches the final
        // switch with coun at 0, which matches no case.
        if (val == -2) {
            password1.setText("");
            password2.setText("");
            password3.setText("");
            password4.setText("");
            coun = 0;


        }
        if (val == -1) {

            // Cancels the listener's increment, so coun is again the number of filled slots. With
            // two digits entered, 3 becomes 2, slot 2 is cleared and coun ends at 1. With no
            // digits, coun is 0, no case matches and nothing changes.
            coun--;
            switch (coun) {
                case 1:
                    password1.setText("");
                    password1.setBackgroundResource(R.drawable.pin_step_off);
                    coun--;
                    break;
                case 2:
                    password2.setText("");
                    password2.setBackgroundResource(R.drawable.pin_step_off);
                    coun--;
                    break;
                case 3:
                    password3.setText("");
                    password3.setBackgroundResource(R.drawable.pin_step_off);
                    coun--;
                    break;
                case 4:
                    password4.setText("");
                    password4.setBackgroundResource(R.drawable.pin_step_off);
                    coun--;
                    break;

            }
            // Returning here keeps the delete value from being written into a slot.
            return;


        }
        // For a digit, coun is the slot to fill: 1 on the first press, 4 on the fourth.
        switch (coun) {
            case 1:
                password1.setText("" + val);
                password1.setBackgroundResource(R.drawable.pin_step_on);
                break;
            case 2:
                password2.setText("" + val);
                password2.setBackgroundResource(R.drawable.pin_step_on);
                break;
            case 3:
                password3.setText("" + val);
                password3.setBackgroundResource(R.drawable.pin_step_on);
                break;
            case 4:
                password4.setText("" + val);
                password4.setBackgroundResource(R.drawable.pin_step_on);

                // Joined slot text; presses 1, 2, 3, 4 give the string 1234.
                String result = password1.getText().toString()
                        + password2.getText().toString()
                        + password3.getText().toString()
                        + password4.getText().toString()
                        ;
               // When no code has been saved, the default 1234 is accepted.
               if (result.equals(sharedPreferences.getString(Constant.KEYPAD_PASSWORD, "1234"))) {


                    if (sound) mediaPlayer.start();

                    // The receiver is unregistered only when the flag says it is registered,
                    // because unregistering a receiver that is not registered throws
                    // IllegalArgumentException.
                    if (MainActivity.isTimeReceiverRegistered) {
                        context.unregisterReceiver(MainActivity.timeChangeReceiver);
                    }

                    ((Activity) context).finish();

                } else {
                    // A wrong code clears all four slots and sets coun to 0, so the next press
                    // starts again at slot 1.
                    Toast.makeText(context, context.getString(R.string.wrong_password), Toast.LENGTH_LONG).show();


                    password1.setText("");
                    password1.setBackgroundResource(R.drawable.pin_step_off);
                    password2.setText("");
                    password2.setBackgroundResource(R.drawable.pin_step_off);
                    password3.setText("");
                    password3.setBackgroundResource(R.drawable.pin_step_off);
                    password4.setText("");
                    password4.setBackgroundResource(R.drawable.pin_step_off);
                    coun = 0;

                }

                break;
            // Reached when coun is 0 or above 4, for example on a press after a successful unlock
            // left coun at 4; no slot changes.
            default:
                break;


        }
    }

}
