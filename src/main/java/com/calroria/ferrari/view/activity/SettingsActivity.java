/*
 * Runs the settings screen, where the user enters an activation code and picks a language, driven
 * by SettingsViewModel through the DataListener callbacks implemented here. The view model toggles
 * panel visibility and calls back for focus, keyboard, errors and results. This activity answers
 * with the selected language code and the typed activation code. Results go back to the caller as
 * extras on its own intent: mustChangeLanguage, langChanged, closeSettings or RESTART. When the
 * mustChange extra is set, the close icon is hidden and back asks whether to leave the app
 * entirely.
 */
package com.calroria.ferrari.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.R;
import com.calroria.ferrari.databinding.ActivitySettingsBinding;
import com.calroria.ferrari.viewmodel.SettingsViewModel;
import com.player.framework.helper.DataHelper;

public class SettingsActivity extends AppCompatActivity implements SettingsViewModel.DataListener {
    private ActivitySettingsBinding binding;
    private SettingsViewModel viewModel;
    /**
     * Holds the radio button label until getSelectedLanguageCode replaces it with a language code.
     */
    private String selectedLanguage;
    /**
     * Read from the mustChange extra; it is also passed to the view model and echoed back as
     * mustChangeLanguage.
     */
    private boolean mustChange;
    private boolean langChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mustChange = getIntent().getBooleanExtra("mustChange",false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        viewModel = new SettingsViewModel(this,this,mustChange);
        binding.setViewModel(viewModel);
        // Starts from the caller's extra and is updated by onLanguageChanged. Its value is sent
        // back in every result.
        langChanged = getIntent().getBooleanExtra("langChanged",false);
        binding.fourthButton.requestFocus();
        setupCloseButton();

        // With the close icon hidden, back is the only way out, and in this mode it goes through
        // the exit dialog; notifyChange rebinds every binding expression.
        if (mustChange){
            binding.closeImageView.setVisibility(View.GONE);
            binding.notifyChange();
        }
    }

