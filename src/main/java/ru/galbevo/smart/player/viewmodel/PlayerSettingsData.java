package ru.galbevo.smart.player.viewmodel;

/**
 * One row of the player's track settings: the track type (0 video, 1 audio, 2 text), the
 * player's group and track indexes, the name shown, and whether it is the chosen one.
 */
public class PlayerSettingsData {

    private final int type;
    private final int groupIndex;
    private final int trackIndex;
    private final String name;
    private boolean isSelected;

    public PlayerSettingsData(int type, int groupIndex, int trackIndex, String name) {
        this.type = type;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
