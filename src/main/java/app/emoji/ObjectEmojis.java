package app.emoji;

import android.util.SparseIntArray;

import app.resources.EmojiResource;

/**
 * The things page: standard Unicode emoji, each with its image in fillUnicodeMap. Entries at or
 * below U+FFFF are built from a char, the others from the code point.
 */
public class ObjectEmojis {
    public static final EmojiEntry[] entries = {
            EmojiEntry.fromCodePoint(0x1F4F1), // mobile phone
            EmojiEntry.fromCodePoint(0x1F4BB), // laptop
            EmojiEntry.fromChar((char) 0x231A), // watch
            EmojiEntry.fromChar((char) 0x23F0), // alarm clock
            EmojiEntry.fromCodePoint(0x1F4F7), // camera
            EmojiEntry.fromCodePoint(0x1F3A5), // movie camera
            EmojiEntry.fromCodePoint(0x1F4FA), // television
            EmojiEntry.fromCodePoint(0x1F4FB), // radio
            EmojiEntry.fromCodePoint(0x1F4A1), // light bulb
            EmojiEntry.fromCodePoint(0x1F526), // flashlight
            EmojiEntry.fromCodePoint(0x1F4B0), // money bag
            EmojiEntry.fromCodePoint(0x1F4B3), // credit card
            EmojiEntry.fromCodePoint(0x1F527), // wrench
            EmojiEntry.fromCodePoint(0x1F528), // hammer
            EmojiEntry.fromCodePoint(0x1F529), // nut and bolt
            EmojiEntry.fromCodePoint(0x1F52A), // kitchen knife
            EmojiEntry.fromCodePoint(0x1F48A), // pill
            EmojiEntry.fromCodePoint(0x1F489), // syringe
            EmojiEntry.fromCodePoint(0x1F381), // gift
            EmojiEntry.fromCodePoint(0x1F388), // balloon
            EmojiEntry.fromCodePoint(0x1F389), // party popper
            EmojiEntry.fromCodePoint(0x1F4E6), // package
            EmojiEntry.fromCodePoint(0x1F4EB), // mailbox
            EmojiEntry.fromCodePoint(0x1F4DD), // memo
            EmojiEntry.fromCodePoint(0x1F4DA), // books
            EmojiEntry.fromCodePoint(0x1F4D6), // open book
            EmojiEntry.fromChar((char) 0x2702), // scissors
            EmojiEntry.fromCodePoint(0x1F4CE), // paperclip
            EmojiEntry.fromCodePoint(0x1F4CC), // pushpin
            EmojiEntry.fromCodePoint(0x1F511), // key
            EmojiEntry.fromCodePoint(0x1F512), // locked
            EmojiEntry.fromCodePoint(0x1F513), // unlocked
            EmojiEntry.fromCodePoint(0x1F514), // bell
            EmojiEntry.fromCodePoint(0x1F3B5), // musical note
            EmojiEntry.fromCodePoint(0x1F3B8), // guitar
            EmojiEntry.fromCodePoint(0x1F3AE), // video game
            EmojiEntry.fromCodePoint(0x1F3B2), // game die
            EmojiEntry.fromChar((char) 0x26BD), // soccer ball
            EmojiEntry.fromCodePoint(0x1F3C0), // basketball
            EmojiEntry.fromCodePoint(0x1F3C8), // american football
    };

    /**
     * Adds each entry's code point with the image named emoji_ plus its lowercase hex, in the
     * order of entries. The map is not cleared first.
     */
    public static void fillUnicodeMap(SparseIntArray map) {
        map.put(0x1F4F1, EmojiResource.emoji_1f4f1);
        map.put(0x1F4BB, EmojiResource.emoji_1f4bb);
        map.put(0x231A, EmojiResource.emoji_231a);
        map.put(0x23F0, EmojiResource.emoji_23f0);
        map.put(0x1F4F7, EmojiResource.emoji_1f4f7);
        map.put(0x1F3A5, EmojiResource.emoji_1f3a5);
        map.put(0x1F4FA, EmojiResource.emoji_1f4fa);
        map.put(0x1F4FB, EmojiResource.emoji_1f4fb);
        map.put(0x1F4A1, EmojiResource.emoji_1f4a1);
        map.put(0x1F526, EmojiResource.emoji_1f526);
        map.put(0x1F4B0, EmojiResource.emoji_1f4b0);
        map.put(0x1F4B3, EmojiResource.emoji_1f4b3);
        map.put(0x1F527, EmojiResource.emoji_1f527);
        map.put(0x1F528, EmojiResource.emoji_1f528);
        map.put(0x1F529, EmojiResource.emoji_1f529);
        map.put(0x1F52A, EmojiResource.emoji_1f52a);
        map.put(0x1F48A, EmojiResource.emoji_1f48a);
        map.put(0x1F489, EmojiResource.emoji_1f489);
        map.put(0x1F381, EmojiResource.emoji_1f381);
        map.put(0x1F388, EmojiResource.emoji_1f388);
        map.put(0x1F389, EmojiResource.emoji_1f389);
        map.put(0x1F4E6, EmojiResource.emoji_1f4e6);
        map.put(0x1F4EB, EmojiResource.emoji_1f4eb);
        map.put(0x1F4DD, EmojiResource.emoji_1f4dd);
        map.put(0x1F4DA, EmojiResource.emoji_1f4da);
        map.put(0x1F4D6, EmojiResource.emoji_1f4d6);
        map.put(0x2702, EmojiResource.emoji_2702);
        map.put(0x1F4CE, EmojiResource.emoji_1f4ce);
        map.put(0x1F4CC, EmojiResource.emoji_1f4cc);
        map.put(0x1F511, EmojiResource.emoji_1f511);
        map.put(0x1F512, EmojiResource.emoji_1f512);
        map.put(0x1F513, EmojiResource.emoji_1f513);
        map.put(0x1F514, EmojiResource.emoji_1f514);
        map.put(0x1F3B5, EmojiResource.emoji_1f3b5);
        map.put(0x1F3B8, EmojiResource.emoji_1f3b8);
        map.put(0x1F3AE, EmojiResource.emoji_1f3ae);
        map.put(0x1F3B2, EmojiResource.emoji_1f3b2);
        map.put(0x26BD, EmojiResource.emoji_26bd);
        map.put(0x1F3C0, EmojiResource.emoji_1f3c0);
        map.put(0x1F3C8, EmojiResource.emoji_1f3c8);
    }
}
