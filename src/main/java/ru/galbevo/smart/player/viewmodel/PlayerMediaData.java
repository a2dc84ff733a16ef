package ru.galbevo.smart.player.viewmodel;

/**
 * One row of the player's media information: a title and its text.
 */
public class PlayerMediaData {

    private final String title;
    private final String content;

    public PlayerMediaData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
