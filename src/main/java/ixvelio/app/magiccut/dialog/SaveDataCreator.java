package ixvelio.app.magiccut.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import ixvelio.app.magiccut.data.SaveImageResult;

import kotlin.Pair;

/** Reads SaveData in the order writeToParcel wrote it: two strings, the size pair, the result. */
public final class SaveDataCreator implements Parcelable.Creator<SaveImageActivity.SaveData> {
    @Override
    @SuppressWarnings("unchecked")
    public SaveImageActivity.SaveData createFromParcel(Parcel in) {
        return new SaveImageActivity.SaveData(in.readString(), in.readString(),
                (Pair<Integer, Integer>) in.readSerializable(), SaveImageResult.CREATOR.createFromParcel(in));
    }

    @Override
    public SaveImageActivity.SaveData[] newArray(int size) {
        return new SaveImageActivity.SaveData[size];
    }
}
