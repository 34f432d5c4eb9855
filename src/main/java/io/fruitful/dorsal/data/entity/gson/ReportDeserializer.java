/*
 * Parses a Report with the Gson instance from GsonUtils.getOriginalGson(), not with the context.
 * It then sets the video flag on each entry of the report's shark video list, so later code can
 * tell those SharkMedia items apart as videos.
 */
package io.fruitful.dorsal.data.entity.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Deserializes a report and marks its shark videos as video media
 *
 */
public class ReportDeserializer implements JsonDeserializer<Report> {
    @Override
    public Report deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Report report = GsonUtils.getOriginalGson().fromJson(json, Report.class);
        // Flag every shark video as a video
        ArrayList<SharkMedia> sharkVideos = report.getSharkVideos();
        // When CollectionUtils.isEmpty reports the list as empty, nothing is flagged and the
        // report is returned as parsed.
        if (!CollectionUtils.isEmpty(sharkVideos)) {
            for (SharkMedia media : sharkVideos) {
                media.setVideo(true);
            }
        }
        return report;
    }
}
