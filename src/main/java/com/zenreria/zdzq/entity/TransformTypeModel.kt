package com.zenreria.zdzq.entity

/** A voice preset: its name and the ffmpeg filter graph (empty for the unchanged voice). */
class TransformTypeModel(val type: String, val cmd: String)
