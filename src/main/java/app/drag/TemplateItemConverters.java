/*
 * Builds editor items from template data. toConcept turns a background-removal result into a
 * Concept whose image size fits the template's aspect ratio. It places that image with a Position
 * built from 1.0, a Center of (0.5, 0.5) and 0. toTextItem turns a template Text into a TextItem,
 * resolving its alignment to a Gravity, its font variant to a style number, its family to a
 * bundled font resource, and its color strings to ints. The two methods share no state and can be
 * called in any order, and each rejects a null receiver through Intrinsics.
 */
package app.drag;

import android.graphics.Color;
import android.view.Gravity;

import extensions.BooleanUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Center;
import ixvelio.app.magiccut.data.template.Concept;
import ixvelio.app.magiccut.data.template.Font;
import ixvelio.app.magiccut.data.template.Image;
import ixvelio.app.magiccut.data.template.Position;
import ixvelio.app.magiccut.data.template.Text;
import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

/**
 * Only static members are declared here, so callers use the class without an instance.
 */
public abstract class TemplateItemConverters {
  public static final Concept toConcept(RemovingImageData removingImageData, AspectRatio aspectRatio) {
    Intrinsics.checkNotNullParameter(removingImageData, "<this>");
    Intrinsics.checkNotNullParameter(aspectRatio, "templateAspectRatio");
    // Scale fits the image bounds inside the template without distortion. For example, bounds
    // 2000x1000 into 1080x1080 gives min(0.54, 1.08) = 0.54. The cutout size is then scaled by the
    // same factor.
    float scaleWidth = (float) aspectRatio.getWidth() / removingImageData.getOriginBox().width();
    // A zero origin-box width or height makes that ratio infinite, so Math.min takes the other
    // axis.
    float scaleHeight = (float) aspectRatio.getHeight() / removingImageData.getOriginBox().height();
    float scale = Math.min(scaleWidth, scaleHeight);
    // The mask path fills both the first field and the Image source. The Image size comes from
    // getBox(), while the scale was derived from getOriginBox().
    return new Concept(
            removingImageData.getMaskUrl().getPath(),
            null,
            new Image(
                    removingImageData.getMaskUrl().getPath(),
                    "bitmap",
                    (int) (removingImageData.getBox().width() * scale),
                    (int) (removingImageData.getBox().height() * scale),
                    null),
            null,
            removingImageData.getObj(),
            null,
            new Position(1.0f, new Center(0.5f, 0.5f), 0, null, null),
            null,
            null,
            null,
            null,
            null,
            null);
  }

  /**
   * Each absent part of the Text falls back to a default: center gravity, style 0, inter_medium,
   * an empty string, size 16 and opaque white colors.
   */
  public static final TextItem toTextItem(Text text) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    String textAlign = text.getAlignment();
    // This value stays when the alignment is null or matches none of the listed words.
    int gravity = Gravity.CENTER;
    if (textAlign != null) {
      // The switch on hashCode only narrows the candidates. equals() still confirms the exact
      // lower-case word, so unmatched values keep Gravity.CENTER.
      switch (textAlign.hashCode()) {
        case -1364013995:
          // "center" keeps the default gravity
          break;
        case 100571:
          if (textAlign.equals("end")) {
            // Left and right map to start and
            // end, so they follow layout direction.
            gravity = Gravity.END;
          }
          break;
        case 3317767:
          if (textAlign.equals("left")) {
            gravity = Gravity.START;
          }
          break;
        case 108511772:
          if (textAlign.equals("right")) {
            gravity = Gravity.END;
          }
          break;
        case 109757538:
          if (textAlign.equals("start")) {
            gravity = Gravity.START;
          }
          break;
        default:
      }
    }

