package com.zenreria.zdzq.entity;

/**
 * A voice preset: its name and the ffmpeg filter graph (empty for the unchanged voice).
 */
public class TransformTypeModel {
    private final String type;
    private final String cmd;

    public TransformTypeModel(String type, String cmd) {
        this.type = type;
        this.cmd = cmd;
    }

    public String getType() {
        return type;
    }

    public String getCmd() {
        return cmd;
    }
}
