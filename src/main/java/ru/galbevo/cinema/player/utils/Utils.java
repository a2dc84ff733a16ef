/*
 * Turns ExoPlayer Format track descriptions into the text shown for video, audio and subtitle
 * choices. Video formats are matched against a fixed table of resolutions to get a "WxH" id, which
 * then maps to a quality label such as "<b>HD</b> 720p". Audio labels join the display language
 * with the bitrate in kbps, or with the channel layout when the bitrate rounds to zero. Labels can
 * carry <b> tags, which are removed when bold is false.
 */
package ru.galbevo.cinema.player.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.exo.Player;

@SuppressWarnings("ConstantConditions")
public class Utils {

  /**
   * Each key is a width and its value the height paired with it; matching goes through
   * getIdByWidthAndHeight.
   */
  private static HashMap<Integer, Integer> allowedResolutions = new HashMap<Integer, Integer>() {{
    put(800, 450);
    put(960, 540);
    put(1024, 576);
    put(1216, 684);
    put(1280, 720);
    put(1920, 1080);
    put(2560, 1440);
    put(3840, 2160);
  }};

  /**
   * Only 6 and 2 channels have names; any other count, including the unset value, gives an empty
   * string.
   */
  public static String getChannelFormat(Format track) {
    int channel = track.channelCount;
    switch (channel) {
      case 6:
        return "5.1";
      case 2:
        return "2.0";
    }
    return "";
  }

  @SuppressWarnings("ConstantConditions")
  public static String getIdByWidthAndHeight(Format mediaFormat, int width, int height) {
    // The returned id uses the table entry's size, not the format's: a 1920x800 format against
    // entry (1920, 1080) has equal widths and 800 <= 1080, so it gives "1920x1080".
    if((width == mediaFormat.width) && (mediaFormat.height <= height)){
      return width + "x" + height;
    }

    // Matches formats narrower than the entry at full height, e.g. 1440x1080 against (1920, 1080)
    // also gives "1920x1080".
    if((height == mediaFormat.height) && (mediaFormat.width <= width)){
      return width + "x" + height;
    }

    return null;
  }

  public static String getLanguageName(Format track) {
    String language = track.language;
    String languageName = "";
    // A null language gives an empty name.
    if (language != null) {
      Locale locale = new Locale(language);
      languageName = locale.getDisplayLanguage();
      // Upper-cases only the first character of the display name and keeps the rest as returned.
      languageName = languageName.substring(0, 1).toUpperCase() + languageName.substring(1);
    }
    return languageName;
  }

  private static int getRoundBitrate(Format mediaFormat) {

    // Bitrate is in bits per second, so dividing by 1000 gives kbps: 128000 becomes 128. An unset
    // bitrate (Format.NO_VALUE, -1) gives -0.001, which rounds to 0.
    double actualBitrate = (double) mediaFormat.bitrate / 1000;

    return (int) Math.round(actualBitrate);
  }

  // rendererType: 0 - video, 1 - audio, 2 - text
  @SuppressWarnings("ConstantConditions")
  public static String getTrackName(Context context, Format mediaFormat, int rendererType) {
    switch (rendererType) {
      case Player.TYPE_VIDEO:
        return getVideoSizeName(context, mediaFormat, false);
      case Player.TYPE_TEXT:
        return getLanguageName(mediaFormat);
      case Player.TYPE_AUDIO:
        int audioBitrate = getRoundBitrate(mediaFormat);
        if (audioBitrate == 0) {
          // Used when the bitrate is unknown or rounds to zero, e.g. "English (5.1)"; an unnamed
          // channel count gives "English ()".
          return getLanguageName(mediaFormat) + " " + "(" + getChannelFormat(mediaFormat) + ")";
        }
        // For example, 192000 bits per second gives "English (192kbps)".
        return getLanguageName(mediaFormat) + " " + "(" + audioBitrate + "kbps)";
    }
    return "";
  }

  public static String getVideoId(final Format mediaFormat) {
    String videoId = "auto";
    // A missing format or an unset width (-1) means no fixed resolution, so "auto" is returned.
    if((mediaFormat == null) || mediaFormat.width == -1) return videoId;

    for (Map.Entry<Integer, Integer> entry : allowedResolutions.entrySet()) {
      videoId = getIdByWidthAndHeight(mediaFormat, entry.getKey(), entry.getValue());
      // Stops at the first entry that matches, in the map's iteration order; if none matches, the
      // last call's null is what gets returned.
      if(!TextUtils.isEmpty(videoId)) break;
    }

    return videoId;
  }

  public static String getVideoSizeName(Context context, final Format mediaFormat, boolean bold) {

    if (mediaFormat == null) {
      String auto = context.getString(R.string.auto);

      // The resource text is stripped of bold tags when plain text is wanted.
      if(!bold) auto = auto.replace("<b>","").replace("</b>","");
      return auto;
    }

    String videoId = "auto";

    for (Map.Entry<Integer, Integer> entry : allowedResolutions.entrySet()) {
      videoId = getIdByWidthAndHeight(mediaFormat, entry.getKey(), entry.getValue());
      if(!TextUtils.isEmpty(videoId)) break;
    }

    // No table entry matched, so the default branch below uses the auto label.
    if (videoId == null) videoId = "auto";

    String videoName;

    switch (videoId){
      case "800x450":
      case "960x540":
        videoName = "<b>SD</b>";
        break;
      case "1024x576":
      case "1216x684":
        videoName = "<b>SD</b> Premium";
        break;
      case "1280x720":
        videoName = "<b>HD</b> 720p";
        break;
      case "1920x1080":
        videoName = "<b>FullHD</b> 1080";
        break;
      case "2560x1440":
        videoName = "<b>QuadHD</b> 2K";
        break;
      case "3840x2160":
        videoName = "<b>UltraHD</b> 4K";
        break;
      default:
        videoName = context.getString(R.string.auto);
    }

    if(!bold) videoName = videoName.replace("<b>","").replace("</b>","");
    return videoName;
  }

  /**
   * In auto mode the label becomes the bold auto word followed by the matched quality, e.g.
   * "<b>Auto</b> - HD 720p", or " - ..." when nothing is left. In this mode the bold flag is
   * ignored.
   */
  public static String getVideoSizeName(Context context, boolean mAutoVideoSize, Format mediaFormat, boolean bold) {
    String videoSizeName;
    String auto = context.getString(R.string.auto);

    if (mAutoVideoSize) {
      videoSizeName = getVideoSizeName(context, mediaFormat, false);

      // Removes the auto text from the inner label so that it appears only once, in front.
      if(videoSizeName.contains(auto)){
        videoSizeName = videoSizeName.replace(auto,"");
      }

      if(videoSizeName.isEmpty()) videoSizeName = "<b>" + auto + "</b>"  + " - ...";
      else videoSizeName = "<b>" + auto + "</b>" + " - " + videoSizeName;
    } else {
      videoSizeName = getVideoSizeName(context, mediaFormat, bold);
    }

    return videoSizeName;
  }
}
