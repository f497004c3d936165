package com.zenreria.zdzq.entity;

/**
 * EventBus event posted when a video tool has saved a new video; path is the saved file.
 */
public class SaveEvent {
    private final String path;

    public SaveEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
