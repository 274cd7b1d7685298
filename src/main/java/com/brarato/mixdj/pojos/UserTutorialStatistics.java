/*
 * Immutable holder of a name with two totals, a star count and a finished count, each set once in
 * the constructor.
 */
package com.brarato.mixdj.pojos;

public class UserTutorialStatistics {

    public final String name;

    public final int totalStars;

    public final int totalFinished;

    public UserTutorialStatistics(String name, int totalStars, int totalFinished) {
        this.name = name;
        this.totalStars = totalStars;
        this.totalFinished = totalFinished;
    }
}
