package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import booleans.BooleanUtilsKt;

import checks.ArgumentChecks;

import collectionutil.ArrayConversions;

import coroutines.CoroutineBuilders;

import display.DisplayUtils;

import imageloading.ImageLoaders;

import imagerequest.LoadRequest;
import imagerequest.RequestBuilder;

import immutables.ImmutableLists;

import previewtarget.TemplatePreviewListener;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Image;
import ixvelio.app.magiccut.data.template.Template;

import transform.RoundedCorners;

import viewscope.CoroutineIntrinsics;

/**
 * Shows a template preview. The background is chosen from the template's background color or
 * image.
 */
public final class HomeTemplatePreview extends View {

    public final float cornerRadius;
    public final int imageWidth;
    public Template template;

    public HomeTemplatePreview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ArgumentChecks.checkParameterNotNull(context, "context");
        // Corner radius for the rounded-corner transform on image backgrounds.
        this.cornerRadius = DisplayUtils.dpToPx(12.0F);
        // Images are requested at half the screen width, e.g. 540 px on a 1080 px wide screen.
        this.imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }

    public final void setTemplate(Template template) {
        ArgumentChecks.checkParameterNotNull(template, "template");

        this.template = template;

        Background background = template.getBackground();

        String color = background.getColor();

        // Precedence: the exact string "#00000000" shows the transparent-square drawable. Any
        // other color is parsed, and Color.parseColor throws IllegalArgumentException on an
        // unparseable value. Only with no color is the image loaded. With neither, the background
        // is left as it was.
        if (BooleanUtilsKt.orFalse(color != null ? Boolean.valueOf(ArgumentChecks.areEqual(color, "#00000000")) : null)) {
            setBackgroundResource(R.drawable.im_transparent_square);
        } else if (background.getColor() != null) {
            setBackgroundColor(Color.parseColor(background.getColor()));
        } else if (background.getImage() != null) {
            Image image = background.getImage();

            Context ctx = getContext();
            ArgumentChecks.checkValueNotNull(ctx, "getContext(...)");
            RequestBuilder builder = new RequestBuilder(ctx);
            builder.data = image.getOptimizePath(this.imageWidth);

            float radius = this.cornerRadius;
            builder.transformations = ImmutableLists.copyOf(ArrayConversions.toList(new RoundedCorners[]{new RoundedCorners(radius, radius, radius, radius)}));

            builder.target(new TemplatePreviewListener(this));

            LoadRequest request = builder.build();
            Context ctx2 = getContext();
            ArgumentChecks.checkValueNotNull(ctx2, "getContext(...)");
            ImageLoaders.loaderFor(ctx2).enqueue(request);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ArgumentChecks.checkParameterNotNull(canvas, "canvas");
        super.onDraw(canvas);
        Template template2 = this.template;
        // Nothing is drawn until setTemplate has been called.
        if (template2 == null) {
            return;
        }
        CoroutineBuilders.launch(CoroutineIntrinsics.scopeOf(this), null, 0, new TemplateConceptDrawer(template2, this, canvas, null), 3);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Template template2 = this.template;
        if (template2 == null) {
            return;
        }
        CoroutineBuilders.launch(CoroutineIntrinsics.scopeOf(this), null, 0, new ConceptImagePreloader(template2, this, null), 3);
    }
}
