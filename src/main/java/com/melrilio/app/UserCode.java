/*
 * Asks for an access code and compares it with two fixed codes. A match stores role "User" or
 * "Admin" in the "Check" preferences that SplashScreen reads for routing, then opens Language with
 * ad_Changer and serverlink forwarded. Any other input shows the error view and stays on this
 * screen.
 */
package com.melrilio.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserCode extends AppCompatActivity implements View.OnClickListener{

    public EditText codeInput;
    public TextView errorView;
    public SharedPreferences check;
    public String adChanger;
    public String serverLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_code);

        // The intent must carry extras, because getExtras returning null would throw here;
        // SplashScreen always supplies both keys.
        Bundle extras=getIntent().getExtras();
        adChanger=extras.getString("ad_Changer");
        serverLink=extras.getString("serverlink");


        check = getSharedPreferences("Check", UserCode.this.MODE_PRIVATE);
        codeInput = findViewById(R.id.editTextTextPersonName);
        errorView = findViewById(R.id.textView2);
        Button enterButton = findViewById(R.id.button3);
        enterButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        String code = codeInput.getText().toString();
        // Exact, case-sensitive match with no trimming, so a leading or trailing space fails and
        // falls to the error branch.
        if (code.equals("\u1001\u1001\u1001\u1001\u1001")) {
            errorView.setVisibility(View.GONE);
            SharedPreferences.Editor editor = check.edit();
            // clear removes every key in "Check" before the role is written, so only one role is
            // ever stored.
            editor.clear();
            editor.putString("check", "User");
            // apply saves asynchronously, but the in-memory value is updated at once, so a later
            // read in the same process sees the new role.
            editor.apply();
            Intent intent = new Intent(UserCode.this, Language.class);
            Bundle bundle=new Bundle();
            bundle.putString("ad_Changer",adChanger);
            bundle.putString("serverlink",serverLink);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing drops this screen from the back stack once a role is stored.
            finish();
        } else if (code.equals("7777777")) {
            errorView.setVisibility(View.GONE);
            SharedPreferences.Editor editor = check.edit();
            editor.clear();
            editor.putString("check", "Admin");
            editor.apply();
            Intent intent = new Intent(UserCode.this, Language.class);
            Bundle bundle=new Bundle();
            bundle.putString("ad_Changer",adChanger);
            bundle.putString("serverlink",serverLink);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            // A wrong code only reveals the message; the input keeps its text so the user can edit
            // and retry.
            errorView.setVisibility(View.VISIBLE);
        }

    }

}
