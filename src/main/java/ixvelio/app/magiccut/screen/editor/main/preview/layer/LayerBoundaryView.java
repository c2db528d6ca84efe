/*
 * Draws a dashed rectangle inset from the view's edges, with a filled circle on each corner. The
 * constructor reads the stroke width, corner radius and spacing from attributes, then setColor
 * builds the two paints that onDraw needs. updateDrawingRect recomputes the inset rectangle from
 * spacing and the current size, and onLayout calls it again once real sizes are known.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import fb.DisplayUtils;

import androidx.core.content.ContextCompat;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

public final class LayerBoundaryView extends View {
   public final float strokeWidth;
   public Paint borderPaint;
   public Paint cornerPaint;
   public RectF drawingRect;
   public float cornerRadius;
   public float spacing;

   public LayerBoundaryView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // The defaults are a 1.5dp stroke and 4dp for both radius and spacing, converted to pixels.
      float defaultStrokeWidth = DisplayUtils.dpToPx(1.5F);
      float defaultRadius = DisplayUtils.dpToPx(4.0F);
      this.cornerRadius = defaultRadius;
      this.spacing = defaultRadius;
      // Reads the border width, corner radius and spacing dimensions of this attribute set.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LayerBoundaryView, 0, 0);
      Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");

      // Order matters: spacing is first set while cornerRadius still holds the default, then the
      // attribute radius is stored, and only then is the spacing attribute clamped against it.
      // Example at 1x density: a radius attribute of 10 with no spacing attribute falls back to
      // spacing 4, which is raised to 10.
      try {
         this.strokeWidth = array.getDimension(R.styleable.LayerBoundaryView_boundaryBorderWidth, defaultStrokeWidth);
         float radius = array.getDimension(R.styleable.LayerBoundaryView_boundaryCornerRadius, defaultRadius);
         this.setSpacing(defaultRadius);
         this.cornerRadius = radius;
         this.setSpacing(array.getDimension(R.styleable.LayerBoundaryView_boundarySpacing, this.spacing));
      } finally {
         // Recycled in finally so that the array is released even if a read throws.
         array.recycle();
      }

      // Creates the paints here, because onDraw throws if they were never set.
      this.setColor(ContextCompat.getColor(context, R.color.purple_400));
   }

   // Spacing never goes below the corner radius
   private final void setSpacing(float value) {
      // A corner circle is centered spacing in from two edges, so keeping spacing at least the
      // radius keeps the circle inside the view, not counting stroke.
      this.spacing = Math.max(this.cornerRadius, value);
      this.updateDrawingRect();
   }

   /**
    * Example: width 100 and spacing 8 give left 8 and right 92, at any x. In the constructor the width
    * is still 0, so that rectangle is degenerate until onLayout.
    */
   public final void updateDrawingRect() {
      float left = this.spacing;
      float top = this.spacing;
      float right = (float) this.getWidth();
      float inset = this.spacing;
      float bottom = (float) this.getHeight();
      // Builds a new rectangle on each call; with a width below twice the spacing, right ends up
      // less than left.
      this.drawingRect = new RectF(left, top, right - inset, bottom - this.spacing);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      Paint borderPaint = this.borderPaint;
      if (borderPaint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("borderPaint");
         throw null;
      }
      // The stroke width is applied again on every draw, before the dashed border is drawn.
      borderPaint.setStrokeWidth(this.strokeWidth);
      RectF rect = this.drawingRect;
      if (rect == null) {
         Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
         throw null;
      }
      canvas.drawRect(rect, borderPaint);
      Paint cornerPaint = this.cornerPaint;
      if (cornerPaint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cornerPaint");
         throw null;
      }
      float radius = this.cornerRadius;
      // The circles are drawn after the border, so they sit on top of it, centered on the
      // rectangle's corners.
      canvas.drawCircle(rect.left, rect.top, radius, cornerPaint);
      canvas.drawCircle(rect.right, rect.top, radius, cornerPaint);
      canvas.drawCircle(rect.left, rect.bottom, radius, cornerPaint);
      canvas.drawCircle(rect.right, rect.bottom, radius, cornerPaint);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Real sizes are known here, so the rectangle is rebuilt from the laid-out width and height.
      this.updateDrawingRect();
   }

   /**
    * Replaces both paints with new ones in the given color; nothing here redraws, so the new color
    * appears on the next draw.
    */
   public final void setColor(int color) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(color);
      paint.setStrokeWidth(this.strokeWidth);
      paint.setStyle(Paint.Style.STROKE);
      // The border stroke is dashed, with 10 on and 10 off.
      paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F));
      paint.setAntiAlias(true);
      this.borderPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(color);
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      this.cornerPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(color);
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
   }
}
