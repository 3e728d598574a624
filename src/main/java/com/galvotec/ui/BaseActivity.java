/*
 * Gives activities a shared loading dialog, created in onCreate, plus short toasts for success and
 * error messages.
 */
package com.galvotec.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    AppDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new AppDialog(this, AppDialog.TYPE.TYPE_FOUR);
    }

    /**
     * Subclasses must call super.onCreate first, since the dialog is created there and used here
     * without a null check.
     */
    public void showLoading(String str) {
        loadingDialog.setTitle(str);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is not showing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    public void displaySuccess(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void displayError(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
