package com.facebook.drawee.interfaces;

/**
 * Stand-in for Fresco (its image pipeline needs native libraries that do not load here): what a
 * SimpleDraweeView is told to show.
 */
public interface DraweeController {
}
