/*
 * Carries one sticker, both as the list serves it and as placed on the stage, between screens and
 * into storage. The Parcel constructor reads back every field in exactly the order writeToParcel
 * writes them, so the two must change together. The insets travel inside the parcel as
 * Java-serialized objects.
 */
package com.brivazo.transformersdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivazo.transformersdk.data.internal.Inset;

import java.io.Serializable;

/**
 * One sticker: what the sticker list serves (ids, name, images, type and the text-sticker
 * settings) and where it sits on the stage (rotation, scale, translation as fractions of the
 * stage, horizontal flip). type 1 is a text-in-frame sticker, type 2 a signal (text) sticker,
 * anything else a plain picture. nature 1 means the sticker carries a tag (tagId).
 */
public class StickerData implements Parcelable, Serializable, Cloneable {
    public int id;
    public int stickerId;
    public String name;
    public String img;
    public String thumb;
    public String url;
    public int type;
    public int nature;
    public String tagId;

    public String textColor;
    public int maxTextSize;
    public int minTextSize;
    public String defaultText;
    public int defaultTextSize;
    /**
     * Both insets are parcelled with writeSerializable, so Inset must stay Serializable for a
     * sticker to be parcelled.
     */
    private Inset contentInset;
    private Inset stretchInset;
    /**
     * Null means nothing typed yet; getTextContent then falls back to defaultText.
     */
    private String textContent;

    public float degree;
    /**
     * Starts at 1 so a new sticker shows at its natural size; rotation, translation and flip start
     * at zero or false.
     */
    public float scale = 1f;
    public float translateX;
    public float translateY;
    public boolean isHFlipped;

    public StickerData() {
    }

    /**
     * Field order here mirrors writeToParcel one for one; a field added, removed or moved on one
     * side only shifts every later read.
     */
    protected StickerData(Parcel in) {
        id = in.readInt();
        stickerId = in.readInt();
        name = in.readString();
        img = in.readString();
        thumb = in.readString();
        url = in.readString();
        type = in.readInt();
        nature = in.readInt();
        tagId = in.readString();
        textColor = in.readString();
        maxTextSize = in.readInt();
        minTextSize = in.readInt();
        defaultText = in.readString();
        defaultTextSize = in.readInt();
        contentInset = (Inset) in.readSerializable();
        stretchInset = (Inset) in.readSerializable();
        textContent = in.readString();
        degree = in.readFloat();
        scale = in.readFloat();
        translateX = in.readFloat();
        translateY = in.readFloat();
        // The flag travels as a byte; any non-zero byte reads back as true.
        isHFlipped = in.readByte() != 0;
    }

    public Inset getContentInset() {
        return contentInset;
    }

    public void setContentInset(Inset contentInset) {
        this.contentInset = contentInset;
    }

    public Inset getStretchInset() {
        return stretchInset;
    }

    public void setStretchInset(Inset stretchInset) {
        this.stretchInset = stretchInset;
    }

    /**
     * The text the user typed; until then the sticker's default text.
     */
    public String getTextContent() {
        // Only null falls back: with defaultText "Hi" and nothing set this returns "Hi", but after
        // setTextContent("") it returns the empty string.
        return textContent != null ? textContent : defaultText;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    @Override
    public StickerData clone() {
        try {
            // Object.clone copies field for field, so the copy shares the same Inset objects;
            // changing an inset's fields through one sticker shows in the other.
            return (StickerData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly.
        dest.writeInt(id);
        dest.writeInt(stickerId);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(thumb);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(nature);
        dest.writeString(tagId);
        dest.writeString(textColor);
        dest.writeInt(maxTextSize);
        dest.writeInt(minTextSize);
        dest.writeString(defaultText);
        dest.writeInt(defaultTextSize);
        dest.writeSerializable(contentInset);
        dest.writeSerializable(stretchInset);
        dest.writeString(textContent);
        dest.writeFloat(degree);
        dest.writeFloat(scale);
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);
        dest.writeByte((byte) (isHFlipped ? 1 : 0));
    }

    public static final Creator<StickerData> CREATOR = new Creator<StickerData>() {
        @Override
        public StickerData createFromParcel(Parcel in) {
            return new StickerData(in);
        }

        @Override
        public StickerData[] newArray(int size) {
            return new StickerData[size];
        }
    };
}
