/*
 * A single-entry attribute array holding appcompat's colorPrimary, for styled-attribute lookups.
 */
package app.tablayout.anim;

import androidx.appcompat.R;

public class TabLayoutAttrs {
    public static final int[] attrs = new int[]{R.attr.colorPrimary};
}
