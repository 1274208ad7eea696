/*
 * Holds one gallery image with its selection state and carries it through Parcels, for example in
 * Bundles or Intents.
 */
package com.dalralin.bleled.util.feature.gallary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * One image of the device gallery. num is the 1-based selection order (0 when not selected).
 */
public class Gallary extends BaseObservable implements Parcelable {
    public long id;
    public String path;
    public String name;
    public int num = 0;
    public boolean is_select = false;

    public Gallary(long id, String path, String name) {
        this.id = id;
        this.path = path;
        this.name = name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field.
     */
    protected Gallary(Parcel in) {
        id = in.readLong();
        path = in.readString();
        name = in.readString();
        num = in.readInt();
        is_select = in.readByte() != 0;
    }

    /**
     * Getters give data binding layouts a property to read; assigning the public fields notifies
     * no observer by itself.
     */
    public String getPath() {
        return path;
    }

    public int getNum() {
        return num;
    }

    public boolean isIs_select() {
        return is_select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(num);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte((byte) (is_select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Gallary> CREATOR = new Creator<Gallary>() {
        @Override
        public Gallary createFromParcel(Parcel in) {
            return new Gallary(in);
        }

        @Override
        public Gallary[] newArray(int size) {
            return new Gallary[size];
        }
    };
}
