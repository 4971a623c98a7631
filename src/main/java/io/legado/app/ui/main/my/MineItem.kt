package io.legado.app.ui.main.my

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MineItem(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
