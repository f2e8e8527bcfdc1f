/*
 * Renders PNG bytes: a ZXing bit matrix painted pixel by pixel in hex-parsed colours (black on
 * white when parsing fails), or a 160-pixel square in one hue from the name's hash.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** PNG images for the stand-in server: QR codes (the QR image service's job) and plain image placeholders. */
final class Qr {
    private Qr() {}

    /** A QR code of data, size x size pixels, in the given colours (RRGGBB). */
    static byte[] png(String data, int size, int margin, String ecc, String color, String background) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(ecc.isEmpty() ? "M" : ecc.toUpperCase()));
        hints.put(EncodeHintType.MARGIN, margin);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
        int fg = rgb(color, 0x000000), bg = rgb(background, 0xFFFFFF);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? fg : bg);
        return write(img);
    }

    /** A plain placeholder picture: one solid square, its colour taken from the name. */
    static byte[] placeholder(String name) throws Exception {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        int c = Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < 160; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, c);
        return write(img);
    }

    private static int rgb(String hex, int def) {
        try { return Integer.parseInt(hex.replace("#", ""), 16); } catch (NumberFormatException e) { return def; }
    }

    private static byte[] write(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
