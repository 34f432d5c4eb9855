// Stand-in for the media host (www.media-host.example, which these machines lack), an area of the stub server: the
// files uploaded to it (and the seeded reports' media) at the paths MediaHelper builds, photos and avatars at
// /api/image/{id}, videos at /api/public/video/{id}, and for a video's thumbnail at /api/public/video/thumb/{id} a
// plain placeholder image. A size segment after the id (/{width}, added by ImageBindingAdapter) is ignored. Runs send
// the media host's address here (test/Host).
package stubserver;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public final class MediaHost {

    MediaHost(StubServer s) {
        s.files("/api/image/", "image/jpeg", (rest, query) -> s.submissions.file(id(rest), false));
        s.files("/api/public/video/", "video/mp4", (rest, query) -> s.submissions.file(id(rest), true));
        s.files("/api/public/video/thumb/", "image/png", (rest, query) ->
                s.submissions.file(id(rest), true) == null ? null : png(96, 96, 0x37474F));
    }

    private static String id(String rest) {
        return rest.split("/")[0];
    }

    /** A PNG image of the size in one colour (0xRRGGBB). */
    public static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