    private void setupCloseButton() {
        binding.closeImageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    binding.closeImageView.setImageResource(R.drawable.close_selected);
                else
                    binding.closeImageView.setImageResource(R.drawable.close);
            }
        });
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible loading layout makes the screen finish with a result marked
                // closeSettings. Otherwise the click returns to the activation panel and its title
                // instead of closing.
                if (binding.loadingLayout.getVisibility() == View.VISIBLE){
                    Intent intent = getIntent();
                    intent.putExtra("mustChangeLanguage", mustChange);
                    intent.putExtra("langChanged", isLangChanged());
                    intent.putExtra("closeSettings",true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                else {
                    viewModel.languageVisibility.set(View.GONE);
                    viewModel.settingsVisibility.set(View.GONE);
                    viewModel.activationVisibility.set(View.VISIBLE);
                    viewModel.title.set(getString(R.string.settings_label));
                    binding.fourthButton.requestFocus();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reads the extra again rather than the mustChange field; both come from the same intent.
        // In the normal mode it first clears the error and the typed code, then behaves like the
        // close icon.
        if (!getIntent().getBooleanExtra("mustChange",false)) {
            viewModel.errorVisibility.set(View.GONE);
            binding.inputLayout.getEditText().setText("");
            onTextChanged2();
            if (binding.loadingLayout.getVisibility() == View.VISIBLE){
                Intent intent = getIntent();
                intent.putExtra("mustChangeLanguage", mustChange);
                intent.putExtra("langChanged", isLangChanged());
                intent.putExtra("closeSettings",true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            else {
                viewModel.languageVisibility.set(View.GONE);
                viewModel.settingsVisibility.set(View.GONE);
                viewModel.activationVisibility.set(View.VISIBLE);
                viewModel.title.set(getString(R.string.settings_label));
                binding.fourthButton.requestFocus();
            }
        }else{
            new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.sure_to_exit_message))
                    .setPositiveButton(getString(R.string.yes_label), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishAffinity();
                            // Closes every activity in the task and then ends the process.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    })
                    .setNegativeButton(getString(R.string.no_label), null)
                    .show();
        }
    }

    @Override
    public void onShowMessage(String message) {
        // Shows the message in the end date view of a success dialog. Its button returns a result
        // without closeSettings and finishes.
        Dialog success = new Dialog(this);
        success.setContentView(R.layout.dialog_success_activation);

        TextView endDate = success.findViewById(R.id.endDateTextView);
        endDate.setText(message);

        Button startButton = success.findViewById(R.id.getStartedButton);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("mustChangeLanguage", mustChange);
                intent.putExtra("langChanged", isLangChanged());
                setResult(Activity.RESULT_OK, intent);
                finish();
                success.dismiss();
            }
        });
        success.show();
    }

    @Override
    public void onShowSettings() {
        // The 100 ms delay lets the settings panel become visible before the code field takes
        // focus and the soft keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
            }
        },100);
    }

    @Override
    public void onLanguageRequested() {
        binding.radioEnglish.requestFocus();
    }

    @Override
    public void onStartupChanged() {
        // The listener is installed before checkSavedLanguage so that checking the saved radio
        // fires it, which enables the third button and records the label. With no saved language,
        // or an unknown code, no radio is checked and selectedLanguage keeps its earlier value.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                if (!binding.thirdButton.isEnabled())
                    binding.thirdButton.setEnabled(true);
                setSelectedLanguage(radioButton.getText().toString());
            }
        });
        checkSavedLanguage();
        // Posted to the button's queue, so focus is requested after this callback returns.
        binding.thirdButton.post(new Runnable() {
            @Override
            public void run() {
                binding.thirdButton.requestFocus();
            }
        });
    }

    @Override
    public void onCodeRestored() {
        binding.fourthButton.requestFocus();
    }

    public void setSelectedLanguage(String lang){
        selectedLanguage = lang;
    }

    /**
     * Maps the label to a code and writes the code back into selectedLanguage, so afterwards the
     * field holds the code. For example, the label from english_language_label becomes "en". A
     * label that matches no branch is returned unchanged.
     */
    @Override
    public String getSelectedLanguageCode() {
        if (selectedLanguage.equals(getString(R.string.french_language_label))) {
            selectedLanguage = "fr";
        } else if (selectedLanguage.equals(getString(R.string.portugues_language_label))) {
            selectedLanguage = "pt";
        } else if (selectedLanguage.equals(getString(R.string.chinese_language_label))) {
            selectedLanguage = "zh";
        } else if (selectedLanguage.equals(getString(R.string.spanish_language_label))) {
            selectedLanguage = "es";
        } else if (selectedLanguage.equals(getString(R.string.english_language_label))) {
            selectedLanguage = "en";
        } else if (selectedLanguage.equals(getString(R.string.netherlands_language_label))) {
            selectedLanguage = "nl";
        } else if (selectedLanguage.equals(getString(R.string.vietnam_language_label))) {
            selectedLanguage = "vi";
        } else if (selectedLanguage.equals(getString(R.string.arabic_label))) {
            selectedLanguage = "ar";
        }  else if (selectedLanguage.equals(getString(R.string.french_language_label))) {
            selectedLanguage = "fr";
        }
        return selectedLanguage;
    }

    /**
     * Works as the inverse of getSelectedLanguageCode: the saved code picks which radio to check,
     * and an empty or unlisted code checks none.
     */
    private void checkSavedLanguage() {
        String language = DataHelper.getLanguage(this);
        if (!language.isEmpty()) {
            if (language.equals("en")) {
                binding.radioEnglish.setChecked(true);
            } else if (language.equals("pt")) {
                binding.radioPotugal.setChecked(true);
            } else if (language.equals("zh")) {
                binding.radioChinese.setChecked(true);
            } else if (language.equals("es")) {
                binding.radioSpanish.setChecked(true);
            }  else if (language.equals("nl")) {
                binding.radioNederlands.setChecked(true);
            } else if (language.equals("vi")) {
                binding.radioVietnam.setChecked(true);
            } else if (language.equals("ar")) {
                binding.radioArab.setChecked(true);
            }  else if (language.equals("fr")) {
                binding.radioFrench.setChecked(true);
            }
        }
    }

    @Override
    public void onLanguageChanged(boolean changed) {
        // Keeps the view model's latest flag so that every result reports it as langChanged.
        langChanged = changed;
    }

    public boolean isLangChanged(){
        return langChanged;
    }

    @Override
    public void onFinish() {
        Intent intent = getIntent();
        intent.putExtra("RESTART", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onExit() {
        // Opens the parent password screen in change mode (2).
        ParentSetupActivity.launch(this, 2);
    }

    @Override
    public void onErrorShown(String msg) {
        binding.inputLayout.setError(msg);
    }

    @Override
    public void onTextChanged2() {
        // Clears the error set by onErrorShown; onBackPressed also calls it after emptying the
        // field.
        binding.inputLayout.setError(null);
    }

    @Override
    public void onActivated() {
        // Hides the keyboard that was opened for the code field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
    }

    @Override
    public String getActivationCode() {
        return binding.editText.getText().toString();
    }
}
