package com.zenreria.zdzq.entity

/** EventBus event posted when a video tool has saved a new video; path is the saved file. */
class SaveEvent(val path: String)
