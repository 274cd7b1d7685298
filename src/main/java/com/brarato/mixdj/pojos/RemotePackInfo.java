/*
 * Immutable catalogue entry for a downloadable pack, read by Gson through the nested adapter. The
 * adapter reads snake_case keys and records each of eight required keys in a bit mask. It rejects
 * the object unless all eight were seen. category is optional and defaults to 0. Writing is not
 * supported.
 */
package com.brarato.mixdj.pojos;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import d.g.b.a.b.d.e_2;
import d.g.c.y;

import java.io.IOException;

@com.google.gson.annotations.JsonAdapter(RemotePackInfo.JsonAdapter.class)
public class RemotePackInfo {

    public static class JsonAdapter extends TypeAdapter<RemotePackInfo> {

        @Override
        public void write(JsonWriter out, RemotePackInfo value) throws IOException {
            throw new UnsupportedOperationException("Write RemotePackInfo is not supported");
        }

        @Override
        public RemotePackInfo read(JsonReader in) throws IOException {
            // Unlike a missing object, a JSON null is consumed and mapped to null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                in.beginObject();
                String name = null;
                String displayName = null;
                String author = null;
                int version = 0;
                boolean isNew = false;
                boolean isFree = false;
                int tutorialCount = 0;
                int difficulty = 0;
                int category = 0;
                // Each required key sets its own bit from 0 to 7, so seeing all of them gives
                // 0xff, which is 255.
                int fieldsFilled = 0;
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "name":
                            name = in.nextString();
                            // OR-ing means a repeated key leaves the mask unchanged, and the later
                            // value overwrites the earlier one.
                            fieldsFilled |= 1<<0;
                            break;
                        case "show_name":
                            displayName = in.nextString();
                            fieldsFilled |= 1<<1;
                            break;
                        case "author":
                            author = in.nextString();
                            fieldsFilled |= 1<<2;
                            break;
                        case "version":
                            version = in.nextInt();
                            fieldsFilled |= 1<<3;
                            break;
                        case "is_new":
                            isNew = in.nextBoolean();
                            fieldsFilled |= 1<<4;
                            break;
                        case "is_free":
                            isFree = in.nextBoolean();
                            fieldsFilled |= 1<<5;
                            break;
                        case "tutorial_count":
                            tutorialCount = in.nextInt();
                            fieldsFilled |= 1<<6;
                            break;
                        case "difficulty":
                            difficulty = in.nextInt();
                            fieldsFilled |= 1<<7;
                            break;
                        case "category":
                            // optional, not counted as a required attribute
                            category = in.nextInt();
                            break;
                        // Unrecognized keys are passed to e_2.a and do not affect the mask.
                        default:
                            e_2.a(in);
                    }
                }
                in.endObject();
                // If only "difficulty" is missing, bit 7 stays clear, the mask is 0x7f (127), and
                // parsing fails. A present key with a null value already throws earlier in
                // nextString or nextInt.
                if (fieldsFilled != 0xff) {
                    throw new y("RemotePackInfo missing some attributes.");
                }
                return new RemotePackInfo(name, displayName, author, version, isNew,
                        isFree, tutorialCount, difficulty, category);
            }
        }
    }

    public final String mName;

    public final String mDisplayName;

    public final String mAuthor;

    public final int mVersion;

    public final boolean mIsNew;

    public final boolean mIsFree;

    public final int mTutorialCount;

    public final int mDifficulty;

    public final int mCategory;

    /**
     * The constructor does no validation, so values passed here directly are not checked the way
     * the adapter checks them.
     */
    public RemotePackInfo(String name, String displayName, String author, int version,
                          boolean isNew, boolean isFree, int tutorialCount, int difficulty, int category) {

        mName = name;
        mDisplayName = displayName;
        mAuthor = author;
        mVersion = version;
        mIsNew = isNew;
        mIsFree = isFree;
        mTutorialCount = tutorialCount;
        mDifficulty = difficulty;
        mCategory = category;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public int getCategory() {
        return mCategory;
    }

    public int getDifficulty() {
        return mDifficulty;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getName() {
        return mName;
    }

    public int getTutorialCount() {
        return mTutorialCount;
    }

    public boolean isFree() {
        return mIsFree;
    }

    public boolean isNew() {
        return mIsNew;
    }
}
