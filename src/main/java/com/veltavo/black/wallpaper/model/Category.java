package com.veltavo.black.wallpaper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

// A wallpaper category from the API, stored in table "Category" for title search.
@Entity(nameInDb = "Category")
public class Category {
    @Id(autoincrement = true)
    private Long id;
    private String title;

    public Category() {
    }

    public Category(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
