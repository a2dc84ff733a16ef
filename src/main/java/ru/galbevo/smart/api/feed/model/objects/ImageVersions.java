/*
 * Holds the URLs of an image's stored versions and builds a sized image URL from them.
 * getImageForSize looks up this poster type in the shared PosterInfo table and finds the aspect
 * ratio nearest the request. It keeps the entries with exactly that ratio, picks one by size, and
 * appends that entry's ratio and size to the original URL.
 */
package ru.galbevo.smart.api.feed.model.objects;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.galbevo.api.models.poster.PosterInfo;
import ru.galbevo.api.models.poster.PosterType;

public class ImageVersions implements Serializable {

    public HashMap<String, String> versions;

    @SerializedName("dominant_color")
    public String dominantColor;

    public PosterType type;

    /**
     * Loaded once for the class and shared by every instance, keyed by poster type.
     */
    private static Map<PosterType, List<PosterInfo>> postersInfo = new PosterInfo().getPostersInfo();

    private static final String TAG = "ImageVersions";

    private static final int MAX_EXISTED_WIDTH = 2000;

    public ImageVersions(String url, String color, PosterType type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("original", url);
        this.versions = map;
        dominantColor = color;
        this.type = type;
    }

    /**
     * Prefers the "original" key; otherwise it returns whichever version the HashMap iterates
     * first, which has no defined order.
     */
    public String getOriginalImage() {
        if (versions.containsKey("original"))
            return versions.get("original");
        else
            return versions.get(versions.keySet().toArray()[0]);
    }

    public String getImageForSize(int width, int height) {

        // Requests wider than MAX_EXISTED_WIDTH are halved in both dimensions, which keeps the
        // ratio: 3000x1500 becomes 1500x750.
        if (width > MAX_EXISTED_WIDTH){
            width /= 2;
            height /= 2;
        }

        if (versions == null || versions.isEmpty())
            return "";


        float requestedAspectRatio = (float) width / height;

        String originalPath = getOriginalImage();
        ArrayList<PosterInfo> posterInfos = (ArrayList<PosterInfo>) postersInfo.get(type);

        final ArrayList<PosterInfo> sortedPosterInfos = getPosterInfos(posterInfos, getFindAspect(requestedAspectRatio, posterInfos));


        // This list is empty when no entry matched the chosen ratio, for instance when the table
        // has no entries for this type.
        if (sortedPosterInfos.isEmpty()){
            return getOriginalImage() + "/10x5/550.jpg";
        }

        PosterInfo findPosterInfo = getFindPosterInfo(width,height, requestedAspectRatio, sortedPosterInfos);
        final String imageUrl = originalPath + "/" + findPosterInfo.getAspectRatio() + "/" + findPosterInfo.getSize() + ".jpg";

        Log.d(TAG, "getImageForSize: w x h = " + width + " x " + height + "; aspect = " + requestedAspectRatio + "; type = " + type.toString() +  "\nurl = " + imageUrl);
        return imageUrl;
    }

    /**
     * Performs a linear search for the ratio closest to the requested one, and with <= a later
     * entry wins ties. If no entry lies within 10 of the request, it returns 10 itself, which then
     * matches only an entry whose ratio is exactly 10.
     */
    private float getFindAspect(float requestedAspectRatio, ArrayList<PosterInfo> posterInfos) {
        float tempAspectInfo = 10f;
        float lastRatio = 10f;
        for (PosterInfo posterInfo : posterInfos) {
            float currentRatio = Math.abs(requestedAspectRatio - posterInfo.getAscpectFloat());
            if (currentRatio <= lastRatio) {
                tempAspectInfo = posterInfo.getAscpectFloat();
                lastRatio = currentRatio;
            }
        }
        return tempAspectInfo;
    }

    /**
     * Exact float equality works here because the chosen ratio was read from these same entries.
     */
    private ArrayList<PosterInfo> getPosterInfos(ArrayList<PosterInfo> posterInfos, float requestedAspectRatio) {
        final ArrayList<PosterInfo> itemList = new ArrayList<>();
        for (PosterInfo posterInfo : posterInfos) {
            if (requestedAspectRatio == posterInfo.getAscpectFloat()) {
                itemList.add(posterInfo);
                Log.d(TAG, "getImageForSize: aspectPosterInfos = " + posterInfo.toString());
            }
        }
        return itemList;

    }

    /**
     * Walks the entries in list order and takes each one while the previously taken size is below
     * the target. It therefore returns the first entry whose size reaches the target, or the last
     * entry if none does. The target is the width when the ratio is above 1 and the height
     * otherwise. Example: sizes 300, 550, 1000 with a target of 500 take 300, then 550, and stop.
     */
    private PosterInfo getFindPosterInfo(int width, int height, float requestedAspectRatio, ArrayList<PosterInfo> posterInfos) {

        PosterInfo findPosterInfo = posterInfos.get(0);
        int tempSize = 0;
        int size = width;

        if (!(requestedAspectRatio > 1)) {
            size = height;
        }

        for (PosterInfo posterInfo : posterInfos){
           if ( size >  tempSize){
               tempSize = posterInfo.getSize();
               Log.d(TAG, "getImageForSize: findPoster = " + posterInfo.toString());
               findPosterInfo = posterInfo;
           }
        }
        return findPosterInfo;
    }
}
