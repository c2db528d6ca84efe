package ixvelio.app.magiccut.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One action button of the layer menus (icon over label), e.g. flip, rotate, lock or delete. */
class LayerActionItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
