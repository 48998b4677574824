package com.vallerix;

import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens when the alarm set by broadcast_receiver rings. It plays the default alarm sound while it
 * is shown; its button stops the sound and closes the screen.
 */
public class AlarmActivity extends AppCompatActivity {

    private Ringtone ringtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // Rings at the alarm volume, not the ringer's.
        ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
        ringtone.play();

        Button stop = findViewById(R.id.buttonBack);
        stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ringtone.stop();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ringtone.stop();
        super.onDestroy();
    }
}
