/*
 * Five static maps, one per category, are each keyed by emoji code point and hold a drawable id,
 * and the static block fills them through helpers in app.emoji. The people and places maps each
 * take two fills into the same array.
 */
package icons;

import android.util.SparseIntArray;

import app.emoji.EmojiMap;
import app.emoji.NatureEmojis;
import app.emoji.ObjectEmojis;
import app.emoji.PlaceEmojis;
import app.emoji.SymbolEmojis;

/**
 * The emoji pages' code point to drawable id maps, filled once when the class is first used.
 */
public class EmojiResources {

    /**
     * Five values matching the five maps below; the flags page has no value here.
     */
    public enum EmojiCategory {
        PEOPLE,
        NATURE,
        OBJECTS,
        SYMBOLS,
        PLACES
    }

    public static final SparseIntArray peopleDrawables = new SparseIntArray();
    public static final SparseIntArray natureDrawables = new SparseIntArray();
    public static final SparseIntArray objectDrawables = new SparseIntArray();
    public static final SparseIntArray symbolDrawables = new SparseIntArray();
    public static final SparseIntArray placeDrawables = new SparseIntArray();

    static {
        // Runs once when the class initialises, so a caller reading any map sees it filled; people
        // takes its Unicode entries and then its private-use ones.
        EmojiMap.fillUnicodeMap(peopleDrawables);
        EmojiMap.fillPrivateUseMap(peopleDrawables);
        NatureEmojis.fillUnicodeMap(natureDrawables);
        ObjectEmojis.fillUnicodeMap(objectDrawables);
        SymbolEmojis.fillUnicodeMap(symbolDrawables);
        // Places gets two passes as well, primary codes and then secondary ones.
        PlaceEmojis.addPrimaryCodes(placeDrawables);
        PlaceEmojis.addSecondaryCodes(placeDrawables);
    }
}
