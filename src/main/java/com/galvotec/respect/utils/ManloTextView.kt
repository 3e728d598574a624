/*
 * Plain AppTextView; @JvmOverloads supplies the (Context, AttributeSet) constructor that layout
 * inflation uses.
 */
package com.galvotec.respect.utils

import android.content.Context
import android.util.AttributeSet
import com.galvotec.ui.AppTextView

class ManloTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppTextView(context, attrs)
