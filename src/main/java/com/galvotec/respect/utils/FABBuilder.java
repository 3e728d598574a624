/*
 * Sets up a FloatingActionButton in one call: it sets the icon, routes clicks to the listener,
 * then shows or hides the button. Any exception, such as one from a null fab, is printed and
 * swallowed and can leave the button partly set up.
 */
package com.galvotec.respect.utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FABBuilder {

    public static void updateableFab(FloatingActionButton fab, int icon, boolean visible, UpdateableFabListener listener){
        try {
            fab.setImageResource(icon);
            fab.setOnClickListener(view -> {
                listener.onClick();
            });
            if(visible)
                fab.show();
            else fab.hide();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface UpdateableFabListener{
        void onClick();
    }
}