    Font styleFont = text.getFont();
    // A missing font leaves variant null, so the style stays 0, NORMAL.
    String variant = styleFont != null ? styleFont.getVariant() : null;
    // Values follow Typeface: 0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC. Matching is
    // case-sensitive, so only the listed spellings count.
    int style = 0;
    if (variant != null) {
      switch (variant) {
        case "italic":
          style = 2;
          break;
        case "Bold":
        case "bold":
        // Typeface has no semibold style, so every semibold spelling maps to BOLD.
        case "semibold":
        case "SemiBold":
        case "Semibold":
          style = 1;
          break;
        case "bold_italic":
          style = 3;
          break;
        default:
          break;
      }
    }

    // The font is read a second time. A null font makes familyName null, and no family test below
    // can then match, so the fallback applies.
    Font familyFont = text.getFont();
    String familyName = familyFont != null ? familyFont.getFamilyName() : null;
    // Family names compare with ignoreCase true, so "INTER" and "inter" both select inter_medium,
    // unlike the case-sensitive variant match above.
    int fontRes;
    // Families are tried in order and the first match wins. A null or unmatched family falls back
    // to inter_medium.
    if (BooleanUtilsKt.isTrue(familyName != null ? StringsKt.equals(familyName, "Inter", true) : null)) {
      fontRes = R.font.inter_medium;
    } else if (BooleanUtilsKt.isTrue(familyName != null ? StringsKt.equals(familyName, "Oswald", true) : null)) {
      fontRes = R.font.oswald_medium;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "Plusjakartasans", true) : null)) {
      fontRes = R.font.plusjakartasans_semi_bold;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "Bungeeoutline", true) : null)) {
      fontRes = R.font.bungeeoutline_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "Bungeeshade", true) : null)) {
      fontRes = R.font.bungeeshade_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "Cherrybombone", true) : null)) {
      fontRes = R.font.cherrybombone_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "icielalbra", true) : null)) {
      fontRes = R.font.icielalbra_lightitalic;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "foldit", true) : null)) {
      fontRes = R.font.foldit_variablefont_wght;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "robotomono", true) : null)) {
      fontRes = R.font.robotomono_variablefont_wght;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "greatvibes", true) : null)) {
      fontRes = R.font.greatvibes_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "electrolize", true) : null)) {
      fontRes = R.font.electrolize_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "neonderthaw", true) : null)) {
      fontRes = R.font.neonderthaw_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "mansalva", true) : null)) {
      fontRes = R.font.mansalva_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "sedgwickave", true) : null)) {
      fontRes = R.font.sedgwickave_regular;
    } else if (BooleanUtilsKt.isTrue(
        familyName != null ? StringsKt.equals(familyName, "vt323", true) : null)) {
      fontRes = R.font.vt323_regular;
    } else {
      fontRes = R.font.inter_medium;
    }

    // The id is the Text's toString() result, so two Texts with equal string forms produce the
    // same id.
    String id = text.toString();
    String content = text.getContent();
    // A null content becomes "", so TextItem never receives null text.
    if (content == null) {
      content = "";
    }

    Float fontSizeValue = text.getFontSize();
    // A missing size defaults to 16.
    float fontSize = fontSizeValue != null ? fontSizeValue.floatValue() : 16.0F;

    String foregroundColor = text.getForegroundColor();
    // -1 is opaque white (0xFFFFFFFF). Color.parseColor throws IllegalArgumentException on a
    // string it cannot parse.
    int foreground = foregroundColor != null ? Color.parseColor(foregroundColor) : -1;

    // characterSpacing is passed through as a possibly null Float, with no default, unlike the
    // font size.
    Float characterSpacing = text.getCharacterSpacing();
    boolean allCaps = BooleanUtilsKt.isTrue(text.getAllCaps());
    String backgroundColor = text.getBackgroundColor();
    // The background uses the same white fallback as the foreground and throws the same way on a
    // string it cannot parse.
    int bg = backgroundColor != null ? Color.parseColor(backgroundColor) : -1;

    // The style is boxed with Integer.valueOf because TextItem takes it as an Integer.
    return new TextItem(
        id, content, fontSize, foreground, gravity, fontRes, Integer.valueOf(style), characterSpacing, bg, allCaps);
  }
}
