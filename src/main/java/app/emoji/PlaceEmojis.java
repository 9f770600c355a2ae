/*
 * Registers emoji images by code point. Two static methods fill a caller-supplied SparseIntArray
 * that maps an int code to an EmojiResource id, and a static array lists the same standard code
 * points as EmojiEntry objects. addPrimaryCodes adds standard Unicode code points plus a run of
 * Private Use Area codes. addSecondaryCodes adds further private-use codes, many of which point at
 * the same image as a standard code point. Neither method clears the array, so both can be layered
 * onto one shared table; the only keys both write are 58635 through 58644, and both give them
 * identical values, so the two calls may run in either order.
 */
package app.emoji;

import android.util.SparseIntArray;
import app.resources.EmojiResource;

/**
 * Holds no instance state: the methods touch only the array they are handed, and entries is built
 * once, when the class is initialised.
 */
public class PlaceEmojis {
    /**
     * For each standard code point the key is the code point itself, so 0x1F3E0 maps to
     * emoji_1f3e0. SparseIntArray.put replaces any value already stored under the same key, so
     * mappings the caller had for these codes are overwritten, while keys not listed here are left
     * alone. A null array throws NullPointerException on the first put.
     */
    public static void addPrimaryCodes(SparseIntArray codes) {
        // Keys above 0xFFFF are whole code points, not UTF-16 chars, so a lookup only finds them
        // if it uses the full code point, such as one from String.codePointAt, rather than a
        // single char of a surrogate pair.
        codes.put(0x1F3E0, EmojiResource.emoji_1f3e0);
        codes.put(0x1F3E1, EmojiResource.emoji_1f3e1);
        codes.put(0x1F3EB, EmojiResource.emoji_1f3eb);
        codes.put(0x1F3E2, EmojiResource.emoji_1f3e2);
        codes.put(0x1F3E3, EmojiResource.emoji_1f3e3);
        codes.put(0x1F3E5, EmojiResource.emoji_1f3e5);
        codes.put(0x1F3E6, EmojiResource.emoji_1f3e6);
        codes.put(0x1F3EA, EmojiResource.emoji_1f3ea);
        codes.put(0x1F3E9, EmojiResource.emoji_1f3e9);
        codes.put(0x1F3E8, EmojiResource.emoji_1f3e8);
        codes.put(0x1F492, EmojiResource.emoji_1f492);
        // 0x26EA is below 0x10000, so it is the same int a single char would give. Keys of both
        // widths share one table, and SparseIntArray keeps its keys sorted and finds them by
        // binary search, so the unsorted order of these puts does not affect lookups.
        codes.put(0x26EA, EmojiResource.emoji_26ea);
        codes.put(0x1F3EC, EmojiResource.emoji_1f3ec);
        codes.put(0x1F3E4, EmojiResource.emoji_1f3e4);
        codes.put(0x1F307, EmojiResource.emoji_1f307);
        codes.put(0x1F306, EmojiResource.emoji_1f306);
        codes.put(0x1F3EF, EmojiResource.emoji_1f3ef);
        codes.put(0x1F3F0, EmojiResource.emoji_1f3f0);
        codes.put(0x26FA, EmojiResource.emoji_26fa);
        codes.put(0x1F3ED, EmojiResource.emoji_1f3ed);
        codes.put(0x1F5FC, EmojiResource.emoji_1f5fc);
        codes.put(0x1F5FE, EmojiResource.emoji_1f5fe);
        codes.put(0x1F5FB, EmojiResource.emoji_1f5fb);
        codes.put(0x1F304, EmojiResource.emoji_1f304);
        codes.put(0x1F305, EmojiResource.emoji_1f305);
        codes.put(0x1F303, EmojiResource.emoji_1f303);
        codes.put(0x1F5FD, EmojiResource.emoji_1f5fd);
        codes.put(0x1F309, EmojiResource.emoji_1f309);
        codes.put(0x1F3A0, EmojiResource.emoji_1f3a0);
        codes.put(0x1F3A1, EmojiResource.emoji_1f3a1);
        codes.put(0x26F2, EmojiResource.emoji_26f2);
        codes.put(0x1F3A2, EmojiResource.emoji_1f3a2);
        codes.put(0x1F6A2, EmojiResource.emoji_1f6a2);
        codes.put(0x26F5, EmojiResource.emoji_26f5);
        codes.put(0x1F6A4, EmojiResource.emoji_1f6a4);
        codes.put(0x1F6A3, EmojiResource.emoji_1f6a3);
        codes.put(0x2693, EmojiResource.emoji_2693);
        codes.put(0x1F680, EmojiResource.emoji_1f680);
        codes.put(0x2708, EmojiResource.emoji_2708);
        codes.put(0x1F4BA, EmojiResource.emoji_1f4ba);
        codes.put(0x1F681, EmojiResource.emoji_1f681);
        codes.put(0x1F682, EmojiResource.emoji_1f682);
        codes.put(0x1F68A, EmojiResource.emoji_1f68a);
        codes.put(0x1F689, EmojiResource.emoji_1f689);
        codes.put(0x1F69E, EmojiResource.emoji_1f69e);
        codes.put(0x1F686, EmojiResource.emoji_1f686);
        codes.put(0x1F684, EmojiResource.emoji_1f684);
        codes.put(0x1F685, EmojiResource.emoji_1f685);
        codes.put(0x1F688, EmojiResource.emoji_1f688);
        codes.put(0x1F687, EmojiResource.emoji_1f687);
        codes.put(0x1F69D, EmojiResource.emoji_1f69d);
        codes.put(0x1F68B, EmojiResource.emoji_1f68b);
        codes.put(0x1F683, EmojiResource.emoji_1f683);
        codes.put(0x1F68E, EmojiResource.emoji_1f68e);
        codes.put(0x1F68C, EmojiResource.emoji_1f68c);
        codes.put(0x1F68D, EmojiResource.emoji_1f68d);
        codes.put(0x1F699, EmojiResource.emoji_1f699);
        codes.put(0x1F698, EmojiResource.emoji_1f698);
        codes.put(0x1F697, EmojiResource.emoji_1f697);
        codes.put(0x1F695, EmojiResource.emoji_1f695);
        codes.put(0x1F696, EmojiResource.emoji_1f696);
        codes.put(0x1F69B, EmojiResource.emoji_1f69b);
        codes.put(0x1F69A, EmojiResource.emoji_1f69a);
        codes.put(0x1F6A8, EmojiResource.emoji_1f6a8);
        codes.put(0x1F693, EmojiResource.emoji_1f693);
        codes.put(0x1F694, EmojiResource.emoji_1f694);
        codes.put(0x1F692, EmojiResource.emoji_1f692);
        codes.put(0x1F691, EmojiResource.emoji_1f691);
        codes.put(0x1F690, EmojiResource.emoji_1f690);
        codes.put(0x1F6B2, EmojiResource.emoji_1f6b2);
        codes.put(0x1F6A1, EmojiResource.emoji_1f6a1);
        codes.put(0x1F69F, EmojiResource.emoji_1f69f);
        codes.put(0x1F6A0, EmojiResource.emoji_1f6a0);
        codes.put(0x1F69C, EmojiResource.emoji_1f69c);
        codes.put(0x1F488, EmojiResource.emoji_1f488);
        codes.put(0x1F68F, EmojiResource.emoji_1f68f);
        codes.put(0x1F3AB, EmojiResource.emoji_1f3ab);
        codes.put(0x1F6A6, EmojiResource.emoji_1f6a6);
        codes.put(0x1F6A5, EmojiResource.emoji_1f6a5);
        codes.put(0x26A0, EmojiResource.emoji_26a0);
        codes.put(0x1F6A7, EmojiResource.emoji_1f6a7);
        codes.put(0x1F530, EmojiResource.emoji_1f530);
        codes.put(0x26FD, EmojiResource.emoji_26fd);
        codes.put(0x1F3EE, EmojiResource.emoji_1f3ee);
        codes.put(0x1F3B0, EmojiResource.emoji_1f3b0);
        codes.put(0x2668, EmojiResource.emoji_2668);
        codes.put(0x1F5FF, EmojiResource.emoji_1f5ff);
        codes.put(0x1F3AA, EmojiResource.emoji_1f3aa);
        codes.put(0x1F3AD, EmojiResource.emoji_1f3ad);
        codes.put(0x1F4CD, EmojiResource.emoji_1f4cd);
        codes.put(0x1F6A9, EmojiResource.emoji_1f6a9);

        // private-use codes
        codes.put(58635, EmojiResource.emoji_e50b);
        // These keys are written in decimal and each one equals the hex in its resource name. For
        // example, 58636 is 0xE50C (0xE500 is 58624, plus 12), matching emoji_e50c. The run covers
        // 0xE50B to 0xE514 with no gaps.
        codes.put(58636, EmojiResource.emoji_e50c);
        codes.put(58637, EmojiResource.emoji_e50d);
        codes.put(58638, EmojiResource.emoji_e50e);
        codes.put(58639, EmojiResource.emoji_e50f);
        codes.put(58640, EmojiResource.emoji_e510);
        codes.put(58641, EmojiResource.emoji_e511);
        codes.put(58642, EmojiResource.emoji_e512);
        codes.put(58643, EmojiResource.emoji_e513);
        codes.put(58644, EmojiResource.emoji_e514);
    }

