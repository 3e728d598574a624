/*
 * Runs a test screen where tapping a Lottie animation either plays it forward from the start or
 * runs it back from its current point. It also offers a helper that checks a set of AppEditText
 * fields for empty input.
 */
package com.galvotec.respect.remove;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.galvotec.respect.R;
import com.galvotec.ui.AppEditText;
import com.galvotec.ui.DisplayDialog;

public class TestOnly extends AppCompatActivity implements DisplayDialog.OnPrimaryButtonClickInterface {
    private static final String TAG = "TestOnly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_only);
        Toolbar toolbar = findViewById(com.aptv.nepalidol.R.id.toolbar);

        setSupportActionBar(toolbar);
        final LottieAnimationView animationView = findViewById(R.id.animation_view_two);
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float value = animationView.getProgress();
                Log.d("currentAnimationPro", "value: " + value + "");
                // Progress of exactly 0 means the animation is at its start, so it plays forward.
                // Any other value, such as 1.0 after a full run, reverses from there at speed -1.
                // Once it has returned to 0, the next tap plays forward again.
                if (value == 0) {
                    animationView.setSpeed(1);
                    animationView.playAnimation();
                } else {
                    animationView.setSpeed(-1);
                    animationView.resumeAnimation();
                }
            }
        });

    }

    /**
     * Only visible fields are checked. The first empty one gets its hint set as the error and ends
     * the loop with false. Passing no arguments, or having no empty visible field, returns true.
     */
    public boolean validateEditTexts(AppEditText... editText) {

        for (AppEditText AppEditText : editText) {
            if (AppEditText.getVisibility() == View.VISIBLE) {
                if (AppEditText.getEditText().getText().length() == 0) {
                    AppEditText.getEditText().setError(AppEditText.getEditText().getHint());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCLickPrimary(DisplayDialog dialog) {

    }
}
