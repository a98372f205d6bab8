/*
 * Starts a slide animation on a view. Each method loads an animation resource through the given
 * context and plays it on the view at once.
 */
package amin.com.ahkam_e_islam.utils;

import amin.com.ahkam_e_islam.R;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

public class AnimUtils {
    public static void SlideUP(View view, Context context){
        view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.slide_down));
    }
    public static void SlideDown(View view, Context context){
        view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.slide_up));
    }
}
