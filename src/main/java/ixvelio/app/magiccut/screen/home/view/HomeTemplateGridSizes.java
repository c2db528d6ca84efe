/*
 * Holds a shared placeholder Template (id "item_more", square 1:1 aspect ratio, empty list) and
 * computes a grid cell's pixel size from a textual column count and an aspect ratio. The cell
 * width fills the full screen width, minus edge padding and gaps, spread over that many columns.
 * Text that is not a number gives null.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.res.Resources;

import kotlin.Pair;

import fb.DisplayUtils;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class HomeTemplateGridSizes {
    public static final Template moreTemplate = new Template("item_more", null, null, false, null, null, false,
            new AspectRatio(1, 1), new Background(), kotlin.collections.CollectionsKt.emptyList(), null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null);

    public static Pair<Integer, Integer> getGridItemSize(String gridCol, float aspectRatio) {
        Intrinsics.checkNotNullParameter(gridCol, "gridCol");
        // Non-numeric text such as "" or "auto" parses to null, and the method then returns null
        // instead of a size.
        Float columns = StringsKt.toFloatOrNull(gridCol);
        if (columns != null) {
            float floatValue = columns.floatValue();
            // The width comes from the system display metrics, so it is the whole screen's width
            // and not a parent view's.
            int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
            int edgePadding = DisplayUtils.dpToPx(16.0f);
            int spacing = DisplayUtils.dpToPx(12.0f);
            // a whole column count gets padding on both edges
            boolean isWholeCount = floatValue == (int) floatValue;
            // Example, assuming the dp values come out as 48 and 36 px on a 1080 px screen: "3"
            // gives (1080-96-72)/3 = 304. "2.5" uses one edge and ceil(2.5)-1 = 2 gaps, giving
            // (1080-48-72)/2.5 = 384.
            float itemWidth = (widthPixels - (isWholeCount ? 2 : 1) * edgePadding
                    - ((float) Math.ceil(floatValue) - 1) * spacing) / floatValue;
            // Both values are truncated toward zero, and the height is width divided by the ratio;
            // for example, 384 at a ratio of 0.75 gives 512.
            return new Pair<>((int) itemWidth, (int) (itemWidth / aspectRatio));
        }
        return null;
    }
}
