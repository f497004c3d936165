package com.zenreria.zdzq.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.TransformTypeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bitmaps handed between the picture screens, and the preset lists of the tools.
 */
public class ThisUtils {
    /** The picked picture for the adjust and text screens. */
    public static Bitmap pictureBitmap;
    /** The edited picture that PsSaveActivity shows and saves. */
    public static Bitmap saveBitmap;

    /** Voice presets of the voice changer: index 0 leaves the voice unchanged. */
    public static ArrayList<TransformTypeModel> getVoiceType() {
        ArrayList<TransformTypeModel> list = new ArrayList<>();
        list.add(new TransformTypeModel("原声", ""));
        list.add(new TransformTypeModel("萝莉", "asetrate=44100*1.5,aresample=44100,atempo=0.8"));
        list.add(new TransformTypeModel("大叔", "asetrate=44100*0.75,aresample=44100,atempo=1.25"));
        list.add(new TransformTypeModel("机器人", "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)'"));
        list.add(new TransformTypeModel("回声", "aecho=0.8:0.88:60:0.4"));
        return list;
    }

    public static List<Integer> getSticker() {
        return new ArrayList<>(Arrays.asList(R.mipmap.sticker01, R.mipmap.sticker02, R.mipmap.sticker03,
                R.mipmap.sticker04, R.mipmap.sticker05, R.mipmap.sticker06, R.mipmap.sticker07,
                R.mipmap.sticker08, R.mipmap.sticker09, R.mipmap.sticker10));
    }

    public static List<Integer> getColor() {
        return new ArrayList<>(Arrays.asList(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE,
                Color.MAGENTA, Color.BLACK, Color.WHITE));
    }
}
