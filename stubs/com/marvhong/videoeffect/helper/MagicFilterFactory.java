// Stand-in for VideoEffect (com.marvhong.videoeffect.helper.MagicFilterFactory): each filter type as
// an ffmpeg video filter, with its name and thumbnail. The library brings its own resources; here
// the names are strings "videoeffect_filter_<type>" merged into the app's resources (looked up by
// name in the running application) and the thumbnail is a framework icon.
package com.marvhong.videoeffect.helper;

import android.app.Application;

import com.marvhong.videoeffect.filter.base.GlFilter;

import java.util.Locale;

public class MagicFilterFactory {

    public static GlFilter getFilter(MagicFilterType type) {
        switch (type) {
            case INVERT:
                return new GlFilter("negate");
            case SEPIA:
                return new GlFilter("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131");
            case BLACKANDWHITE:
                return new GlFilter("hue=s=0,eq=contrast=1.8");
            case TEMPERATURE:
                return new GlFilter("colortemperature=temperature=4000");
            case OVERLAY:
                return new GlFilter("eq=gamma=1.2:saturation=1.4");
            case BARRELBLUR:
                return new GlFilter("lenscorrection=k1=0.3:k2=0.1,gblur=sigma=2");
            case POSTERIZE:
                return new GlFilter("lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64");
            case CONTRAST:
                return new GlFilter("eq=contrast=1.5");
            case GAMMA:
                return new GlFilter("eq=gamma=1.5");
            case HUE:
                return new GlFilter("hue=h=90");
            case CROSSPROCESS:
                return new GlFilter("curves=preset=cross_process");
            case GRAYSCALE:
                return new GlFilter("hue=s=0");
            case CGACOLORSPACE:
                return new GlFilter("lutrgb=r=trunc(val/128)*255:g=trunc(val/128)*255:b=trunc(val/128)*255");
            default:
                return new GlFilter(null);
        }
    }

    public static int filterType2Name(MagicFilterType type) {
        Application app = currentApplication();
        return app.getResources().getIdentifier(
                "videoeffect_filter_" + type.name().toLowerCase(Locale.ROOT), "string", app.getPackageName());
    }

    public static int filterType2Thumb(MagicFilterType type) {
        return android.R.drawable.ic_menu_gallery;
    }

    /** The library's calls take no Context; the running application's resources hold the names. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
