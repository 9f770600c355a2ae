package app.emoji;

import android.util.SparseIntArray;

import app.resources.EmojiResource;

/**
 * The symbols page: standard Unicode emoji, each with its image in fillUnicodeMap. Entries at or
 * below U+FFFF are built from a char, the others from the code point.
 */
public class SymbolEmojis {
    public static final EmojiEntry[] entries = {
            EmojiEntry.fromChar((char) 0x2B06), // up arrow
            EmojiEntry.fromChar((char) 0x2B07), // down arrow
            EmojiEntry.fromChar((char) 0x2B05), // left arrow
            EmojiEntry.fromChar((char) 0x27A1), // right arrow
            EmojiEntry.fromChar((char) 0x2197), // up-right arrow
            EmojiEntry.fromChar((char) 0x2198), // down-right arrow
            EmojiEntry.fromChar((char) 0x2199), // down-left arrow
            EmojiEntry.fromChar((char) 0x2196), // up-left arrow
            EmojiEntry.fromChar((char) 0x2195), // up-down arrow
            EmojiEntry.fromChar((char) 0x2194), // left-right arrow
            EmojiEntry.fromCodePoint(0x1F504), // anticlockwise arrows
            EmojiEntry.fromCodePoint(0x1F503), // clockwise arrows
            EmojiEntry.fromChar((char) 0x25B6), // play
            EmojiEntry.fromChar((char) 0x25C0), // reverse
            EmojiEntry.fromChar((char) 0x23E9), // fast-forward
            EmojiEntry.fromChar((char) 0x23EA), // fast reverse
            EmojiEntry.fromChar((char) 0x2139), // information
            EmojiEntry.fromCodePoint(0x1F197), // OK button
            EmojiEntry.fromCodePoint(0x1F195), // NEW button
            EmojiEntry.fromCodePoint(0x1F199), // UP! button
            EmojiEntry.fromCodePoint(0x1F192), // COOL button
            EmojiEntry.fromCodePoint(0x1F193), // FREE button
            EmojiEntry.fromCodePoint(0x1F196), // NG button
            EmojiEntry.fromCodePoint(0x1F4F6), // antenna bars
            EmojiEntry.fromChar((char) 0x2705), // check mark button
            EmojiEntry.fromChar((char) 0x274C), // cross mark
            EmojiEntry.fromChar((char) 0x2757), // exclamation mark
            EmojiEntry.fromChar((char) 0x2753), // question mark
            EmojiEntry.fromChar((char) 0x2B55), // hollow red circle
            EmojiEntry.fromCodePoint(0x1F4AF), // hundred points
            EmojiEntry.fromCodePoint(0x1F6AB), // prohibited
            EmojiEntry.fromChar((char) 0x267B), // recycling
            EmojiEntry.fromChar((char) 0x2795), // plus
            EmojiEntry.fromChar((char) 0x2796), // minus
            EmojiEntry.fromChar((char) 0x2797), // divide
            EmojiEntry.fromCodePoint(0x1F4B2), // heavy dollar sign
            EmojiEntry.fromCodePoint(0x1F4B1), // currency exchange
            EmojiEntry.fromCodePoint(0x1F51D), // TOP arrow
            EmojiEntry.fromCodePoint(0x1F519), // BACK arrow
            EmojiEntry.fromCodePoint(0x1F51A), // END arrow
            EmojiEntry.fromCodePoint(0x1F51B), // ON! arrow
            EmojiEntry.fromCodePoint(0x1F51C), // SOON arrow
    };

    /**
     * Adds each entry's code point with the image named emoji_ plus its lowercase hex, in the
     * order of entries. The map is not cleared first.
     */
    public static void fillUnicodeMap(SparseIntArray map) {
        map.put(0x2B06, EmojiResource.emoji_2b06);
        map.put(0x2B07, EmojiResource.emoji_2b07);
        map.put(0x2B05, EmojiResource.emoji_2b05);
        map.put(0x27A1, EmojiResource.emoji_27a1);
        map.put(0x2197, EmojiResource.emoji_2197);
        map.put(0x2198, EmojiResource.emoji_2198);
        map.put(0x2199, EmojiResource.emoji_2199);
        map.put(0x2196, EmojiResource.emoji_2196);
        map.put(0x2195, EmojiResource.emoji_2195);
        map.put(0x2194, EmojiResource.emoji_2194);
        map.put(0x1F504, EmojiResource.emoji_1f504);
        map.put(0x1F503, EmojiResource.emoji_1f503);
        map.put(0x25B6, EmojiResource.emoji_25b6);
        map.put(0x25C0, EmojiResource.emoji_25c0);
        map.put(0x23E9, EmojiResource.emoji_23e9);
        map.put(0x23EA, EmojiResource.emoji_23ea);
        map.put(0x2139, EmojiResource.emoji_2139);
        map.put(0x1F197, EmojiResource.emoji_1f197);
        map.put(0x1F195, EmojiResource.emoji_1f195);
        map.put(0x1F199, EmojiResource.emoji_1f199);
        map.put(0x1F192, EmojiResource.emoji_1f192);
        map.put(0x1F193, EmojiResource.emoji_1f193);
        map.put(0x1F196, EmojiResource.emoji_1f196);
        map.put(0x1F4F6, EmojiResource.emoji_1f4f6);
        map.put(0x2705, EmojiResource.emoji_2705);
        map.put(0x274C, EmojiResource.emoji_274c);
        map.put(0x2757, EmojiResource.emoji_2757);
        map.put(0x2753, EmojiResource.emoji_2753);
        map.put(0x2B55, EmojiResource.emoji_2b55);
        map.put(0x1F4AF, EmojiResource.emoji_1f4af);
        map.put(0x1F6AB, EmojiResource.emoji_1f6ab);
        map.put(0x267B, EmojiResource.emoji_267b);
        map.put(0x2795, EmojiResource.emoji_2795);
        map.put(0x2796, EmojiResource.emoji_2796);
        map.put(0x2797, EmojiResource.emoji_2797);
        map.put(0x1F4B2, EmojiResource.emoji_1f4b2);
        map.put(0x1F4B1, EmojiResource.emoji_1f4b1);
        map.put(0x1F51D, EmojiResource.emoji_1f51d);
        map.put(0x1F519, EmojiResource.emoji_1f519);
        map.put(0x1F51A, EmojiResource.emoji_1f51a);
        map.put(0x1F51B, EmojiResource.emoji_1f51b);
        map.put(0x1F51C, EmojiResource.emoji_1f51c);
    }
}
