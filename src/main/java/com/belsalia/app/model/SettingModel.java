/*
 * Mutable data for one settings row, with all fields public and settable. Background holds a
 * drawable resource id, and only the title and description have getters.
 */
package com.belsalia.app.model;

/**
 * One row of the settings list: its title, its description and the background drawable id.
 */
public class SettingModel {
    public String title;
    public String description;
    public int background;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
