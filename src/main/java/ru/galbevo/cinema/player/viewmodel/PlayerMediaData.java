package ru.galbevo.cinema.player.viewmodel;

/**
 * One row of the player's "about" panel: a title ("Жанр") and its text.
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