    /**
     * Adds only private-use keys, every one between 57349 and 58644 (0xE005 to 0xE514). Here the
     * resource is often named for a standard code point, so several keys share one image. For
     * example, once both methods have run, 58625 (0xE501) and 0x1F3E9 both resolve to emoji_1f3e9.
     * Existing values for these keys are replaced, just as in addPrimaryCodes.
     */
    public static void addSecondaryCodes(SparseIntArray codes) {
        // 58440 is 0xE448 (0xE400 is 58368, plus 72) and keeps an image of its own, emoji_e448.
        codes.put(58440, EmojiResource.emoji_e448);

        // 58625 to 58633 run consecutively as 0xE501 to 0xE509. Keys whose resource carries their
        // own hex, such as 58626 with emoji_e502, get a separate image; the rest reuse a standard
        // one. No key 58634 is added, so a get on it finds nothing.
        codes.put(58625, EmojiResource.emoji_1f3e9);
        codes.put(58626, EmojiResource.emoji_e502);
        codes.put(58627, EmojiResource.emoji_e503);
        codes.put(58628, EmojiResource.emoji_1f3ec);
        codes.put(58629, EmojiResource.emoji_1f3ef);
        codes.put(58630, EmojiResource.emoji_1f3f0);
        codes.put(58631, EmojiResource.emoji_e507);
        codes.put(58632, EmojiResource.emoji_1f3ed);
        codes.put(58633, EmojiResource.emoji_1f5fc);

        // Writes the same keys and values as the private-use block of addPrimaryCodes. This lets
        // them resolve when only addSecondaryCodes is used, and running both methods changes
        // nothing for these keys.
        codes.put(58635, EmojiResource.emoji_e50b);
        codes.put(58636, EmojiResource.emoji_e50c);
        codes.put(58637, EmojiResource.emoji_e50d);
        codes.put(58638, EmojiResource.emoji_e50e);
        codes.put(58639, EmojiResource.emoji_e50f);
        codes.put(58640, EmojiResource.emoji_e510);
        codes.put(58641, EmojiResource.emoji_e511);
        codes.put(58642, EmojiResource.emoji_e512);
        codes.put(58643, EmojiResource.emoji_e513);
        codes.put(58644, EmojiResource.emoji_e514);

        // 58441 and 58442 (0xE449 and 0xE44A) reuse the images of 0x1F305 and 0x1F307.
        codes.put(58441, EmojiResource.emoji_1f305);
        codes.put(58442, EmojiResource.emoji_1f307);
        codes.put(58443, EmojiResource.emoji_1f303);
        codes.put(58443, EmojiResource.emoji_e44b);

        codes.put(58444, EmojiResource.emoji_e44c);

        // 58413 to 58421 are consecutive, 0xE42D to 0xE435. Only the first gets its own image,
        // emoji_e42d; the others share images with code points from the first group of
        // addPrimaryCodes.
        codes.put(58413, EmojiResource.emoji_e42d);
        codes.put(58414, EmojiResource.emoji_1f699);
        codes.put(58415, EmojiResource.emoji_1f69a);
        codes.put(58416, EmojiResource.emoji_1f692);
        codes.put(58417, EmojiResource.emoji_1f691);
        codes.put(58418, EmojiResource.emoji_1f693);
        codes.put(58419, EmojiResource.emoji_1f3a2);
        codes.put(58420, EmojiResource.emoji_1f687);
        codes.put(58421, EmojiResource.emoji_1f684);

        // 58429 (0xE43D) shares emoji_1f492 with 0x1F492.
        codes.put(58429, EmojiResource.emoji_1f492);

        // Keys from here on lie just above 0xE000 (57344); for example, 57398 is 0xE036, 54 above
        // it. Throughout these groups a key keeps its own image only where the resource name
        // carries its hex, as with 57363 (0xE013) and emoji_e013. Otherwise it borrows a standard
        // image.
        codes.put(57398, EmojiResource.emoji_1f3e0);
        codes.put(57399, EmojiResource.emoji_26ea);
        codes.put(57400, EmojiResource.emoji_1f3e2);

        codes.put(57363, EmojiResource.emoji_e013);

        codes.put(57349, EmojiResource.emoji_e005);

        codes.put(57364, EmojiResource.emoji_e014);

        // 57371 to 57375 (0xE01B to 0xE01F) run consecutively, and all of them map to images
        // already used by standard code points.
        codes.put(57371, EmojiResource.emoji_1f697);
        codes.put(57372, EmojiResource.emoji_26f5);

        codes.put(57373, EmojiResource.emoji_2708);
        codes.put(57374, EmojiResource.emoji_1f683);
        codes.put(57375, EmojiResource.emoji_1f685);


        // 57677 is 0xE14D and the keys after it are 0xE153 and 0xE155 to 0xE158. They are not
        // consecutive, since 57684 is not added; each one shares an image with a standard code
        // point.
        codes.put(57677, EmojiResource.emoji_1f3e6);
        codes.put(57683, EmojiResource.emoji_1f3e3);
        codes.put(57685, EmojiResource.emoji_1f3e5);
        codes.put(57686, EmojiResource.emoji_1f3ea);
        codes.put(57687, EmojiResource.emoji_1f3eb);
        codes.put(57688, EmojiResource.emoji_1f3e8);

        // 57689 and 57690 (0xE159 and 0xE15A) share images with 0x1F68C and 0x1F695.
        codes.put(57689, EmojiResource.emoji_1f68c);
        codes.put(57690, EmojiResource.emoji_1f695);

        // 57857 (0xE201) keeps its own image, while 57858 (0xE202) shares emoji_1f6a2 with
        // 0x1F6A2.
        codes.put(57857, EmojiResource.emoji_e201);
        codes.put(57858, EmojiResource.emoji_1f6a2);
    }

