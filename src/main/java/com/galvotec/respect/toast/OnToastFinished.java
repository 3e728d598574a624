/*
 * A no-argument callback for code that reacts once a toast finishes.
 */
package com.galvotec.respect.toast;

//Listener callback
public interface OnToastFinished {
    void onToastFinished();
}
