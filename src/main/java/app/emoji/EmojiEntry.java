package app.emoji;

import android.util.SparseIntArray;

import icons.EmojiResources;

/**
 * One emoji of a page: its code point, the text that is sent for it, and the time the entry was
 * made.
 */
public class EmojiEntry {
    private final int code;
    private final long timestamp = System.currentTimeMillis();

    private EmojiEntry(int code) {
        this.code = code;
    }

    /**
     * For any code point, including those above U+FFFF that a char cannot hold.
     */
    public static EmojiEntry fromCodePoint(int codePoint) {
        return new EmojiEntry(codePoint);
    }

    public static EmojiEntry fromChar(char ch) {
        return new EmojiEntry(ch);
    }

    /**
     * The code point, which is also the key of the emoji's image in the drawable maps.
     */
    public int getCode() {
        return code;
    }

    /**
     * The text sent to the editor: one char, or a surrogate pair above U+FFFF.
     */
    public String getEmoji() {
        return new String(Character.toChars(code));
    }

    /**
     * The id of the emoji's image in the first drawable map that holds its code, or 0 if none
     * does.
     */
    public int getIcon() {
        SparseIntArray[] maps = {
                EmojiResources.peopleDrawables,
                EmojiResources.natureDrawables,
                EmojiResources.objectDrawables,
                EmojiResources.symbolDrawables,
                EmojiResources.placeDrawables
        };
        for (SparseIntArray map : maps) {
            int icon = map.get(code);
            if (icon != 0) {
                return icon;
            }
        }
        return 0;
    }

    /**
     * The code point in Unicode notation, for example "U+1F604".
     */
    public String getEmojiValue() {
        return String.format("U+%04X", code);
    }

    public long getTimestamp() {
        return timestamp;
    }
}
