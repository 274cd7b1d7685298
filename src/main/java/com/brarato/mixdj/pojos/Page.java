/*
 * The two pad pages. Segment uses their ordinals, A=0 and B=1.
 */
package com.brarato.mixdj.pojos;

public enum Page {
    A, B;
}
