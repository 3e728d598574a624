// Stand-in for the daimajia image slider's description animation (com.daimajia.slider:library).
package com.daimajia.slider.library.Animations;

public class DescriptionAnimation {
}
