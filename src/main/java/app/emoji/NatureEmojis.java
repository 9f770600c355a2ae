package app.emoji;

import android.util.SparseIntArray;

import app.resources.EmojiResource;

/**
 * The nature page: standard Unicode emoji, each with its image in fillUnicodeMap. Entries at or
 * below U+FFFF are built from a char, the others from the code point.
 */
public class NatureEmojis {
    public static final EmojiEntry[] entries = {
            EmojiEntry.fromCodePoint(0x1F436), // dog
            EmojiEntry.fromCodePoint(0x1F431), // cat
            EmojiEntry.fromCodePoint(0x1F42D), // mouse
            EmojiEntry.fromCodePoint(0x1F439), // hamster
            EmojiEntry.fromCodePoint(0x1F430), // rabbit
            EmojiEntry.fromCodePoint(0x1F43B), // bear
            EmojiEntry.fromCodePoint(0x1F43C), // panda
            EmojiEntry.fromCodePoint(0x1F428), // koala
            EmojiEntry.fromCodePoint(0x1F42F), // tiger
            EmojiEntry.fromCodePoint(0x1F42E), // cow
            EmojiEntry.fromCodePoint(0x1F437), // pig
            EmojiEntry.fromCodePoint(0x1F438), // frog
            EmojiEntry.fromCodePoint(0x1F435), // monkey
            EmojiEntry.fromCodePoint(0x1F414), // chicken
            EmojiEntry.fromCodePoint(0x1F427), // penguin
            EmojiEntry.fromCodePoint(0x1F426), // bird
            EmojiEntry.fromCodePoint(0x1F424), // baby chick
            EmojiEntry.fromCodePoint(0x1F41D), // honeybee
            EmojiEntry.fromCodePoint(0x1F41B), // bug
            EmojiEntry.fromCodePoint(0x1F40C), // snail
            EmojiEntry.fromCodePoint(0x1F41E), // lady beetle
            EmojiEntry.fromCodePoint(0x1F422), // turtle
            EmojiEntry.fromCodePoint(0x1F40D), // snake
            EmojiEntry.fromCodePoint(0x1F419), // octopus
            EmojiEntry.fromCodePoint(0x1F420), // tropical fish
            EmojiEntry.fromCodePoint(0x1F42C), // dolphin
            EmojiEntry.fromCodePoint(0x1F433), // spouting whale
            EmojiEntry.fromCodePoint(0x1F418), // elephant
            EmojiEntry.fromCodePoint(0x1F490), // bouquet
            EmojiEntry.fromCodePoint(0x1F338), // cherry blossom
            EmojiEntry.fromCodePoint(0x1F337), // tulip
            EmojiEntry.fromCodePoint(0x1F340), // four leaf clover
            EmojiEntry.fromCodePoint(0x1F339), // rose
            EmojiEntry.fromCodePoint(0x1F33B), // sunflower
            EmojiEntry.fromCodePoint(0x1F341), // maple leaf
            EmojiEntry.fromCodePoint(0x1F335), // cactus
            EmojiEntry.fromCodePoint(0x1F334), // palm tree
            EmojiEntry.fromCodePoint(0x1F344), // mushroom
            EmojiEntry.fromCodePoint(0x1F31E), // sun with face
            EmojiEntry.fromCodePoint(0x1F319), // crescent moon
            EmojiEntry.fromChar((char) 0x2600), // sun
            EmojiEntry.fromChar((char) 0x2601), // cloud
            EmojiEntry.fromChar((char) 0x26C4), // snowman
            EmojiEntry.fromChar((char) 0x2744), // snowflake
            EmojiEntry.fromCodePoint(0x1F308), // rainbow
            EmojiEntry.fromCodePoint(0x1F30A), // water wave
    };

    /**
     * Adds each entry's code point with the image named emoji_ plus its lowercase hex, in the
     * order of entries. The map is not cleared first.
     */
    public static void fillUnicodeMap(SparseIntArray map) {
        map.put(0x1F436, EmojiResource.emoji_1f436);
        map.put(0x1F431, EmojiResource.emoji_1f431);
        map.put(0x1F42D, EmojiResource.emoji_1f42d);
        map.put(0x1F439, EmojiResource.emoji_1f439);
        map.put(0x1F430, EmojiResource.emoji_1f430);
        map.put(0x1F43B, EmojiResource.emoji_1f43b);
        map.put(0x1F43C, EmojiResource.emoji_1f43c);
        map.put(0x1F428, EmojiResource.emoji_1f428);
        map.put(0x1F42F, EmojiResource.emoji_1f42f);
        map.put(0x1F42E, EmojiResource.emoji_1f42e);
        map.put(0x1F437, EmojiResource.emoji_1f437);
        map.put(0x1F438, EmojiResource.emoji_1f438);
        map.put(0x1F435, EmojiResource.emoji_1f435);
        map.put(0x1F414, EmojiResource.emoji_1f414);
        map.put(0x1F427, EmojiResource.emoji_1f427);
        map.put(0x1F426, EmojiResource.emoji_1f426);
        map.put(0x1F424, EmojiResource.emoji_1f424);
        map.put(0x1F41D, EmojiResource.emoji_1f41d);
        map.put(0x1F41B, EmojiResource.emoji_1f41b);
        map.put(0x1F40C, EmojiResource.emoji_1f40c);
        map.put(0x1F41E, EmojiResource.emoji_1f41e);
        map.put(0x1F422, EmojiResource.emoji_1f422);
        map.put(0x1F40D, EmojiResource.emoji_1f40d);
        map.put(0x1F419, EmojiResource.emoji_1f419);
        map.put(0x1F420, EmojiResource.emoji_1f420);
        map.put(0x1F42C, EmojiResource.emoji_1f42c);
        map.put(0x1F433, EmojiResource.emoji_1f433);
        map.put(0x1F418, EmojiResource.emoji_1f418);
        map.put(0x1F490, EmojiResource.emoji_1f490);
        map.put(0x1F338, EmojiResource.emoji_1f338);
        map.put(0x1F337, EmojiResource.emoji_1f337);
        map.put(0x1F340, EmojiResource.emoji_1f340);
        map.put(0x1F339, EmojiResource.emoji_1f339);
        map.put(0x1F33B, EmojiResource.emoji_1f33b);
        map.put(0x1F341, EmojiResource.emoji_1f341);
        map.put(0x1F335, EmojiResource.emoji_1f335);
        map.put(0x1F334, EmojiResource.emoji_1f334);
        map.put(0x1F344, EmojiResource.emoji_1f344);
        map.put(0x1F31E, EmojiResource.emoji_1f31e);
        map.put(0x1F319, EmojiResource.emoji_1f319);
        map.put(0x2600, EmojiResource.emoji_2600);
        map.put(0x2601, EmojiResource.emoji_2601);
        map.put(0x26C4, EmojiResource.emoji_26c4);
        map.put(0x2744, EmojiResource.emoji_2744);
        map.put(0x1F308, EmojiResource.emoji_1f308);
        map.put(0x1F30A, EmojiResource.emoji_1f30a);
    }
}
