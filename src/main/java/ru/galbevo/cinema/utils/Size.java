package ru.galbevo.cinema.utils;

import java.io.Serializable;

/**
 * A width and a height in pixels, such as a card's or a screen's.
 */
public class Size implements Serializable {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
