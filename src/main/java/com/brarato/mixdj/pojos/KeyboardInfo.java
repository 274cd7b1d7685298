/*
 * Gson model of a preset: display name, author, version, bpm, the pad layout of each page, and
 * groups of pads that conflict. Two custom adapters read the compact JSON form.
 * ConflictPadsAdapter turns arrays of page-prefixed hex ids into integer sets through e_2.a.
 * PageInfoAdapter builds a PageInfo whose Pad array comes from color names and long-press ids.
 * Both adapters throw on write, so these fields can only be deserialized. Malformed input is
 * reported by throwing y.
 */
package com.brarato.mixdj.pojos;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import d.g.b.a.b.d.e_2;
import d.g.c.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KeyboardInfo {

    /**
     * Expects an array of arrays of strings. Each string is a page letter followed by a one-based
     * hex pad number, and each inner array becomes one set.
     */
    public static class ConflictPadsAdapter extends TypeAdapter<List<Set<Integer>>> {

        @Override
        public void write(JsonWriter out, List<Set<Integer>> value) throws IOException {
            throw new UnsupportedOperationException("can not serialize conflict pads.");
        }

        @Override
        public List<Set<Integer>> read(JsonReader in) throws IOException {
            in.beginArray();
            List<Set<Integer>> multiConflicts = new ArrayList<>();
            while (in.hasNext()) {
                in.beginArray();
                Set<Integer> conflicts = new HashSet<>();
                while (in.hasNext()) {
                    String str = in.nextString();
                    // The first character selects the page and is case-sensitive. An empty string
                    // fails at charAt with StringIndexOutOfBoundsException.
                    if (str.charAt(0) == 'A') {
                        // The hex number is converted to a zero-based index, so "A1" gives 0 and
                        // "AC" gives 11. The value stored is whatever e_2.a returns for the page
                        // and that index.
                        conflicts.add(e_2.a(Page.A,
                                Integer.parseInt(str.substring(1), 16)-1));
                    } else if (str.charAt(0) == 'B') {
                        conflicts.add(e_2.a(Page.B,
                                Integer.parseInt(str.substring(1), 16)-1));
                    } else {
                        throw new y("Unknown page "+str.charAt(0));
                    }
                }
                in.endArray();
                multiConflicts.add(conflicts);
            }
            in.endArray();
            return multiConflicts;
        }
    }

    public static class PageInfoAdapter extends TypeAdapter<PageInfo> {

        @Override
        public void write(JsonWriter out, PageInfo value) throws IOException {
            throw new UnsupportedOperationException("can not serialize PageInfo");
        }

        @Override
        public PageInfo read(JsonReader in) throws IOException {
            // A JSON null maps to a null PageInfo.
            if (in.peek() == JsonToken.NULL) {
                return null;
            }
            in.beginObject();
            String pageName = null;
            List<String> colorNames = null;
            Set<Integer> longPressKeys = null;
            int[] drumBeats = null;
            float[] drumInterval = null;
            // Keys may come in any order. Any key not handled below is passed to e_2.a.
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "scene":
                        pageName = in.nextString();
                        break;
                    case "colors":
                        colorNames = new ArrayList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            colorNames.add(in.nextString());
                        }
                        in.endArray();
                        break;
                    case "longPressKey":
                        longPressKeys = new HashSet<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            // Long-press entries are one-based hex strings, so "a" or "A" gives
                            // pad 9.
                            longPressKeys.add(Integer.parseInt(in.nextString(), 16)-1);
                        }
                        in.endArray();
                        break;
                    case "drumBeats":
                        List<String> drumBeatsStr = new ArrayList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            drumBeatsStr.add(in.nextString());
                        }
                        in.endArray();
                        // Beats are first collected into a list because their count is only known
                        // at the end of the array.
                        drumBeats = new int[drumBeatsStr.size()];
                        for (int i=0; i<drumBeatsStr.size(); i++) {
                            drumBeats[i] = Integer.parseInt(drumBeatsStr.get(i), 16)-1;
                        }
                        break;
                    case "drumIntervals":
                        List<Float> drumIntervalList = new ArrayList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            drumIntervalList.add((float)in.nextDouble());
                        }
                        in.endArray();
                        drumInterval = new float[drumIntervalList.size()];
                        for (int i=0; i<drumIntervalList.size(); i++) {
                            drumInterval[i] = drumIntervalList.get(i);
                        }
                        break;
                    default:
                        e_2.a(in);
                }
            }
            in.endObject();
            // scene, colors and longPressKey are required. drumBeats and drumIntervals are
            // optional and stay null in the result when absent.
            if (pageName == null || colorNames == null || longPressKeys == null) {
                throw new y("error parsing PageInfo.");
            }
            // Lengths are compared only when both drum arrays are present, so either one may
            // appear without the other.
            if (drumBeats != null && drumInterval != null && drumBeats.length != drumInterval.length) {
                throw new y("drumBeats and drumIntervals have different length");
            }

            // One pad is built per color name. Pad i is marked long-press when the zero-based i is
            // in longPressKeys, and keys at or beyond the pad count are ignored.
            Pad[] pads = new Pad[colorNames.size()];
            for (int i=0; i<pads.length; i++) {
                Pad.Color color;
                switch (colorNames.get(i)) {
                    case "red":
                        color = Pad.Color.RED;
                        break;
                    case "cyan":
                        color = Pad.Color.CYAN;
                        break;
                    case "green":
                        color = Pad.Color.GREEN;
                        break;
                    case "yellow":
                        color = Pad.Color.YELLOW;
                        break;
                    default:
                        throw new y("unknown color " + colorNames.get(i));
                }
                pads[i] = new Pad(color, longPressKeys.contains(i));
            }
            // Only the exact strings "A" and "B" are accepted as the page.
            Page page = pageName.equals("A") ? Page.A : null;
            page = pageName.equals("B") ? Page.B : page;
            if (page == null) {
                throw new y("unknown page " + pageName);
            } else {
                return new PageInfo(page, pads, drumBeats, drumInterval);
            }
        }
    }

    @JsonAdapter(PageInfoAdapter.class)
    public static class PageInfo {

        public final Page page;
        public final Pad[] pads;
        public final int[] drumBeats;
        public final float[] drumIntervals;

        public PageInfo(Page page, Pad[] pads, int[] drumBeats, float[] drumIntervals) {
            this.page = page;
            this.pads = pads;
            this.drumBeats = drumBeats;
            this.drumIntervals = drumIntervals;
        }
    }

    /**
     * Read from the JSON key presetName.
     */
    @SerializedName("presetName")
    public String displayName;

    public String author;

    public int version;

    /**
     * Read from the JSON key colorScheme. Each element goes through PageInfoAdapter because of the
     * annotation on PageInfo.
     */
    @SerializedName("colorScheme")
    public PageInfo[] pageInfos;

    @JsonAdapter(ConflictPadsAdapter.class)
    public List<Set<Integer>> conflictPads;

    public int bpm;
}
