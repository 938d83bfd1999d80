/*
 * Binds the launcher layout to a FirstViewModel built with this activity as both its context and
 * its listener, and then the model drives everything else through the listener callbacks. A
 * permission answer restarts the update check, and an activation message triggers a new login. The
 * other callbacks move focus between the code field and the update button, or hide the keyboard.
 * Reaching the main screen only ends this activity.
 */
package com.calroria.ferrari.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.R;
import com.calroria.ferrari.databinding.ActivityFirstBinding;
import com.calroria.ferrari.viewmodel.FirstViewModel;

/**
 * Launcher screen. FirstViewModel runs the update check, login and activation; this screen shows
 * its panels and answers its callbacks.
 */
public class FirstActivity extends AppCompatActivity implements FirstViewModel.DataListener {
    private ActivityFirstBinding binding;
    private FirstViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first);
        viewModel = new FirstViewModel(this, this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The update check runs whether the storage permission was granted or not.
        viewModel.refresh();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // The code is activated, so the login is tried again.
        viewModel.login();
    }

    @Override
    public TextView getMessageView() {
        // Lets the model reach the status TextView directly instead of through a bound field.
        return binding.fourthTextView;
    }

    @Override
    public void onInputChanged() {
    }

    @Override
    public void onUpdateReady() {
        // The button is shown by the next binding pass: apply it now, or it can't take focus.
        binding.executePendingBindings();
        binding.fourthButton.requestFocus();
    }

    @Override
    public void onNavigateMain() {
        // Only finishes this screen; it starts nothing itself.
        finish();
    }

    @Override
    public void onActionPerformed() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is dismissed through the code field's window token, so the field must be
        // attached to the window when this runs.
        imm.hideSoftInputFromWindow(binding.secondEditText.getWindowToken(), 0);
    }

    @Override
    public void onActivationRequired() {
        // Focuses the code field so the user can type the activation code at once.
        binding.secondEditText.requestFocus();
    }
}
