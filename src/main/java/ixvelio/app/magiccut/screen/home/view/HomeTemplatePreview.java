/*
 * View that previews one template. setTemplate stores the template and sets the background at
 * once. The exact fully transparent color gets a drawable resource, any other color is parsed, and
 * when there is no color but an image, the image is loaded through Coil with rounded corners.
 * While no template is stored, drawing and measuring do nothing extra. Once one is set, every
 * onDraw launches a coroutine in the view's scope that draws the template onto the canvas, and
 * every onMeasure launches one that preloads its images.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import app.util.BooleanUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import fb.DisplayUtils;

import coil.Coil;

import coil.request.ImageRequest;


import previewtarget.TemplatePreviewListener;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Image;
import ixvelio.app.magiccut.data.template.Template;

import coil.transform.RoundedCornersTransformation;

import viewscope.CoroutineIntrinsics;

public final class HomeTemplatePreview extends View {

    public final float cornerRadius;
    public final int imageWidth;
    public Template template;

    public HomeTemplatePreview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // 12 dp expressed in pixels, used for all four corners of the background image.
        this.cornerRadius = DisplayUtils.dpToPx(12.0F);
        // Half the device screen width in pixels, read from system metrics and not from this
        // view's size. Example: on a 1080 px wide screen the optimized image path is requested for
        // 540.
        this.imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }

    public final void setTemplate(Template template) {
        Intrinsics.checkNotNullParameter(template, "template");

        this.template = template;

        Background background = template.getBackground();

        String color = background.getColor();

        // Only the literal string #00000000 takes this branch. Any other color string goes to
        // Color.parseColor, which throws on a value it cannot parse.
        if (BooleanUtilsKt.orFalse(color != null ? Boolean.valueOf(Intrinsics.areEqual(color, "#00000000")) : null)) {
            setBackgroundResource(R.drawable.im_transparent_square);
        } else if (background.getColor() != null) {
            setBackgroundColor(Color.parseColor(background.getColor()));
        } else if (background.getImage() != null) {
            Image image = background.getImage();

            Context ctx = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            ImageRequest.Builder builder = new ImageRequest.Builder(ctx);
            builder.data(image.getOptimizePath(this.imageWidth));

            float radius = this.cornerRadius;
            builder.transformations(ArraysKt.toList(new RoundedCornersTransformation[]{new RoundedCornersTransformation(radius, radius, radius, radius)}));

            builder.target(new TemplatePreviewListener(this));

            ImageRequest request = builder.build();
            Context ctx2 = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx2, "getContext(...)");
            Coil.imageLoader(ctx2).enqueue(request);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Template currentTemplate = this.template;
        if (currentTemplate == null) {
            return;
        }
        BuildersKt.launch(CoroutineIntrinsics.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new TemplateConceptDrawer(currentTemplate, this, canvas).draw(cont));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Template currentTemplate = this.template;
        if (currentTemplate == null) {
            return;
        }
        BuildersKt.launch(CoroutineIntrinsics.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConceptImagePreloader(currentTemplate, this).preload(cont));
    }
}
