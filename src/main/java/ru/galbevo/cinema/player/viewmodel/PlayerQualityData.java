package ru.galbevo.cinema.player.viewmodel;

/**
 * One download quality offered by the player: its name ("HD 720p"), the file size as shown, and
 * whether it is the chosen one.
 */
public class PlayerQualityData {

    private final String quality;
    private final String size;
    private boolean isSelected;

    public PlayerQualityData(String quality, String size) {
        this.quality = quality;
        this.size = size;
    }

    public String getQuality() {
        return quality;
    }

    public String getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
