/*
 * Rebuilds eleven Parcelable types from a Parcel and makes typed arrays of them, with kind fixed
 * at construction choosing the type in both methods: 0 Mask, 1 Outline, 2 Position, 3 Template, 4
 * Text, 5 LayerTransformInfo, 6 TextItem, 7 EditorMenuBackgroundItem, 8 LayerOutline, 9
 * LayerShadow, and any other value RemovingImageData. Each branch reads values strictly in
 * sequence, so the read order must match the order in which the type wrote them. Nullable numbers
 * and booleans are preceded by a presence int, and nested template and layer objects are read
 * through their own CREATORs.
 */
package app.parcel;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Center;
import ixvelio.app.magiccut.data.template.Concept;
import ixvelio.app.magiccut.data.template.Font;
import ixvelio.app.magiccut.data.template.Mask;
import ixvelio.app.magiccut.data.template.Outline;
import ixvelio.app.magiccut.data.template.Position;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.data.template.Text;
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline;
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.jvm.internal.Intrinsics;

// One creator per Parcelable type, selected by kind.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once; any value outside 0 to 9, including negatives, selects RemovingImageData.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holders for nullable values, declared once and filled by whichever branch runs.
        Integer maskFirstNumber;
        Integer maskSecondNumber;
        Float positionFirstFloat;
        Float positionSecondFloat;
        Boolean templateFirstFlag;
        Boolean templateSecondFlag;
        Boolean templateThirdFlag;
        Boolean templateFourthFlag;
        Float templateFloat;
        Integer templateFirstNumber;
        Boolean templateFifthFlag;
        Boolean templateSixthFlag;
        Boolean templateSeventhFlag;
        Boolean templateEighthFlag;
        Integer templateSecondNumber;
        Integer textNumber;
        Font textFont;
        Float textFirstFloat;
        Float textSecondFloat;
        Boolean textFlag;
        Integer itemOptionalNumber;
        Float itemOptionalFloat;
        switch (this.kind) {
            case 0:
                // Every branch first rejects a null parcel by throwing before anything is read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String maskFirstText = parcel.readString();
                String maskSecondText = parcel.readString();
                // Presence marker: 0 means null and no value follows; any other int is followed by
                // the value. For example, the ints 1, 42 give 42, while a lone 0 gives null and
                // the next int belongs to the following field.
                if (parcel.readInt() == 0) {
                    maskFirstNumber = null;
                } else {
                    maskFirstNumber = Integer.valueOf(parcel.readInt());
                }
                // Same marker rule with the test inverted; nonzero means a value follows.
                if (parcel.readInt() != 0) {
                    maskSecondNumber = Integer.valueOf(parcel.readInt());
                } else {
                    maskSecondNumber = null;
                }
                return new Mask(maskFirstText, maskSecondText, maskFirstNumber, maskSecondNumber);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the int is read before the string
                // here; reordering the arguments would change the read order.
                return new Outline(parcel.readInt(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Position starts with a bare float, then Center, then a bare int, then two
                // optional floats.
                float positionValue = parcel.readFloat();
                // Center is read directly through its creator with no marker, so it is always
                // present at this point in the stream.
                Center center = Center.CREATOR.createFromParcel(parcel);
                int positionInt = parcel.readInt();
                if (parcel.readInt() == 0) {
                    positionFirstFloat = null;
                } else {
                    positionFirstFloat = Float.valueOf(parcel.readFloat());
                }
                if (parcel.readInt() != 0) {
                    positionSecondFloat = Float.valueOf(parcel.readFloat());
                } else {
                    positionSecondFloat = null;
                }
                return new Position(positionValue, center, positionInt, positionFirstFloat, positionSecondFloat);
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String templateFirstText = parcel.readString();
                String templateSecondText = parcel.readString();
                String templateThirdText = parcel.readString();
                if (parcel.readInt() == 0) {
                    templateFirstFlag = null;
                } else {
                    // A nullable boolean takes up to two ints: the marker, then the value, with
                    // nonzero meaning true. For example, 1, 0 gives false, and 0 alone gives null.
                    templateFirstFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                String templateFourthText = parcel.readString();
                String templateFifthText = parcel.readString();
                if (parcel.readInt() == 0) {
                    templateSecondFlag = null;
                } else {
                    templateSecondFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                // AspectRatio and Background have no marker and are always read.
                AspectRatio aspectRatio = AspectRatio.CREATOR.createFromParcel(parcel);
                Background background = Background.CREATOR.createFromParcel(parcel);
                // The concept list is stored as a count followed by that many Concepts. A count of
                // 0 yields an empty list, and a negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                int conceptCount = parcel.readInt();
                ArrayList concepts = new ArrayList(conceptCount);
                int index = 0;
                // The loop reads exactly conceptCount items; for example, a count of 2 consumes
                // two Concept records before the next marker.
                while (index != conceptCount) {
                    concepts.add(Concept.CREATOR.createFromParcel(parcel));
                    index++;
                }
                if (parcel.readInt() == 0) {
                    templateThirdFlag = null;
                } else {
                    templateThirdFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                if (parcel.readInt() == 0) {
                    templateFourthFlag = null;
                } else {
                    templateFourthFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                if (parcel.readInt() == 0) {
                    templateFloat = null;
                } else {
                    // Nullable float: the marker, then the float when the marker is nonzero.
                    templateFloat = Float.valueOf(parcel.readFloat());
                }
                String templateSixthText = parcel.readString();
                String templateSeventhText = parcel.readString();
                if (parcel.readInt() == 0) {
                    templateFirstNumber = null;
                } else {
                    templateFirstNumber = Integer.valueOf(parcel.readInt());
                }
                String templateEighthText = parcel.readString();
                String templateNinthText = parcel.readString();
                String templateTenthText = parcel.readString();
                if (parcel.readInt() == 0) {
                    templateFifthFlag = null;
                } else {
                    templateFifthFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                if (parcel.readInt() == 0) {
                    templateSixthFlag = null;
                } else {
                    templateSixthFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                if (parcel.readInt() == 0) {
                    templateSeventhFlag = null;
                } else {
                    templateSeventhFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                if (parcel.readInt() == 0) {
                    templateEighthFlag = null;
                } else {
                    templateEighthFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
                if (parcel.readInt() != 0) {
                    templateSecondNumber = Integer.valueOf(parcel.readInt());
                } else {
                    templateSecondNumber = null;
                }
                // The last string is read inside the argument list after every argument before it,
                // so it is the final value of the Template record.
                return new Template(templateFirstText, templateSecondText, templateThirdText, templateFirstFlag, templateFourthText, templateFifthText, templateSecondFlag, aspectRatio, background, concepts, templateThirdFlag, templateFourthFlag, templateFloat, templateSixthText, templateSeventhText, templateFirstNumber, templateEighthText, templateNinthText, templateTenthText, templateFifthFlag, templateSixthFlag, templateSeventhFlag, templateEighthFlag, templateSecondNumber, parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int textInt = parcel.readInt();
                if (parcel.readInt() == 0) {
                    textNumber = null;
                } else {
                    textNumber = Integer.valueOf(parcel.readInt());
                }
                if (parcel.readInt() == 0) {
                    textFont = null;
                } else {
                    // Unlike Center, Font is optional: a marker precedes it, and 0 leaves textFont
                    // null without consuming any Font data.
                    textFont = Font.CREATOR.createFromParcel(parcel);
                }
                String textFirstString = parcel.readString();
                if (parcel.readInt() == 0) {
                    textFirstFloat = null;
                } else {
                    textFirstFloat = Float.valueOf(parcel.readFloat());
                }
                String textSecondString = parcel.readString();
                String textThirdString = parcel.readString();
                if (parcel.readInt() == 0) {
                    textSecondFloat = null;
                } else {
                    textSecondFloat = Float.valueOf(parcel.readFloat());
                }
                if (parcel.readInt() != 0) {
                    // A nonzero marker means the following int gives the flag, with nonzero
                    // meaning true.
                    textFlag = Boolean.valueOf(parcel.readInt() != 0);
                } else {
                    textFlag = null;
                }
                // The trailing string argument is read last, after the optional flag.
                return new Text(textInt, textNumber, textFont, textFirstString, textFirstFloat, textSecondString, textThirdString, textSecondFloat, textFlag, parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five floats then two ints, consumed in argument order.
                return new LayerTransformInfo(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // TextItem begins with two strings, a float and three ints, all unconditional,
                // before its optional values.
                String itemFirstText = parcel.readString();
                String itemSecondText = parcel.readString();
                float itemFloatValue = parcel.readFloat();
                int itemFirstInt = parcel.readInt();
                int itemSecondInt = parcel.readInt();
                int itemThirdInt = parcel.readInt();
                if (parcel.readInt() == 0) {
                    itemOptionalNumber = null;
                } else {
                    itemOptionalNumber = Integer.valueOf(parcel.readInt());
                }
                if (parcel.readInt() != 0) {
                    itemOptionalFloat = Float.valueOf(parcel.readFloat());
                } else {
                    itemOptionalFloat = null;
                }
                int itemFourthInt = parcel.readInt();
                // This flag is a plain boolean with no marker: any nonzero int gives true.
                boolean itemFlag = false;
                if (parcel.readInt() != 0) {
                    itemFlag = true;
                }
                return new TextItem(itemFirstText, itemSecondText, itemFloatValue, itemFirstInt, itemSecondInt, itemThirdInt, itemOptionalNumber, itemOptionalFloat, itemFourthInt, itemFlag);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String backgroundFirstText = parcel.readString();
                // The Uri is read with this class's loader; a null written in its place comes back
                // as null.
                Uri backgroundUri = (Uri) parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader());
                String backgroundSecondText = parcel.readString();
                int backgroundInt = parcel.readInt();
                // The transform is embedded without a marker, so it is always rebuilt.
                LayerTransformInfo transformInfo = LayerTransformInfo.CREATOR.createFromParcel(parcel);
                boolean backgroundFirstFlag = parcel.readInt() != 0;
                boolean backgroundSecondFlag = parcel.readInt() != 0;
                // LayerShadow then LayerOutline are read last, in argument order, both without
                // markers.
                return new EditorMenuBackgroundItem(backgroundFirstText, backgroundUri, backgroundSecondText, backgroundInt, transformInfo, backgroundFirstFlag, backgroundSecondFlag, LayerShadow.CREATOR.createFromParcel(parcel), LayerOutline.CREATOR.createFromParcel(parcel));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A string then three ints; this is the same layout read when an
                // EditorMenuBackgroundItem embeds its outline.
                return new LayerOutline(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A string, three ints and two floats, in that order; EditorMenuBackgroundItem
                // reads this layout for its embedded shadow.
                return new LayerShadow(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four Uris, a string and two Rects, each Parcelable read with this type's class
                // loader and possibly null.
                Uri firstUri = (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader());
                Uri secondUri = (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader());
                Uri thirdUri = (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader());
                Uri fourthUri = (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader());
                String imageText = parcel.readString();
                Rect firstRect = (Rect) parcel.readParcelable(RemovingImageData.class.getClassLoader());
                Rect secondRect = (Rect) parcel.readParcelable(RemovingImageData.class.getClassLoader());
                return new RemovingImageData(firstUri, secondUri, thirdUri, fourthUri, imageText, firstRect, secondRect);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned arrays are filled with nulls, and a negative size throws
        // NegativeArraySizeException. Kinds outside 0 to 9 fall to the default, matching
        // createFromParcel.
        switch (this.kind) {
            case 0:
                return new Mask[i];
            case 1:
                return new Outline[i];
            case 2:
                return new Position[i];
            case 3:
                return new Template[i];
            case 4:
                return new Text[i];
            case 5:
                return new LayerTransformInfo[i];
            case 6:
                return new TextItem[i];
            case 7:
                return new EditorMenuBackgroundItem[i];
            case 8:
                return new LayerOutline[i];
            case 9:
                return new LayerShadow[i];
            default:
                return new RemovingImageData[i];
        }
    }
}
