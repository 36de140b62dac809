// Stand-in for the app's servers: draws the images it returns (captcha, person photo) as PNG,
// with a small PNG writer so no desktop graphics are needed.
package stub;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Images {
    private Images() {
    }

    /** 5x7 digits, one string of rows each. */
    private static final String[] DIGITS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100",
    };

    /** "data:image/png;base64,..." as the app's ImageResponse mapper reads it. */
    static String dataUri(byte[] png) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
    }

    /** The captcha: the digits of text on a light background, each a little shifted, with noise lines. */
    static byte[] captcha(String text, long seed) {
        Random r = new Random(seed);
        int w = 40 + 30 * text.length(), h = 56;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xEEF3F8);
        for (int i = 0; i < 6; i++) {
            line(px, w, h, r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h), 0x9FB3C8);
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') continue;
            String glyph = DIGITS[c - '0'];
            int x0 = 20 + i * 30, y0 = 7 + r.nextInt(8), scale = 5;
            int color = 0x1F3A5F + r.nextInt(0x30);
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (glyph.charAt(gy * 5 + gx) == '1') rect(px, w, h, x0 + gx * scale, y0 + gy * scale, scale - 1, scale, color);
                }
            }
        }
        return png(w, h, px);
    }

    /** A plain portrait placeholder: head and shoulders on a colour taken from the id. */
    static byte[] portrait(String id) {
        int w = 96, h = 120;
        int hash = id.hashCode();
        int bg = 0x808080 | (hash & 0x7F7F7F), fg = 0xF4F4F4;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, bg);
        ellipse(px, w, h, 48, 46, 22, 25, fg);
        ellipse(px, w, h, 48, 122, 42, 40, fg);
        return png(w, h, px);
    }

    private static void rect(int[] px, int w, int h, int x, int y, int rw, int rh, int color) {
        for (int j = y; j < y + rh; j++) for (int i = x; i < x + rw; i++) set(px, w, h, i, j, color);
    }

    private static void ellipse(int[] px, int w, int h, int cx, int cy, int rx, int ry, int color) {
        for (int y = cy - ry; y <= cy + ry; y++) {
            for (int x = cx - rx; x <= cx + rx; x++) {
                double dx = (x - cx) / (double) rx, dy = (y - cy) / (double) ry;
                if (dx * dx + dy * dy <= 1) set(px, w, h, x, y, color);
            }
        }
    }

    private static void line(int[] px, int w, int h, int x0, int y0, int x1, int y1, int color) {
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) + 1;
        for (int s = 0; s <= steps; s++) {
            set(px, w, h, x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps, color);
        }
    }

    private static void set(int[] px, int w, int h, int x, int y, int color) {
        if (x >= 0 && y >= 0 && x < w && y < h) px[y * w + x] = color;
    }

    /** An 8-bit RGB PNG of the pixels (0xRRGGBB, row by row). */
    static byte[] png(int w, int h, int[] px) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int p = px[y * w + x];
                    z.write(p >> 16 & 0xFF);
                    z.write(p >> 8 & 0xFF);
                    z.write(p & 0xFF);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
