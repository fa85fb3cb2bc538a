/*
 * Keeps one Paint, created lazily, and answers glyph questions from its typeface. loadFont swaps
 * that typeface, so later hasGlyph calls test the new font.
 */
package rentebex.utils;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Tells whether the loaded font (the default one before any load) can draw a text.
 */
public class FontGlyphTools {
    private static FontGlyphTools instance;

    private final Paint paint = new Paint();

    public static FontGlyphTools getInstance() {
        if (instance == null) instance = new FontGlyphTools();
        return instance;
    }

    /**
     * @param path a font file (ttf or otf)
     */
    public void loadFont(String path) {
        paint.setTypeface(Typeface.createFromFile(path));
    }

    public boolean hasGlyph(String text) {
        // For a single character, tells whether the typeface has it.
        return paint.hasGlyph(text);
    }
}
