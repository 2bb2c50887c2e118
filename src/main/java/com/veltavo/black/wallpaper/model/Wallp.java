/*
 * Holds one wallpaper's id and three image URLs, and is both the model read from API answers and a
 * row of the favourites table handled by WallpDao.
 */
package com.veltavo.black.wallpaper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

// A wallpaper; Gson fills it from the API's JSON and favourites are stored in table "Wallpaper".
@Entity(nameInDb = "Wallpaper")
public class Wallp {
    /**
     * A null id lets SQLite choose the key on insert, and WallpDao.updateKeyAfterInsert writes the
     * new row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String image;
    private String image_m;
    private String thumb;

    public Wallp() {
    }

    /**
     * The argument order matches the column order that WallpDao.readEntity reads from the cursor.
     */
    public Wallp(Long id, String image, String image_m, String thumb) {
        this.id = id;
        this.image = image;
        this.image_m = image_m;
        this.thumb = thumb;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getImage_m() { return image_m; }
    public void setImage_m(String image_m) { this.image_m = image_m; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
}
