/*
 * Holds the URLs of an image's stored versions plus its dominant colour and poster type, and
 * builds a URL sized for a view. getImageForSize starts from the original URL and reads the shared
 * poster table for this type. It picks the aspect nearest the view with getFindAspect and keeps
 * that aspect's entries with getPosterInfos. It then chooses one entry with getFindPosterInfo and
 * appends that entry's aspect ratio and size.
 */
package ru.galbevo.cinema.api.feed.model.objects;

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

    private static final String TAG = "ImageVersions";
    private static final int MAX_EXISTED_WIDTH = 2000;
    /**
     * Loaded once per class from PosterInfo and shared by all instances; each image looks it up by
     * its own type.
     */
    private static Map<PosterType, List<PosterInfo>> postersInfo = new PosterInfo().getPostersInfo();

    public HashMap<String, String> versions;
    @SerializedName("dominant_color")
    public String dominantColor;
    public PosterType type;

    public ImageVersions(String url, String dominantColor, PosterType type) {
        versions = new HashMap<>();
        versions.put("original", url);

        this.dominantColor = dominantColor;
        this.type = type;
    }

    private PosterInfo getFindPosterInfo(int width, int height, float aspect, ArrayList<PosterInfo> aspectPosterInfos) {
        PosterInfo res = aspectPosterInfos.get(0);
        int maxSize = 0;
        int sizeTmp;

        // Landscape aspects (above 1) measure the view by its width, and all others by its height.
        int size = aspect > 1 ? width : height;

        for (PosterInfo info : aspectPosterInfos) {
            sizeTmp = info.getSize();
            if (size > maxSize) {
                maxSize = sizeTmp;
                res = info;
                Log.d(TAG, "getImageForSize: findPoster = " + info.toString());
            }
        }

        return res;
    }

    private ArrayList<PosterInfo> getPosterInfos(ArrayList<PosterInfo> posterInfoList, float neededAspect) {
        ArrayList<PosterInfo> aspectPosterInfos = new ArrayList<>();

        for (PosterInfo info : posterInfoList) {
            // Exact float comparison is used because getFindAspect took neededAspect from these
            // same entries' aspect values.
            if (neededAspect == info.getAscpectFloat()) {
                aspectPosterInfos.add(info);
                Log.d(TAG, "getImageForSize: aspectPosterInfos = " + info.toString());
            }
        }
        return aspectPosterInfos;
    }

    /**
     * Returns the listed aspect closest to the requested one, and later entries win ties because
     * of <=. For aspect 1.5 and entries 0.67 and 1.78, the distances 0.83 and 0.28 select 1.78. An
     * empty list returns the start value 10.
     */
    private float getFindAspect(float aspect, ArrayList<PosterInfo> posterInfoList) {
        float delta = 10;
        float  aspectFind = 10;
        float aspectTmp;
        float absTmp;

        for (PosterInfo info : posterInfoList){
            aspectTmp = info.getAscpectFloat();
            absTmp = Math.abs(aspect - aspectTmp);
            if(absTmp <= delta){
                delta = absTmp;
                aspectFind = aspectTmp;
            }
        }
        return aspectFind;
    }

    /**
     * Method returns poster url for specific view size
     *
     * @param width view width
     * @param height view height
     */
    public String getImageForSize(int width, int height) {

        // Views wider than 2000 px are halved in both dimensions, which keeps the aspect:
        // 2400x1600 becomes 1200x800, still 1.5.
        if (width > MAX_EXISTED_WIDTH) {
            width /= 2;
            height /= 2;
        }

        float aspect = (float)width / (float)height;
        String url = "";

        if (versions == null || versions.isEmpty()) {
            return url;
        }

        url = getOriginalImage();

        ArrayList<PosterInfo> posterInfoList = (ArrayList)postersInfo.get(type);
        float neededAspect = getFindAspect(aspect, posterInfoList);
        ArrayList<PosterInfo> aspectPosterInfos = getPosterInfos(posterInfoList, neededAspect);

        // When no entry matches the chosen aspect, a fixed 10x5 version of size 550 is requested
        // instead.
        if (aspectPosterInfos.isEmpty()) return getOriginalImage() + "/" + "10x5" + "/" + "550" +".jpg";

        PosterInfo findPosterInfo = getFindPosterInfo(width, height, aspect, aspectPosterInfos);
        url = url + "/" + findPosterInfo.getAspectRatio() + "/" + findPosterInfo.getSize() +".jpg";

        Log.d(TAG, "getImageForSize: w x h = " + width + " x " + height + "; aspect = " + aspect + "; type = " + type.toString() + "\nurl = " + url);

        return url;
    }

    /**
     * Prefers the 'original' key; otherwise it returns whichever key HashMap iteration yields
     * first, which is not a defined order. An empty map throws, so callers other than
     * getImageForSize must check versions first.
     */
    public String getOriginalImage() {
        if (versions.containsKey("original"))
            return versions.get("original");
        else
            return versions.get(versions.keySet().toArray()[0]);
    }
}
