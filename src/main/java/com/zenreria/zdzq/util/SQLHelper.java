package com.zenreria.zdzq.util;

import com.google.gson.Gson;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.entity.QuoteItem;
import com.zenreria.zdzq.entity.Video;

import org.litepal.LitePal;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Fills the LitePal database on first start with the sample quotes and videos of
 * assets/sample_data.json (tables quoteitem and video).
 */
public class SQLHelper {
    private static final String DATA_FILE = "sample_data.json";

    public void openDatabase() {
        // Filled already on an earlier start.
        if (LitePal.where().findFirst(QuoteItem.class) != null) {
            return;
        }
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(DATA_FILE),
                StandardCharsets.UTF_8)) {
            SampleData data = new Gson().fromJson(reader, SampleData.class);
            for (QuoteItem quote : data.quotes) {
                quote.save();
            }
            for (Video video : data.videos) {
                video.save();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + DATA_FILE, e);
        }
    }

    /** The shape of the data file. */
    private static class SampleData {
        List<QuoteItem> quotes;
        List<Video> videos;
    }
}
