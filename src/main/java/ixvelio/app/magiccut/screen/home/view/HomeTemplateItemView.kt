/*
 * Epoxy item view for one template tile. After Epoxy sets item, gridCol and clickListener, bind
 * sizes the tile, shows the title and the pro badge, and chooses between a remote thumbnail and a
 * preview drawn from the template's concepts. item is lateinit, so bind must not run before it is
 * set.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import templates.templateRatio
import templates.templateSize
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.AppHelpers
import com.facebook.internal.UiHelpers
import extensions.isTrue
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.databinding.HomeTemplateItemViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HomeTemplateItemView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

	val binding = HomeTemplateItemViewBinding.inflate(LayoutInflater.from(context), this)

	@set:ModelProp
	lateinit var item: Template

	/**
	 * Grid column key that goes with the template's size to HomeTemplateGridSizes; the tile width
	 * changes only when that lookup returns a size.
	 */
	@set:ModelProp
	var gridCol: String = ""

	@set:CallbackProp
	var clickListener: OnClickListener? = null

	fun applyAspectRatio() {
		binding.previewWithThumbnail.updateLayoutParams<LayoutParams> {
			dimensionRatio = templateRatio(item)
		}
	}

	@AfterPropsSet
	fun bind() {
		applyAspectRatio()

		HomeTemplateGridSizes.getGridItemSize(gridCol, templateSize(item))?.let { size ->
			updateLayoutParams { width = size.first }
		}

		val ctx = context

		// Load và set text title
		val title = UiHelpers.stringByName(ctx, item.titleIdName) ?: item.title.orEmpty()
		binding.title.apply {
			isVisible = title.isNotBlank()
			text = title
		}

		val showLockPro = item.proIcon.isTrue()
		binding.iconPro.isVisible = showLockPro

		// The match ignores case, so "#FFFFFF" also counts; a missing color gives false and no
		// stroke.
		val isWhiteBackground = item.background.color?.equals("#ffffff", true).isTrue()

		binding.previewWithThumbnail.foreground =
			if (isWhiteBackground) ContextCompat.getDrawable(
				ctx, R.drawable.bg_stroke_gray_corner_12dp
			) else null

		// Half the screen width in pixels, for example 1080 gives 540, used to request a thumbnail
		// URL of suitable size.
		val imageThumbnailSize = (Resources.getSystem().displayMetrics.widthPixels / 2F).toInt()

		val thumbnail = item.getOptimizeThumbnailUrl(imageThumbnailSize)

		val useCustomPreview = thumbnail.isNullOrBlank()

		// With a thumbnail, Coil loads it and the concept preview is hidden. Without one, the
		// preview draws the concepts. With neither, both views keep their previous visibility.
		binding.viewTemplate.also { templatePreview ->
			binding.viewThumbnail.also { thumbImg ->
				if (!useCustomPreview) {
					thumbImg.load(thumbnail) {
						placeholder(R.drawable.ic_image_place_holder)
					}
					thumbImg.isVisible = true
					templatePreview.isVisible = false
				} else if (item.concepts.isNotEmpty()) {
					templatePreview.setTemplate(item)
					thumbImg.isVisible = false
					templatePreview.isVisible = true
				}
			}
		}

		applyAspectRatio()

		AppHelpers.setOnClick(this) { clickListener?.onClick(this) }
	}
}
