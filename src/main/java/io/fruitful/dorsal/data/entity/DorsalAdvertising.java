/*
 * Gson model of an advertising entry: an id plus nested attributes holding a type, a link and two
 * images, each image URL sitting three levels down under data, attributes and url. The getters
 * walk that chain and return null at the first missing level instead of throwing, so callers get a
 * flat view of the nested reply.
 */
package io.fruitful.dorsal.data.entity;

import com.google.gson.annotations.SerializedName;

public class DorsalAdvertising {

    @SerializedName("id")
    private int id;

    @SerializedName("attributes")
    private Attributes attributes;

    public int getId() {
        return id;
    }

    public String getType() {
        return attributes != null ? attributes.getType() : null;
    }

    public String getUrl() {
        return attributes != null ? attributes.getUrl() : null;
    }

    /**
     * Path is attributes.backgroundImage.data.attributes.url; for example, a reply with
     * backgroundImage but no data gives null.
     */
    public String getBackgroundImageUrl() {
        if (attributes != null && attributes.getBackgroundImage() != null &&
                attributes.getBackgroundImage().getData() != null &&
                attributes.getBackgroundImage().getData().getAttributes() != null) {
            return attributes.getBackgroundImage().getData().getAttributes().getUrl();
        }
        return null;
    }

    /**
     * Same chain as the background image, walked through contentImage instead.
     */
    public String getContentImageUrl() {
        if (attributes != null && attributes.getContentImage() != null &&
                attributes.getContentImage().getData() != null &&
                attributes.getContentImage().getData().getAttributes() != null) {
            return attributes.getContentImage().getData().getAttributes().getUrl();
        }
        return null;
    }

    public static class Attributes {
        @SerializedName("type")
        private String type;

        @SerializedName("url")
        private String url;

        @SerializedName("backgroundImage")
        private ImageData backgroundImage;

        @SerializedName("contentImage")
        private ImageData contentImage;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public ImageData getBackgroundImage() {
            return backgroundImage;
        }

        public ImageData getContentImage() {
            return contentImage;
        }
    }

    /**
     * Wraps the "data" object found under each image field.
     */
    public static class ImageData {
        @SerializedName("data")
        private ImageAttributes data;

        public ImageAttributes getData() {
            return data;
        }
    }

    /**
     * Holds the "attributes" object under data, which in turn carries the url.
     */
    public static class ImageAttributes {
        @SerializedName("attributes")
        private ImageUrl attributes;

        public ImageUrl getAttributes() {
            return attributes;
        }
    }

    public static class ImageUrl {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
