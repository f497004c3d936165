package com.zenreria.zdzq.entity

/** A look for a video: its name, a swatch (drawable or colour resource) and the ffmpeg -vf that makes it. */
class FilterModel(val title: String, val icon: Int, val vf: String)
