/*
 * Sets up or changes the parent lock password. launch either opens the screen with a view type
 * extra or, for type 3, first asks the API for the stored password, caches it locally and opens
 * setup mode only when none exists. onCreate reads the type (1 setup, 2 change) and adapts which
 * inputs show. confirmButton_onClick validates the fields before sending the new password to the
 * API and caching it once the server answers.
 */
package com.calroria.ferrari.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.helper.DataHelper;

public class ParentSetupActivity extends AppCompatActivity {
    /**
     * Stays -1 until onCreate reads the VIEW_TYPE extra; a missing extra finishes the activity.
     */
    private int viewType = -1;
    private ImageView closeImageView;
    private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private Button confirmButton, skipButton;
    private TextInputLayout oldPasswordLayout,
            newPasswordLayout,
            confirmPasswordLayout;

    /**
     * Type 3 is handled only here and is never passed on as an extra. After the fetch, an empty
     * password opens the screen in setup mode (1) and a non-empty one opens nothing. Any other
     * value is forwarded as VIEW_TYPE unchanged.
     */
    public static void launch(final Context context, final int newViewType){
        if (newViewType == 3) {
            App.getInstance().getApiFactory().getParentPassword(new ApiListener() {
                @Override
                public void onGetParentPassword(String pwd) {
                    // The fetched value is stored locally even when empty, so later old-password
                    // checks in change mode compare against it.
                    DataHelper.setParentLockPassword(context, pwd);
                    if (pwd.isEmpty()) {
                        Intent intent = new Intent(context, ParentSetupActivity.class);
                        intent.putExtra("VIEW_TYPE", 1);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onError(CalroriaException error) {
                    Toast.makeText(context, "Error getting parent lock password!", Toast.LENGTH_LONG).show();
                }
            });
        }
        else {
            Intent intent = new Intent(context, ParentSetupActivity.class);
            intent.putExtra("VIEW_TYPE", newViewType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewType = getIntent().getIntExtra("VIEW_TYPE", -1);
        // Covers launches without the extra, so the layout is never built for an unknown mode.
        if (viewType < 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_parent_setup);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        closeImageView = findViewById(R.id.closeImageView);
        oldPasswordLayout = findViewById(R.id.text_input_layout_password_old);
        oldPasswordEdit = findViewById(R.id.Password_old_edittext);
        newPasswordLayout = findViewById(R.id.text_input_layout_password_new);
        newPasswordEdit = findViewById(R.id.password_new_edittext);
        confirmPasswordLayout = findViewById(R.id.text_input_layout_password_confirm);
        confirmPasswordEdit = findViewById(R.id.password_confirm_edittext);
        confirmButton = findViewById(R.id.confirmChangeButton);
        skipButton = findViewById(R.id.skipButton);

        setupCloseButton();

        // Setup mode has no old password to check, so that field is hidden and focus starts on
        // skip. Change mode cannot be skipped, so skip is hidden and focus goes to the new
        // password. Other types leave every field visible.
        if (viewType == 1) {
            oldPasswordEdit.setVisibility(View.GONE);
            skipButton.requestFocus();
        }
        else if (viewType == 2) {
            skipButton.setVisibility(View.GONE);
            newPasswordEdit.requestFocus();
        }
    }

    private void setupCloseButton() {
        closeImageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    closeImageView.setImageResource(R.drawable.close_selected);
                else
                    closeImageView.setImageResource(R.drawable.close);
            }
        });
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only closes the screen; no password is stored or sent.
     */
    public void skipButtonClicked(View v){
        finish();
    }

    /**
     * The checks run in order and stop at the first failure, each putting its message on one input
     * layout. For example, in change mode an empty new password is reported before a wrong old
     * one. Types other than 1 and 2 go straight to the update call.
     */
    public void confirmButton_onClick(View v) {
        final String oldPwd = oldPasswordEdit.getText().toString();
        final String newPwd = newPasswordEdit.getText().toString();
        final String confirmPwd = confirmPasswordEdit.getText().toString();

        if (viewType == 1) { //Setup mode
            if (newPwd.isEmpty() || confirmPwd.isEmpty()) {
                newPasswordLayout.setError("Password can't be empty!");
                return;
            }
            if (!confirmPwd.equals(newPwd)) {
                confirmPasswordLayout.setError("Password didn't match!");
                return;
            }
        }
        else if (viewType == 2) { //ChangeMode
            if (newPwd.isEmpty() || confirmPwd.isEmpty()) {
                newPasswordLayout.setError("Password can't be empty!");
                return;
            }
            if (!oldPwd.equals(DataHelper.getParentLockPassword(this))) {
                oldPasswordLayout.setError("Old password is not correct!");
                return;
            }
            if (!confirmPwd.equals(newPwd)) {
                confirmPasswordLayout.setError("Password didn't match!");
                return;
            }
        }
        // The local copy is updated only after the server answers, and then the screen closes.
        App.getInstance().getApiFactory().updateParentPassword(newPwd, new ApiListener() {
            @Override
            public void onUpdateParentPassword(String response) {
                DataHelper.setParentLockPassword(ParentSetupActivity.this, newPwd);
                Toast.makeText(getApplicationContext(), R.string.password_changed_label, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
