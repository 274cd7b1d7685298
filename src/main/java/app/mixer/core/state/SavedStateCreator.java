/*
 * Lets Android's Parcelable machinery recreate PadsContainer.SavedState. createFromParcel hands
 * the whole parcel to the SavedState constructor, which reads it, and newArray allocates an array
 * of nulls of the requested size.
 */
package app.mixer.core.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarato.mixdj.customviews.PadsContainer;

/**
 * Rebuilds a PadsContainer's saved page from a parcel.
 */
public class SavedStateCreator implements Parcelable.Creator<PadsContainer.SavedState> {

    @Override
    public PadsContainer.SavedState createFromParcel(Parcel in) {
        return new PadsContainer.SavedState(in);
    }

    @Override
    public PadsContainer.SavedState[] newArray(int size) {
        return new PadsContainer.SavedState[size];
    }
}
