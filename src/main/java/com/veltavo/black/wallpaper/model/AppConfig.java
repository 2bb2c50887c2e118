/*
 * An entity that greenDAO stores as a table row and Gson fills from the config request.
 * DataRepository.getAppConfig reads only the first stored row. The search screen saves version
 * after it refreshes its categories.
 */
package com.veltavo.black.wallpaper.model;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

// Remote app settings (ad unit ids, config version, promo images), stored in table "AppConfig".
@Entity(nameInDb = "AppConfig")
public class AppConfig {
    /**
     * Null until the row is inserted; AppConfigDao then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A primitive int, so its column is NOT NULL and a missing value defaults to 0.
     */
    private int version;
    private String bannerId;
    private String interstitialId;
    private String rewardedInterstitialAd;
    private String videoId;
    /**
     * StringListConverter joins the entries with newlines into one TEXT column and splits them
     * again on reading. An empty list is stored as an empty string and reads back empty; null
     * stays null.
     */
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> image;

    /**
     * No-argument constructor used by AppConfigDao.readEntity and by Gson.
     */
    public AppConfig() {
    }

    /**
     * Full constructor in column order, id first.
     */
    public AppConfig(Long id, int version, String bannerId, String interstitialId, String rewardedInterstitialAd,
            String videoId, List<String> image) {
        this.id = id;
        this.version = version;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedInterstitialAd = rewardedInterstitialAd;
        this.videoId = videoId;
        this.image = image;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getBannerId() { return bannerId; }
    public void setBannerId(String bannerId) { this.bannerId = bannerId; }
    public String getInterstitialId() { return interstitialId; }
    public void setInterstitialId(String interstitialId) { this.interstitialId = interstitialId; }
    public String getRewardedInterstitialAd() { return rewardedInterstitialAd; }
    public void setRewardedInterstitialAd(String rewardedInterstitialAd) { this.rewardedInterstitialAd = rewardedInterstitialAd; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public List<String> getImage() { return image; }
    public void setImage(List<String> image) { this.image = image; }
}
