/*
 * Identifies one of 24 pads, 12 per page. obtain and obtainByIndex return a shared instance cached
 * per flat index in a static pool.
 */
package com.brarato.mixdj.pojos;

import a.a.b.b.c_2;

import d.g.b.a.b.d.e_2;

public class Segment {

    public final Page page;
    public final int id;

    public static Segment[] sPool = new Segment[24];


    public Segment(Page page, int id) {
        this.page = page;
        this.id = id;
    }

    public static Segment obtain(Page page, int id) {
        // The flat index is the page ordinal times 12 plus the id, so page B with id 3 gives 15.
        int index = page.ordinal()*12 + id;
        if (index >= 24) {
            throw new IllegalArgumentException("invalid id "+id);
        }
        Segment segment = sPool[index];
        if (segment == null) {
            segment = new Segment(page, id);
            sPool[index] = segment;
        }
        return segment;
    }

    public static Segment obtainByIndex(int fid) {
        if (fid >= 24) {
            throw new IllegalArgumentException("invalid fid "+fid);
        }
        Segment segment = sPool[fid];
        if (segment == null) {
            // Indexes 12 to 23 belong to page B with id fid-12, so index 15 gives page B, id 3.
            Page page = fid >= 12 ? Page.B : Page.A;
            int id = fid >= 12 ? fid-12 : fid;
            segment = new Segment(page, id);
            sPool[fid] = segment;
        }
        return segment;
    }

    public int getIndex() {
        return e_2.a(page, id);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment)obj;
        // Equality compares page and id, so a pooled instance and a directly constructed one with
        // the same values are equal.
        return c_2.b(page, segment.page) && id==segment.id;
    }

    @Override
    public int hashCode() {
        return page.hashCode() ^ id;
    }
}
