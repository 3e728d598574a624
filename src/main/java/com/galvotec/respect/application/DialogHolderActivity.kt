/*
 * Shows a non-cancelable "Session Expired" error dialog over the splash layout. Both the Login
 * button and the back key run action. It posts ExitBus on the default EventBus, opens AuthActivity
 * with CLEAR_TOP, and finishes this activity.
 */
package com.galvotec.respect.application

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.galvotec.respect.ExitBus
import com.galvotec.respect.R
import com.galvotec.respect.auth.AuthActivity
import com.galvotec.ui.BaseActivity
import com.galvotec.ui.DisplayDialog
import org.greenrobot.eventbus.EventBus

class DialogHolderActivity: BaseActivity() {
    lateinit var display : DisplayDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen);
        Log.d("DisplayDialog","OnDialogHolderActivity on create")
        display = DisplayDialog(this,DisplayDialog.Type.ERROR,"Session Expired!",
            "Session Expired! Please Try Re-Login","Login",
            object : DisplayDialog.OnPrimaryButtonClickInterface{ override fun onCLickPrimary(dialog: DisplayDialog) { action() } })
        // Touches outside the dialog cannot close it, so the Login button or the back key are the
        // only ways out.
        display.setCancelable(false)
        if(!display.isShowing){display.show()}
    }
    /**
     * Skips super, so back never just closes this screen and always goes through action.
     */
    override fun onBackPressed() { action() }
    fun action(){
        // Posted before the auth screen starts, so subscribers can react while the switch happens.
        EventBus.getDefault().post(ExitBus())
        val intent = Intent(applicationContext, AuthActivity::class.java);
        // If AuthActivity is already in the task, the activities above it are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent);
        finish()
    }
}
