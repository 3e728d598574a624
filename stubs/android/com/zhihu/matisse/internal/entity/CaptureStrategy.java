// Stand-in for Matisse's camera capture settings (com.zhihu.android:matisse); the callers leave capture off.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