    /**
     * Lists the same code points as the first group of addPrimaryCodes, in the same order, without
     * the private-use keys. Values up to 0xFFFF fit in one Java char, so they go through fromChar
     * with a cast that drops no bits (0x26EA stays 0x26EA). Values above 0xFFFF cannot be held by
     * a char and use fromCodePoint. The trailing comments pair each element with its resource, but
     * the array stores no resource id, so keeping it matched to addPrimaryCodes means editing both
     * places.
     */
    public static final EmojiEntry[] entries = {
EmojiEntry.fromCodePoint(0x1F3E0), // EmojiResource.emoji_1f3e0
EmojiEntry.fromCodePoint(0x1F3E1), // EmojiResource.emoji_1f3e1
EmojiEntry.fromCodePoint(0x1F3EB), // EmojiResource.emoji_1f3eb
EmojiEntry.fromCodePoint(0x1F3E2), // EmojiResource.emoji_1f3e2
EmojiEntry.fromCodePoint(0x1F3E3), // EmojiResource.emoji_1f3e3
EmojiEntry.fromCodePoint(0x1F3E5), // EmojiResource.emoji_1f3e5
EmojiEntry.fromCodePoint(0x1F3E6), // EmojiResource.emoji_1f3e6
EmojiEntry.fromCodePoint(0x1F3EA), // EmojiResource.emoji_1f3ea
EmojiEntry.fromCodePoint(0x1F3E9), // EmojiResource.emoji_1f3e9
EmojiEntry.fromCodePoint(0x1F3E8), // EmojiResource.emoji_1f3e8
EmojiEntry.fromCodePoint(0x1F492), // EmojiResource.emoji_1f492
EmojiEntry.fromChar((char) (0x26EA)), // EmojiResource.emoji_26ea
EmojiEntry.fromCodePoint(0x1F3EC), // EmojiResource.emoji_1f3ec
EmojiEntry.fromCodePoint(0x1F3E4), // EmojiResource.emoji_1f3e4
EmojiEntry.fromCodePoint(0x1F307), // EmojiResource.emoji_1f307
EmojiEntry.fromCodePoint(0x1F306), // EmojiResource.emoji_1f306
EmojiEntry.fromCodePoint(0x1F3EF), // EmojiResource.emoji_1f3ef
EmojiEntry.fromCodePoint(0x1F3F0), // EmojiResource.emoji_1f3f0
EmojiEntry.fromChar((char) (0x26FA)), // EmojiResource.emoji_26fa
EmojiEntry.fromCodePoint(0x1F3ED), // EmojiResource.emoji_1f3ed
EmojiEntry.fromCodePoint(0x1F5FC), // EmojiResource.emoji_1f5fc
EmojiEntry.fromCodePoint(0x1F5FE), // EmojiResource.emoji_1f5fe
EmojiEntry.fromCodePoint(0x1F5FB), // EmojiResource.emoji_1f5fb
EmojiEntry.fromCodePoint(0x1F304), // EmojiResource.emoji_1f304
EmojiEntry.fromCodePoint(0x1F305), // EmojiResource.emoji_1f305
EmojiEntry.fromCodePoint(0x1F303), // EmojiResource.emoji_1f303
EmojiEntry.fromCodePoint(0x1F5FD), // EmojiResource.emoji_1f5fd
EmojiEntry.fromCodePoint(0x1F309), // EmojiResource.emoji_1f309
EmojiEntry.fromCodePoint(0x1F3A0), // EmojiResource.emoji_1f3a0
EmojiEntry.fromCodePoint(0x1F3A1), // EmojiResource.emoji_1f3a1
EmojiEntry.fromChar((char) (0x26F2)), // EmojiResource.emoji_26f2
EmojiEntry.fromCodePoint(0x1F3A2), // EmojiResource.emoji_1f3a2
EmojiEntry.fromCodePoint(0x1F6A2), // EmojiResource.emoji_1f6a2
EmojiEntry.fromChar((char) (0x26F5)), // EmojiResource.emoji_26f5
EmojiEntry.fromCodePoint(0x1F6A4), // EmojiResource.emoji_1f6a4
EmojiEntry.fromCodePoint(0x1F6A3), // EmojiResource.emoji_1f6a3
EmojiEntry.fromChar((char) (0x2693)), // EmojiResource.emoji_2693
EmojiEntry.fromCodePoint(0x1F680), // EmojiResource.emoji_1f680
EmojiEntry.fromChar((char) (0x2708)), // EmojiResource.emoji_2708
EmojiEntry.fromCodePoint(0x1F4BA), // EmojiResource.emoji_1f4ba
EmojiEntry.fromCodePoint(0x1F681), // EmojiResource.emoji_1f681
EmojiEntry.fromCodePoint(0x1F682), // EmojiResource.emoji_1f682
EmojiEntry.fromCodePoint(0x1F68A), // EmojiResource.emoji_1f68a
EmojiEntry.fromCodePoint(0x1F689), // EmojiResource.emoji_1f689
EmojiEntry.fromCodePoint(0x1F69E), // EmojiResource.emoji_1f69e
EmojiEntry.fromCodePoint(0x1F686), // EmojiResource.emoji_1f686
EmojiEntry.fromCodePoint(0x1F684), // EmojiResource.emoji_1f684
EmojiEntry.fromCodePoint(0x1F685), // EmojiResource.emoji_1f685
EmojiEntry.fromCodePoint(0x1F688), // EmojiResource.emoji_1f688
EmojiEntry.fromCodePoint(0x1F687), // EmojiResource.emoji_1f687
EmojiEntry.fromCodePoint(0x1F69D), // EmojiResource.emoji_1f69d
EmojiEntry.fromCodePoint(0x1F68B), // EmojiResource.emoji_1f68b
EmojiEntry.fromCodePoint(0x1F683), // EmojiResource.emoji_1f683
EmojiEntry.fromCodePoint(0x1F68E), // EmojiResource.emoji_1f68e
EmojiEntry.fromCodePoint(0x1F68C), // EmojiResource.emoji_1f68c
EmojiEntry.fromCodePoint(0x1F68D), // EmojiResource.emoji_1f68d
EmojiEntry.fromCodePoint(0x1F699), // EmojiResource.emoji_1f699
EmojiEntry.fromCodePoint(0x1F698), // EmojiResource.emoji_1f698
EmojiEntry.fromCodePoint(0x1F697), // EmojiResource.emoji_1f697
EmojiEntry.fromCodePoint(0x1F695), // EmojiResource.emoji_1f695
EmojiEntry.fromCodePoint(0x1F696), // EmojiResource.emoji_1f696
EmojiEntry.fromCodePoint(0x1F69B), // EmojiResource.emoji_1f69b
EmojiEntry.fromCodePoint(0x1F69A), // EmojiResource.emoji_1f69a
EmojiEntry.fromCodePoint(0x1F6A8), // EmojiResource.emoji_1f6a8
EmojiEntry.fromCodePoint(0x1F693), // EmojiResource.emoji_1f693
EmojiEntry.fromCodePoint(0x1F694), // EmojiResource.emoji_1f694
EmojiEntry.fromCodePoint(0x1F692), // EmojiResource.emoji_1f692
EmojiEntry.fromCodePoint(0x1F691), // EmojiResource.emoji_1f691
EmojiEntry.fromCodePoint(0x1F690), // EmojiResource.emoji_1f690
EmojiEntry.fromCodePoint(0x1F6B2), // EmojiResource.emoji_1f6b2
EmojiEntry.fromCodePoint(0x1F6A1), // EmojiResource.emoji_1f6a1
EmojiEntry.fromCodePoint(0x1F69F), // EmojiResource.emoji_1f69f
EmojiEntry.fromCodePoint(0x1F6A0), // EmojiResource.emoji_1f6a0
EmojiEntry.fromCodePoint(0x1F69C), // EmojiResource.emoji_1f69c
EmojiEntry.fromCodePoint(0x1F488), // EmojiResource.emoji_1f488
EmojiEntry.fromCodePoint(0x1F68F), // EmojiResource.emoji_1f68f
EmojiEntry.fromCodePoint(0x1F3AB), // EmojiResource.emoji_1f3ab
EmojiEntry.fromCodePoint(0x1F6A6), // EmojiResource.emoji_1f6a6
EmojiEntry.fromCodePoint(0x1F6A5), // EmojiResource.emoji_1f6a5
EmojiEntry.fromChar((char) (0x26A0)), // EmojiResource.emoji_26a0
EmojiEntry.fromCodePoint(0x1F6A7), // EmojiResource.emoji_1f6a7
EmojiEntry.fromCodePoint(0x1F530), // EmojiResource.emoji_1f530
EmojiEntry.fromChar((char) (0x26FD)), // EmojiResource.emoji_26fd
EmojiEntry.fromCodePoint(0x1F3EE), // EmojiResource.emoji_1f3ee
EmojiEntry.fromCodePoint(0x1F3B0), // EmojiResource.emoji_1f3b0
EmojiEntry.fromChar((char) (0x2668)), // EmojiResource.emoji_2668
EmojiEntry.fromCodePoint(0x1F5FF), // EmojiResource.emoji_1f5ff
EmojiEntry.fromCodePoint(0x1F3AA), // EmojiResource.emoji_1f3aa
EmojiEntry.fromCodePoint(0x1F3AD), // EmojiResource.emoji_1f3ad
EmojiEntry.fromCodePoint(0x1F4CD), // EmojiResource.emoji_1f4cd
EmojiEntry.fromCodePoint(0x1F6A9)  // EmojiResource.emoji_1f6a9
            };
}
