/*
 * Holds one tutorial's definition as Gson reads it from JSON, with @SerializedName giving the JSON
 * key where it differs from the field name. Four nested TypeAdapters, attached per field with
 * @JsonAdapter, turn string tokens into enums and indices: colour names into Pad.Color, a page
 * letter into Page, and hex key ids into zero-based ints, either flat or in nested arrays. Each
 * adapter only reads, and its write throws UnsupportedOperationException, so the class serves
 * loading, not saving. The getters return the stored arrays themselves, so a caller that changes
 * one changes this object.
 */
package com.brarato.mixdj.pojos;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import d.g.c.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TutorialFileInfo {

    /**
     * Read from the JSON key "scene" as a single letter, matched without regard to case.
     */
    @SerializedName("scene")
    @JsonAdapter(PageAdapter.class)
    public Page page;

    public String name;

    public int index;

    @SerializedName("grade")
    public int[] grades;

    @SerializedName("rhythm")
    public float[] intervals;

    /**
     * A JSON array of lowercase colour names; the match is exact, so "Red" is rejected.
     */
    @SerializedName("color")
    @JsonAdapter(ColorAdapter.class)
    public Pad.Color[] colors;

    /**
     * A JSON array of 1-based hex strings, stored here as 0..11.
     */
    @JsonAdapter(KeyAdapter.class)
    public int[] key;

    /**
     * An array of arrays of key ids, each converted like key; inner arrays may differ in length
     * and may be empty.
     */
    @SerializedName("musicScore")
    @JsonAdapter(BeatmapAdapter.class)
    public int[][] beatmap;

    @SerializedName("longPressTime")
    public float[][] longPressBeats;

    /**
     * Same format and conversion as beatmap.
     */
    @SerializedName("longPressScore")
    @JsonAdapter(BeatmapAdapter.class)
    public int[][] longPressBeatmaps;

    public int bpm;

    public Page getPage() {
        return page;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public int[] getGrades() {
        return grades;
    }

    public float[] getIntervals() {
        return intervals;
    }

    public Pad.Color[] getColors() {
        return colors;
    }

    public int[] getKey() {
        return key;
    }

    public int[][] getBeatmap() {
        return beatmap;
    }

    public float[][] getLongPressBeats() {
        return longPressBeats;
    }

    public int[][] getLongPressBeatmaps() {
        return longPressBeatmaps;
    }

    public int getBpm() {
        return bpm;
    }

    static class ColorAdapter extends TypeAdapter<Pad.Color[]> {

        public ColorAdapter() {}

        @Override
        public void write(JsonWriter out, Pad.Color[] value) {
            throw new UnsupportedOperationException("write is not supported");
        }

        @Override
        public Pad.Color[] read(JsonReader in) throws IOException {
            // Expects a JSON array of strings and stops at the first name outside the four cases,
            // so a partly valid array yields no result.
            in.beginArray();
            List<Pad.Color> colors = new ArrayList<>();

            while (in.hasNext()) {
                String id = in.nextString();
                final Pad.Color c;
                switch (id) {
                    case "red":
                        c = Pad.Color.RED;
                        break;
                    case "cyan":
                        c = Pad.Color.CYAN;
                        break;
                    case "green":
                        c = Pad.Color.GREEN;
                        break;
                    case "yellow":
                        c = Pad.Color.YELLOW;
                        break;
                    default:
                        throw new y("unknown color " + id);
                }
                colors.add(c);
            }
            in.endArray();

            // An empty JSON array gives an empty Pad.Color array, not null.
            return colors.toArray(new Pad.Color[0]);
        }
    }

    static class PageAdapter extends TypeAdapter<Page> {

        public PageAdapter() {}

        @Override
        public void write(JsonWriter out, Page page) {
            throw new UnsupportedOperationException("write is not supported");
        }

        @Override
        public Page read(JsonReader in) throws IOException {
            // Upper-casing before the comparison means "a" and "A" both give Page.A; any other
            // text throws IllegalStateException.
            String id = in.nextString();
            if (id.toUpperCase().equals("A"))
                return Page.A;
            if (id.toUpperCase().equals("B"))
                return Page.B;
            throw new IllegalStateException("unknown page type: " + id);
        }
    }

    static class KeyAdapter extends TypeAdapter<int[]> {

        public KeyAdapter() {}

        @Override
        public void write(JsonWriter out, int[] value) {
            throw new UnsupportedOperationException("write is not supported");
        }

        @Override
        public int[] read(JsonReader in) throws IOException {
            in.beginArray();
            List<Integer> keys = new ArrayList<>();

            while (in.hasNext()) {
                String id = in.nextString();
                // key ids are written 1-based in hex
                int key = Integer.parseInt(id, 16) - 1;
                // Worked cases: "1" gives 0, "c" or "C" gives 11, "d" gives 12 and "0" gives -1,
                // both rejected. Text that is not hex throws NumberFormatException from parseInt
                // before this check.
                if (key < 0 || key >= 12) {
                    throw new y("unknown key id " + id);
                }
                keys.add(key);
            }
            in.endArray();
            // Unboxes the list into a primitive array, keeping JSON order.
            int[] result = new int[keys.size()];
            for (int i = 0; i < keys.size(); i++) {
                result[i] = keys.get(i);
            }
            return result;
        }
    }

    static class BeatmapAdapter extends TypeAdapter<int[][]> {

        public BeatmapAdapter() {}

        @Override
        public void write(JsonWriter out, int[][] value) {
            throw new UnsupportedOperationException("write is not supported");
        }

        @Override
        public int[][] read(JsonReader in) throws IOException {
            // Each element of this list is one inner JSON array, converted to an int row.
            List<int[]> beamPads = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                List<Integer> beamPad = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    String id = in.nextString();
                    // Same rule as KeyAdapter, so ["1","a"] becomes the row {0, 9}.
                    int index = Integer.parseInt(id, 16) - 1;
                    if (index < 0 || index >= 12) {
                        throw new y("unknown key id " + id);
                    }
                    beamPad.add(index);
                }
                in.endArray();
                int[] beamPadArray = new int[beamPad.size()];
                for (int i = 0; i < beamPad.size(); i++) {
                    beamPadArray[i] = beamPad.get(i);
                }
                beamPads.add(beamPadArray);
            }
            in.endArray();
            // Rows keep their JSON order in the returned int[][].
            return beamPads.toArray(new int[0][]);
        }
    }
}
