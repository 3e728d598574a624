// Stand-in for Matisse's Fresco thumbnail engine (com.zhihu.android:matisse); the system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class FrescoEngine {
}
