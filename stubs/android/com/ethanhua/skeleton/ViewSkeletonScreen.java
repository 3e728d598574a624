// Stand-in for Skeleton's view placeholder (com.ethanhua:skeleton): swaps the view for the layout in its parent until hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the inflated layout in the view's place in its parent, at the same index and with the
 * view's layout params, and swaps the view back on hide(). It draws no shimmer.
 */
public class ViewSkeletonScreen {
    private final View view;
    private final int layout;
    private View skeleton;

    ViewSkeletonScreen(View view, int layout) {
        this.view = view;
        this.layout = layout;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) return;
        int i = parent.indexOfChild(view);
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        parent.removeViewAt(i);
        parent.addView(skeleton, i, view.getLayoutParams());
    }

    public void hide() {
        if (skeleton == null) return;
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        int i = parent.indexOfChild(skeleton);
        parent.removeViewAt(i);
        parent.addView(view, i, view.getLayoutParams());
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layout;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            layout = layoutRes;
            return this;
        }

        /** Shimmer colour; this stand-in draws the layout without shimmer. */
        public Builder color(int colorRes) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen s = new ViewSkeletonScreen(view, layout);
            s.show();
            return s;
        }
    }
}
