/*
 * Checks the filter screen. Saving with no filter chosen must show a toast and write nothing;
 * choosing black and white and saving must write an MP4 whose sampled pixel is grey. The activity
 * is only created at first, and the preview's surface and the player's media info are supplied by
 * hand before start, resume and visible run.
 */
package com.zenreria.zdzq.video;

import static com.zenreria.zdzq.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;

import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlVideoView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.video.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    @Test
    public void item5RefusesNoFilterThenSavesBlackAndWhite() throws Exception {
        String in = makeColourVideo("filter.mp4").getPath();
        // Only create runs here, so the surface and media info below are in place before the later
        // lifecycle steps.
        ActivityController<FilterActivity> controller = Robolectric.buildActivity(FilterActivity.class,
                pickInMenu(R.id.item5, "filter.mp4")).create();
        // The host's part: the preview's surface arrives and the player knows the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in), new ShadowMediaPlayer.MediaInfo(2000, 0));
        GlVideoView preview = controller.get().findViewById(R.id.video_view);
        // The texture listener is called directly with a 160x120 surface, as the system would call
        // it when a surface appears.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 160, 120);
        FilterActivity screen = controller.start().resume().visible().get();
        save(screen);
        idle();
        assertEquals("未选择滤镜，无需保存", ShadowToast.getTextOfLatestToast());
        // The refused save keeps the screen open and leaves the works folder empty.
        assertFalse(screen.isFinishing());
        assertEquals(0, new File(App.getContext().getVideoPath()).list().length);

        RecyclerView filters = screen.findViewById(R.id.recycler_filter);
        filters.findViewHolderForAdapterPosition(2).itemView.performClick(); // 黑白
        save(screen);
        awaitFinished(screen);
        String out = savedVideo();
        assertTrue(out.endsWith(".mp4") && probe(out).video);
        int[] px = pixel(out, 0.5, 80, 60);
        // Grey means red, green and blue agree: each neighbouring pair must differ by less than 8.
        assertTrue(Math.abs(px[0] - px[1]) < 8 && Math.abs(px[1] - px[2]) < 8);
    }
}
