/*
 * Lets the user choose between the language codes "my" and "en", kept under the key "language" in
 * the "Language" shared preferences that the viewer screens read. On open, the stored code, which
 * defaults to "my", checks its radio button. Each change in the radio group rewrites the key at
 * once, and the button moves on to Choose2DandFootball with the "ad_Changer" and "serverlink"
 * extras and finishes this screen.
 */
package com.melrilio.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Language extends AppCompatActivity {

    public RadioButton myanmarButton, englishButton;
    public SharedPreferences prefs;
    public String language, adChanger, serverLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        Bundle extras = getIntent().getExtras();
        adChanger = extras.getString("ad_Changer");
        serverLink = extras.getString("serverlink");


        myanmarButton = findViewById(R.id.radioButtonMyanmar);
        englishButton = findViewById(R.id.radioButtonEnglish);

        prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // The default here is "my", unlike the empty default in the viewers, so a first launch
        // checks myanmarButton and writes "my" below.
        language = prefs.getString("language", "my");

        if (language.equals("en")) {
            englishButton.setChecked(true);
            // clear() drops every key in this preferences file before the put, so "language" is
            // the only key left. A stored value other than "en" or "my" matches neither branch, so
            // nothing is checked or written.
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();

            editor.putString("language", "en");
            editor.apply();
        }

        if (language.equals("my")) {
            myanmarButton.setChecked(true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();

            editor.putString("language", "my");
            editor.apply();
        }


        Button button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Language.this, Choose2DandFootball.class);
                Bundle bundle = new Bundle();
                bundle.putString("ad_Changer", adChanger);
                bundle.putString("serverlink", serverLink);
                intent.putExtras(bundle);
                startActivity(intent);
                // Because this screen finishes, back from the next screen won't return here.
                finish();

            }
        });

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonMyanmar:
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.clear();

                        editor.putString("language", "my");
                        editor.apply();

                        break;
                    case R.id.radioButtonEnglish:
                        editor = prefs.edit();
                        editor.clear();

                        editor.putString("language", "en");
                        editor.apply();

                        // Re-reads the value just applied, so language becomes "en"; the "my" case
                        // leaves this field unchanged.
                        language = prefs.getString("language", "en");
                        break;
                }
            }
        });
    }
}
