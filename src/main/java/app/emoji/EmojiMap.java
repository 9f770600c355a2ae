/*
 * Fills caller-supplied SparseIntArray tables that map emoji code points to int constants from
 * EmojiResource, and holds EMOJIS, a fixed ordered array of EmojiEntry values. fillPrivateUseMap
 * keys its entries by values in the Unicode Private Use Area, and many of them point at the same
 * EmojiResource constant that fillUnicodeMap stores under a standard code point, so both forms
 * resolve to one resource. The first block of fillUnicodeMap follows EMOJIS entry for entry and in
 * the same order, and its tail adds code points that have a resource but no EMOJIS entry. Neither
 * method reads or clears the array it is given; each only adds or replaces keys. The two key
 * ranges do not overlap, so both methods can fill one array, in either order, without losing an
 * entry.
 */
package app.emoji;

import android.util.SparseIntArray;

import app.resources.EmojiResource;

/**
 * Only static members: the fill methods keep no state between calls and write solely into the
 * array passed to them, and EMOJIS is built once when the class initialises. Each call therefore
 * repeats the same puts, and calling a method twice on the same array leaves it unchanged after
 * the first call.
 */
public class EmojiMap {
    /**
     * Adds one key per put, each key a value between 0xE001 and 0xE51F. The map must be non-null,
     * or the first put throws a NullPointerException. Existing entries under other keys stay, and
     * a key already present has its value replaced, so calling this after other code has filled
     * the same keys overwrites that code's values.
     */
    public static void fillPrivateUseMap(SparseIntArray map) {
        // Worked example: key 0xE001 gets EmojiResource.emoji_1f466, the same constant
        // fillUnicodeMap stores under 0x1F466, so a lookup of either key in a table filled by both
        // methods returns one resource.
        map.put(0xE001, EmojiResource.emoji_1f466);

        map.put(0xE002, EmojiResource.emoji_1f467);

        map.put(0xE003, EmojiResource.emoji_1f48b);

        map.put(0xE004, EmojiResource.emoji_1f468);

        map.put(0xE00D, EmojiResource.emoji_1f44a);

        map.put(0xE00E, EmojiResource.emoji_1f44d);

        // 0xE00F maps to emoji_261d, which fillUnicodeMap stores under 0x261D, a code point that
        // fits in a single Java char. Keys 0xE010 and 0xE011 below map in the same way to the
        // constants stored under 0x270A and 0x270C.
        map.put(0xE00F, EmojiResource.emoji_261d);

        map.put(0xE010, EmojiResource.emoji_270a);

        map.put(0xE011, EmojiResource.emoji_270c);

        map.put(0xE012, EmojiResource.emoji_1f64b);

        // 0xE022 and 0xE023 share their constants with the standard keys 0x2764 and 0x1F494 in
        // fillUnicodeMap, so changing either constant here changes it for both lookups.
        map.put(0xE022, EmojiResource.emoji_2764);

        map.put(0xE023, EmojiResource.emoji_1f494);

        map.put(0xE04E, EmojiResource.emoji_1f47c);

        map.put(0xE056, EmojiResource.emoji_1f60a);

        map.put(0xE057, EmojiResource.emoji_1f603);

        map.put(0xE058, EmojiResource.emoji_1f61e);

        map.put(0xE059, EmojiResource.emoji_1f620);

        map.put(0xE05A, EmojiResource.emoji_1f4a9);

        map.put(0xE105, EmojiResource.emoji_1f61c);

        map.put(0xE106, EmojiResource.emoji_1f60d);

        map.put(0xE107, EmojiResource.emoji_1f631);

        map.put(0xE108, EmojiResource.emoji_1f613);

        // 0xE109 maps to a constant named after the private-use value itself rather than a
        // standard code point. fillUnicodeMap has no put for emoji_e109, so in these tables this
        // resource is reachable only through key 0xE109.
        map.put(0xE109, EmojiResource.emoji_e109);

        map.put(0xE11A, EmojiResource.emoji_1f47f);

        // Like 0xE109, key 0xE11B maps to a constant that fillUnicodeMap never uses, while its
        // neighbours 0xE11A and 0xE11C share constants with 0x1F47F and 0x1F480.
        map.put(0xE11B, EmojiResource.emoji_e11b);

        map.put(0xE11C, EmojiResource.emoji_1f480);

        map.put(0xE14C, EmojiResource.emoji_1f4aa);

        map.put(0xE22E, EmojiResource.emoji_1f446);

        map.put(0xE22F, EmojiResource.emoji_1f447);

        map.put(0xE230, EmojiResource.emoji_1f448);

        map.put(0xE231, EmojiResource.emoji_1f449);

        map.put(0xE327, EmojiResource.emoji_1f493);

        map.put(0xE328, EmojiResource.emoji_1f48c);

        map.put(0xE329, EmojiResource.emoji_1f498);

        map.put(0xE32A, EmojiResource.emoji_1f499);

        map.put(0xE32B, EmojiResource.emoji_1f49a);

        map.put(0xE32C, EmojiResource.emoji_1f49b);

        map.put(0xE32D, EmojiResource.emoji_1f49c);

        map.put(0xE32E, EmojiResource.emoji_2728);

        // 0xE32F is the one key in the 0xE327–0xE331 run whose constant is named after the
        // private-use value; every other key in that run maps to a constant that fillUnicodeMap
        // also stores under a standard code point.
        map.put(0xE32F, EmojiResource.emoji_e32f);

        map.put(0xE330, EmojiResource.emoji_1f4a8);

        map.put(0xE331, EmojiResource.emoji_1f4a6);

        // From here to 0xE429 the keys run consecutively, one per put. The values do not follow
        // any numeric pattern, so each key's constant has to be read from its own line and not
        // derived from its position.
        map.put(0xE401, EmojiResource.emoji_1f625);

        map.put(0xE402, EmojiResource.emoji_1f60f);

        map.put(0xE403, EmojiResource.emoji_1f614);

        map.put(0xE404, EmojiResource.emoji_1f601);

        map.put(0xE405, EmojiResource.emoji_1f609);

        map.put(0xE406, EmojiResource.emoji_1f623);

        map.put(0xE407, EmojiResource.emoji_1f616);

        map.put(0xE408, EmojiResource.emoji_1f62a);

        map.put(0xE409, EmojiResource.emoji_1f445);

        map.put(0xE40A, EmojiResource.emoji_1f606);

        map.put(0xE40B, EmojiResource.emoji_1f628);

        map.put(0xE40C, EmojiResource.emoji_1f637);

        map.put(0xE40D, EmojiResource.emoji_1f633);

        map.put(0xE40E, EmojiResource.emoji_1f612);

        map.put(0xE40F, EmojiResource.emoji_1f630);

        map.put(0xE410, EmojiResource.emoji_1f632);

        map.put(0xE411, EmojiResource.emoji_1f62d);

        map.put(0xE412, EmojiResource.emoji_1f602);

        map.put(0xE413, EmojiResource.emoji_1f622);

        // 0xE414 maps to emoji_263a, the constant fillUnicodeMap stores under 0x263A, the entry
        // that EMOJIS builds with fromChar and not fromCodePoint.
        map.put(0xE414, EmojiResource.emoji_263a);

        map.put(0xE415, EmojiResource.emoji_1f605);

        map.put(0xE416, EmojiResource.emoji_1f621);

        map.put(0xE417, EmojiResource.emoji_1f61a);

        map.put(0xE418, EmojiResource.emoji_1f618);

        map.put(0xE419, EmojiResource.emoji_1f440);

        map.put(0xE41A, EmojiResource.emoji_1f443);

        map.put(0xE41B, EmojiResource.emoji_1f442);

        map.put(0xE41C, EmojiResource.emoji_1f444);

        map.put(0xE41D, EmojiResource.emoji_1f64f);

        map.put(0xE41E, EmojiResource.emoji_1f44b);

        map.put(0xE41F, EmojiResource.emoji_1f44f);

        map.put(0xE420, EmojiResource.emoji_1f44c);

        map.put(0xE421, EmojiResource.emoji_1f44e);

        map.put(0xE422, EmojiResource.emoji_1f450);

        map.put(0xE423, EmojiResource.emoji_1f645);

        map.put(0xE424, EmojiResource.emoji_1f646);

        map.put(0xE425, EmojiResource.emoji_1f491);

        map.put(0xE426, EmojiResource.emoji_1f647);

        map.put(0xE427, EmojiResource.emoji_1f64c);

        map.put(0xE428, EmojiResource.emoji_1f46b);

        map.put(0xE429, EmojiResource.emoji_1f46f);

        // The keys jump from 0xE429 to 0xE515 and run to 0xE51F, which puts them out of the
        // ascending order kept so far, since 0xE437 follows.
        map.put(0xE515, EmojiResource.emoji_1f471);

        map.put(0xE516, EmojiResource.emoji_1f472);

        map.put(0xE517, EmojiResource.emoji_1f473);

        map.put(0xE518, EmojiResource.emoji_1f474);

        map.put(0xE519, EmojiResource.emoji_1f475);

        map.put(0xE51A, EmojiResource.emoji_1f476);

        map.put(0xE51B, EmojiResource.emoji_1f477);

        map.put(0xE51C, EmojiResource.emoji_1f478);

        // 0xE51D, in the middle of this run, again maps to a constant named after its own value,
        // with no matching put in fillUnicodeMap.
        map.put(0xE51D, EmojiResource.emoji_e51d);

        map.put(0xE51E, EmojiResource.emoji_1f482);

        map.put(0xE51F, EmojiResource.emoji_1f483);

        // 0xE437 is smaller than the 0xE51F key put just before it. SparseIntArray keeps its keys
        // sorted whatever the order of the puts, so a lookup finds this key all the same, and a
        // new put can go anywhere in the list.
        map.put(0xE437, EmojiResource.emoji_e437);

        map.put(0xE438, EmojiResource.emoji_e438);

        // Last put: 0xE437 to 0xE439 all map to constants named after their own values, none of
        // which fillUnicodeMap stores. The method returns with no further checks, leaving the
        // array otherwise as the caller handed it in.
        map.put(0xE439, EmojiResource.emoji_e439);
    }

    /**
     * Ordered list of EmojiEntry values, built once during class initialisation. The position of
     * each entry is its index, and the first block of fillUnicodeMap puts the matching code point
     * at the same relative position, so reordering entries here without reordering those puts
     * breaks the line-by-line correspondence between the two lists.
     */
    public static final EmojiEntry[] EMOJIS = {
            EmojiEntry.fromCodePoint(0x1F604), // smile
            EmojiEntry.fromCodePoint(0x1F603), // smiley
            EmojiEntry.fromCodePoint(0x1F600), // grinning
            EmojiEntry.fromCodePoint(0x1F60A), // blush
            EmojiEntry.fromChar('☺'), // relaxed
            EmojiEntry.fromCodePoint(0x1F609), // wink
            EmojiEntry.fromCodePoint(0x1F60D), // heart eyes
            EmojiEntry.fromCodePoint(0x1F618), // kissing heart
            EmojiEntry.fromCodePoint(0x1F61A), // kissing closed eyes
            EmojiEntry.fromCodePoint(0x1F617), // kissing
            EmojiEntry.fromCodePoint(0x1F619), // kissing smiling eyes
            EmojiEntry.fromCodePoint(0x1F61C), // stuck out tongue winking
            EmojiEntry.fromCodePoint(0x1F61D), // stuck out tongue closed eyes
            EmojiEntry.fromCodePoint(0x1F61B), // stuck out tongue
            EmojiEntry.fromCodePoint(0x1F633), // flushed
            EmojiEntry.fromCodePoint(0x1F601), // grin
            EmojiEntry.fromCodePoint(0x1F614), // pensive
            EmojiEntry.fromCodePoint(0x1F60C), // relieved
            EmojiEntry.fromCodePoint(0x1F612), // unamused
            EmojiEntry.fromCodePoint(0x1F61E), // disappointed
            EmojiEntry.fromCodePoint(0x1F623), // persevere
            EmojiEntry.fromCodePoint(0x1F622), // cry
            EmojiEntry.fromCodePoint(0x1F602), // joy
            EmojiEntry.fromCodePoint(0x1F62D), // sob
            EmojiEntry.fromCodePoint(0x1F62A), // sleepy
            EmojiEntry.fromCodePoint(0x1F625), // disappointed relieved
            EmojiEntry.fromCodePoint(0x1F630), // cold sweat
            EmojiEntry.fromCodePoint(0x1F605), // sweat smile
            EmojiEntry.fromCodePoint(0x1F613), // sweat
            EmojiEntry.fromCodePoint(0x1F629), // weary
            EmojiEntry.fromCodePoint(0x1F62B), // tired face
            EmojiEntry.fromCodePoint(0x1F628), // fearful
            EmojiEntry.fromCodePoint(0x1F631), // scream
            EmojiEntry.fromCodePoint(0x1F620), // angry
            EmojiEntry.fromCodePoint(0x1F621), // rage
            EmojiEntry.fromCodePoint(0x1F624), // triumph
            EmojiEntry.fromCodePoint(0x1F616), // confounded
            EmojiEntry.fromCodePoint(0x1F606), // laughing
            EmojiEntry.fromCodePoint(0x1F60B), // yum
            EmojiEntry.fromCodePoint(0x1F637), // mask
            EmojiEntry.fromCodePoint(0x1F60E), // sunglasses
            EmojiEntry.fromCodePoint(0x1F634), // sleeping
            EmojiEntry.fromCodePoint(0x1F635), // dizzy face
            EmojiEntry.fromCodePoint(0x1F632), // astonished
            EmojiEntry.fromCodePoint(0x1F61F), // worried
            EmojiEntry.fromCodePoint(0x1F626), // frowning
            EmojiEntry.fromCodePoint(0x1F627), // anguished
            EmojiEntry.fromCodePoint(0x1F608), // smiling imp
            EmojiEntry.fromCodePoint(0x1F47F), // imp
            EmojiEntry.fromCodePoint(0x1F62E), // open mouth
            EmojiEntry.fromCodePoint(0x1F62C), // grimacing
            EmojiEntry.fromCodePoint(0x1F610), // neutral face
            EmojiEntry.fromCodePoint(0x1F615), // confused
            EmojiEntry.fromCodePoint(0x1F62F), // hushed
            EmojiEntry.fromCodePoint(0x1F636), // no mouth
            EmojiEntry.fromCodePoint(0x1F607), // innocent
            EmojiEntry.fromCodePoint(0x1F60F), // smirk
            EmojiEntry.fromCodePoint(0x1F611), // expressionless
            EmojiEntry.fromCodePoint(0x1F472), // man with gua pi mao
            EmojiEntry.fromCodePoint(0x1F473), // man with turban
            EmojiEntry.fromCodePoint(0x1F46E), // cop
            EmojiEntry.fromCodePoint(0x1F477), // construction worker
            EmojiEntry.fromCodePoint(0x1F482), // guardsman
            EmojiEntry.fromCodePoint(0x1F476), // baby
            EmojiEntry.fromCodePoint(0x1F466), // boy
            EmojiEntry.fromCodePoint(0x1F467), // girl
            EmojiEntry.fromCodePoint(0x1F468), // man
            EmojiEntry.fromCodePoint(0x1F469), // woman
            EmojiEntry.fromCodePoint(0x1F474), // older man
            EmojiEntry.fromCodePoint(0x1F475), // older woman
            EmojiEntry.fromCodePoint(0x1F471), // person with blond hair
            EmojiEntry.fromCodePoint(0x1F47C), // angel
            EmojiEntry.fromCodePoint(0x1F478), // princess
            EmojiEntry.fromCodePoint(0x1F63A), // smiley cat
            EmojiEntry.fromCodePoint(0x1F638), // smile cat
            EmojiEntry.fromCodePoint(0x1F63B), // heart eyes cat
            EmojiEntry.fromCodePoint(0x1F63D), // kissing cat
            EmojiEntry.fromCodePoint(0x1F63C), // smirk cat
            EmojiEntry.fromCodePoint(0x1F640), // scream cat
            EmojiEntry.fromCodePoint(0x1F63F), // crying cat face
            EmojiEntry.fromCodePoint(0x1F639), // joy cat
            EmojiEntry.fromCodePoint(0x1F63E), // pouting cat
            EmojiEntry.fromCodePoint(0x1F479), // japanese ogre
            EmojiEntry.fromCodePoint(0x1F47A), // japanese goblin
            EmojiEntry.fromCodePoint(0x1F648), // see no evil
            EmojiEntry.fromCodePoint(0x1F649), // hear no evil
            EmojiEntry.fromCodePoint(0x1F64A), // speak no evil
            EmojiEntry.fromCodePoint(0x1F480), // skull
            EmojiEntry.fromCodePoint(0x1F47D), // alien
            EmojiEntry.fromCodePoint(0x1F4A9), // hankey
            EmojiEntry.fromCodePoint(0x1F525), // fire
            EmojiEntry.fromChar('✨'), // sparkles
            EmojiEntry.fromCodePoint(0x1F31F), // star2
            EmojiEntry.fromCodePoint(0x1F4AB), // dizzy
            EmojiEntry.fromCodePoint(0x1F4A5), // boom
            EmojiEntry.fromCodePoint(0x1F4A2), // anger
            EmojiEntry.fromCodePoint(0x1F4A6), // sweat drops
            EmojiEntry.fromCodePoint(0x1F4A7), // droplet
            EmojiEntry.fromCodePoint(0x1F4A4), // zzz
            EmojiEntry.fromCodePoint(0x1F4A8), // dash
            EmojiEntry.fromCodePoint(0x1F442), // ear
            EmojiEntry.fromCodePoint(0x1F440), // eyes
            EmojiEntry.fromCodePoint(0x1F443), // nose
            EmojiEntry.fromCodePoint(0x1F445), // tongue
            EmojiEntry.fromCodePoint(0x1F444), // lips
            EmojiEntry.fromCodePoint(0x1F44D), // thumbsup
            EmojiEntry.fromCodePoint(0x1F44E), // thumbsdown
            EmojiEntry.fromCodePoint(0x1F44C), // ok hand
            EmojiEntry.fromCodePoint(0x1F44A), // punch
            EmojiEntry.fromChar('✊'), // fist
            EmojiEntry.fromChar('✌'), // v
            EmojiEntry.fromCodePoint(0x1F44B), // wave
            EmojiEntry.fromChar('✋'), // hand
            EmojiEntry.fromCodePoint(0x1F450), // open hands
            EmojiEntry.fromCodePoint(0x1F446), // point up 2
            EmojiEntry.fromCodePoint(0x1F447), // point down
            EmojiEntry.fromCodePoint(0x1F449), // point right
            EmojiEntry.fromCodePoint(0x1F448), // point left
            EmojiEntry.fromCodePoint(0x1F64C), // raised hands
            EmojiEntry.fromCodePoint(0x1F64F), // pray
            EmojiEntry.fromChar('☝'), // point up
            EmojiEntry.fromCodePoint(0x1F44F), // clap
            EmojiEntry.fromCodePoint(0x1F4AA), // muscle
            EmojiEntry.fromCodePoint(0x1F6B6), // walking
            EmojiEntry.fromCodePoint(0x1F3C3), // runner
            EmojiEntry.fromCodePoint(0x1F483), // dancer
            EmojiEntry.fromCodePoint(0x1F46B), // couple
            EmojiEntry.fromCodePoint(0x1F46A), // family
            EmojiEntry.fromCodePoint(0x1F46C), // two men holding hands
            EmojiEntry.fromCodePoint(0x1F46D), // two women holding hands
            EmojiEntry.fromCodePoint(0x1F48F), // couplekiss
            EmojiEntry.fromCodePoint(0x1F491), // couple with heart
            EmojiEntry.fromCodePoint(0x1F46F), // dancers
            EmojiEntry.fromCodePoint(0x1F646), // ok woman
            EmojiEntry.fromCodePoint(0x1F645), // no good
            EmojiEntry.fromCodePoint(0x1F481), // information desk person
            EmojiEntry.fromCodePoint(0x1F64B), // raising hand
            EmojiEntry.fromCodePoint(0x1F486), // massage
            EmojiEntry.fromCodePoint(0x1F487), // haircut
            EmojiEntry.fromCodePoint(0x1F485), // nail care
            EmojiEntry.fromCodePoint(0x1F470), // bride with veil
            EmojiEntry.fromCodePoint(0x1F64E), // person with pouting face
            EmojiEntry.fromCodePoint(0x1F64D), // person frowning
            EmojiEntry.fromCodePoint(0x1F647), // bow
            EmojiEntry.fromCodePoint(0x1F3A9), // tophat
            EmojiEntry.fromCodePoint(0x1F451), // crown
            EmojiEntry.fromCodePoint(0x1F452), // womans hat
            EmojiEntry.fromCodePoint(0x1F45F), // athletic shoe
            EmojiEntry.fromCodePoint(0x1F45E), // shoe
            EmojiEntry.fromCodePoint(0x1F461), // sandal
            EmojiEntry.fromCodePoint(0x1F460), // high heel
            EmojiEntry.fromCodePoint(0x1F462), // boot
            EmojiEntry.fromCodePoint(0x1F455), // shirt
            EmojiEntry.fromCodePoint(0x1F454), // necktie
            EmojiEntry.fromCodePoint(0x1F45A), // womans clothes
            EmojiEntry.fromCodePoint(0x1F457), // dress
            EmojiEntry.fromCodePoint(0x1F3BD), // running shirt with sash
            EmojiEntry.fromCodePoint(0x1F456), // Pants (or jeans)
            EmojiEntry.fromCodePoint(0x1F458), // kimono
            EmojiEntry.fromCodePoint(0x1F459), // bikini
            EmojiEntry.fromCodePoint(0x1F4BC), // briefcase
            EmojiEntry.fromCodePoint(0x1F45C), // handbag
            EmojiEntry.fromCodePoint(0x1F45D), // pouch
            EmojiEntry.fromCodePoint(0x1F45B), // purse
            EmojiEntry.fromCodePoint(0x1F453), // eyeglasses
            EmojiEntry.fromCodePoint(0x1F380), // ribbon
            EmojiEntry.fromCodePoint(0x1F302), // closed umbrella
            EmojiEntry.fromCodePoint(0x1F484), // lipstick
            EmojiEntry.fromCodePoint(0x1F49B), // yellow heart
            EmojiEntry.fromCodePoint(0x1F499), // blue heart
            EmojiEntry.fromCodePoint(0x1F49C), // purple heart
            EmojiEntry.fromCodePoint(0x1F49A), // green heart
            EmojiEntry.fromChar('❤'), // heart
            EmojiEntry.fromCodePoint(0x1F494), // broken heart
            EmojiEntry.fromCodePoint(0x1F497), // heartpulse
            EmojiEntry.fromCodePoint(0x1F493), // heartbeat
            EmojiEntry.fromCodePoint(0x1F495), // two hearts
            EmojiEntry.fromCodePoint(0x1F496), // sparkling heart
            EmojiEntry.fromCodePoint(0x1F49E), // revolving hearts
            EmojiEntry.fromCodePoint(0x1F498), // cupid
            EmojiEntry.fromCodePoint(0x1F48C), // love letter
            EmojiEntry.fromCodePoint(0x1F48B), // kiss
            EmojiEntry.fromCodePoint(0x1F48D), // ring
            EmojiEntry.fromCodePoint(0x1F48E), // gem
            EmojiEntry.fromCodePoint(0x1F464), // bust in silhouette
            EmojiEntry.fromCodePoint(0x1F465), // busts in silhouette
            EmojiEntry.fromCodePoint(0x1F4AC), // speech balloon
            EmojiEntry.fromCodePoint(0x1F463), // footprints
            EmojiEntry.fromCodePoint(0x1F4AD), // thought balloon
    };

    /**
     * Maps standard code points, both char-sized ones such as 0x263A and values above 0xFFFF such
     * as 0x1F604, to EmojiResource constants. As with fillPrivateUseMap, a null map throws on the
     * first put, other keys are left alone, and a key already present is overwritten. The keys
     * here never fall in the 0xE000 range used by fillPrivateUseMap, so the order in which the two
     * methods run does not matter.
     */
    public static void fillUnicodeMap(SparseIntArray map) {
        // The puts from here to 0x1F4AD use the same code points as EMOJIS, in the same order, and
        // each value is the constant whose name spells that code point in lowercase hex. For
        // example, 0x1F604 gets emoji_1f604.
        map.put(0x1F604, EmojiResource.emoji_1f604);
        map.put(0x1F603, EmojiResource.emoji_1f603);
        map.put(0x1F600, EmojiResource.emoji_1f600);
        map.put(0x1F60A, EmojiResource.emoji_1f60a);
        // Char-sized key: 0x263A is the code point of the fromChar entry at this position in
        // EMOJIS. Its constant is also reachable through 0xE414 when fillPrivateUseMap has filled
        // the same table.
        map.put(0x263A, EmojiResource.emoji_263a);
        map.put(0x1F609, EmojiResource.emoji_1f609);
        map.put(0x1F60D, EmojiResource.emoji_1f60d);
        map.put(0x1F618, EmojiResource.emoji_1f618);
        map.put(0x1F61A, EmojiResource.emoji_1f61a);
        map.put(0x1F617, EmojiResource.emoji_1f617);
        map.put(0x1F619, EmojiResource.emoji_1f619);
        map.put(0x1F61C, EmojiResource.emoji_1f61c);
        map.put(0x1F61D, EmojiResource.emoji_1f61d);
        map.put(0x1F61B, EmojiResource.emoji_1f61b);
        map.put(0x1F633, EmojiResource.emoji_1f633);
        map.put(0x1F601, EmojiResource.emoji_1f601);
        map.put(0x1F614, EmojiResource.emoji_1f614);
        map.put(0x1F60C, EmojiResource.emoji_1f60c);
        map.put(0x1F612, EmojiResource.emoji_1f612);
        map.put(0x1F61E, EmojiResource.emoji_1f61e);
        map.put(0x1F623, EmojiResource.emoji_1f623);
        map.put(0x1F622, EmojiResource.emoji_1f622);
        map.put(0x1F602, EmojiResource.emoji_1f602);
        map.put(0x1F62D, EmojiResource.emoji_1f62d);
        map.put(0x1F62A, EmojiResource.emoji_1f62a);
        map.put(0x1F625, EmojiResource.emoji_1f625);
        map.put(0x1F630, EmojiResource.emoji_1f630);
        map.put(0x1F605, EmojiResource.emoji_1f605);
        map.put(0x1F613, EmojiResource.emoji_1f613);
        map.put(0x1F629, EmojiResource.emoji_1f629);
        map.put(0x1F62B, EmojiResource.emoji_1f62b);
        map.put(0x1F628, EmojiResource.emoji_1f628);
        map.put(0x1F631, EmojiResource.emoji_1f631);
        map.put(0x1F620, EmojiResource.emoji_1f620);
        map.put(0x1F621, EmojiResource.emoji_1f621);
        map.put(0x1F624, EmojiResource.emoji_1f624);
        map.put(0x1F616, EmojiResource.emoji_1f616);
        map.put(0x1F606, EmojiResource.emoji_1f606);
        map.put(0x1F60B, EmojiResource.emoji_1f60b);
        map.put(0x1F637, EmojiResource.emoji_1f637);
        map.put(0x1F60E, EmojiResource.emoji_1f60e);
        map.put(0x1F634, EmojiResource.emoji_1f634);
        map.put(0x1F635, EmojiResource.emoji_1f635);
        map.put(0x1F632, EmojiResource.emoji_1f632);
        map.put(0x1F61F, EmojiResource.emoji_1f61f);
        map.put(0x1F626, EmojiResource.emoji_1f626);
        map.put(0x1F627, EmojiResource.emoji_1f627);
        map.put(0x1F608, EmojiResource.emoji_1f608);
        map.put(0x1F47F, EmojiResource.emoji_1f47f);
        map.put(0x1F62E, EmojiResource.emoji_1f62e);
        map.put(0x1F62C, EmojiResource.emoji_1f62c);
        map.put(0x1F610, EmojiResource.emoji_1f610);
        map.put(0x1F615, EmojiResource.emoji_1f615);
        map.put(0x1F62F, EmojiResource.emoji_1f62f);
        map.put(0x1F636, EmojiResource.emoji_1f636);
        map.put(0x1F607, EmojiResource.emoji_1f607);
        map.put(0x1F60F, EmojiResource.emoji_1f60f);
        map.put(0x1F611, EmojiResource.emoji_1f611);
        map.put(0x1F472, EmojiResource.emoji_1f472);
        map.put(0x1F473, EmojiResource.emoji_1f473);
        map.put(0x1F46E, EmojiResource.emoji_1f46e);
        map.put(0x1F477, EmojiResource.emoji_1f477);
        map.put(0x1F482, EmojiResource.emoji_1f482);
        map.put(0x1F476, EmojiResource.emoji_1f476);
        map.put(0x1F466, EmojiResource.emoji_1f466);
        map.put(0x1F467, EmojiResource.emoji_1f467);
        map.put(0x1F468, EmojiResource.emoji_1f468);
        map.put(0x1F469, EmojiResource.emoji_1f469);
        map.put(0x1F474, EmojiResource.emoji_1f474);
        map.put(0x1F475, EmojiResource.emoji_1f475);
        map.put(0x1F471, EmojiResource.emoji_1f471);
        map.put(0x1F47C, EmojiResource.emoji_1f47c);
        map.put(0x1F478, EmojiResource.emoji_1f478);
        map.put(0x1F63A, EmojiResource.emoji_1f63a);
        map.put(0x1F638, EmojiResource.emoji_1f638);
        map.put(0x1F63B, EmojiResource.emoji_1f63b);
        map.put(0x1F63D, EmojiResource.emoji_1f63d);
        map.put(0x1F63C, EmojiResource.emoji_1f63c);
        map.put(0x1F640, EmojiResource.emoji_1f640);
        map.put(0x1F63F, EmojiResource.emoji_1f63f);
        map.put(0x1F639, EmojiResource.emoji_1f639);
        map.put(0x1F63E, EmojiResource.emoji_1f63e);
        map.put(0x1F479, EmojiResource.emoji_1f479);
        map.put(0x1F47A, EmojiResource.emoji_1f47a);
        map.put(0x1F648, EmojiResource.emoji_1f648);
        map.put(0x1F649, EmojiResource.emoji_1f649);
        map.put(0x1F64A, EmojiResource.emoji_1f64a);
        map.put(0x1F480, EmojiResource.emoji_1f480);
        map.put(0x1F47D, EmojiResource.emoji_1f47d);
        map.put(0x1F4A9, EmojiResource.emoji_1f4a9);
        map.put(0x1F525, EmojiResource.emoji_1f525);
        // 0x2728 shares emoji_2728 with the private-use key 0xE32E, so both keys return the same
        // resource.
        map.put(0x2728, EmojiResource.emoji_2728);
        map.put(0x1F31F, EmojiResource.emoji_1f31f);
        map.put(0x1F4AB, EmojiResource.emoji_1f4ab);
        map.put(0x1F4A5, EmojiResource.emoji_1f4a5);
        map.put(0x1F4A2, EmojiResource.emoji_1f4a2);
        map.put(0x1F4A6, EmojiResource.emoji_1f4a6);
        map.put(0x1F4A7, EmojiResource.emoji_1f4a7);
        map.put(0x1F4A4, EmojiResource.emoji_1f4a4);
        map.put(0x1F4A8, EmojiResource.emoji_1f4a8);
        map.put(0x1F442, EmojiResource.emoji_1f442);
        map.put(0x1F440, EmojiResource.emoji_1f440);
        map.put(0x1F443, EmojiResource.emoji_1f443);
        map.put(0x1F445, EmojiResource.emoji_1f445);
        map.put(0x1F444, EmojiResource.emoji_1f444);
        map.put(0x1F44D, EmojiResource.emoji_1f44d);
        map.put(0x1F44E, EmojiResource.emoji_1f44e);
        map.put(0x1F44C, EmojiResource.emoji_1f44c);
        map.put(0x1F44A, EmojiResource.emoji_1f44a);
        // 0x270A, 0x270C and 0x270B below are the three hand code points that EMOJIS builds with
        // fromChar. Only 0x270A and 0x270C also have private-use aliases, at 0xE010 and 0xE011.
        map.put(0x270A, EmojiResource.emoji_270a);
        map.put(0x270C, EmojiResource.emoji_270c);
        map.put(0x1F44B, EmojiResource.emoji_1f44b);
        map.put(0x270B, EmojiResource.emoji_270b);
        map.put(0x1F450, EmojiResource.emoji_1f450);
        map.put(0x1F446, EmojiResource.emoji_1f446);
        map.put(0x1F447, EmojiResource.emoji_1f447);
        map.put(0x1F449, EmojiResource.emoji_1f449);
        map.put(0x1F448, EmojiResource.emoji_1f448);
        map.put(0x1F64C, EmojiResource.emoji_1f64c);
        map.put(0x1F64F, EmojiResource.emoji_1f64f);
        map.put(0x261D, EmojiResource.emoji_261d);
        map.put(0x1F44F, EmojiResource.emoji_1f44f);
        map.put(0x1F4AA, EmojiResource.emoji_1f4aa);
        map.put(0x1F6B6, EmojiResource.emoji_1f6b6);
        map.put(0x1F3C3, EmojiResource.emoji_1f3c3);
        map.put(0x1F483, EmojiResource.emoji_1f483);
        map.put(0x1F46B, EmojiResource.emoji_1f46b);
        map.put(0x1F46A, EmojiResource.emoji_1f46a);
        map.put(0x1F46C, EmojiResource.emoji_1f46c);
        map.put(0x1F46D, EmojiResource.emoji_1f46d);
        map.put(0x1F48F, EmojiResource.emoji_1f48f);
        map.put(0x1F491, EmojiResource.emoji_1f491);
        map.put(0x1F46F, EmojiResource.emoji_1f46f);
        map.put(0x1F646, EmojiResource.emoji_1f646);
        map.put(0x1F645, EmojiResource.emoji_1f645);
        map.put(0x1F481, EmojiResource.emoji_1f481);
        map.put(0x1F64B, EmojiResource.emoji_1f64b);
        map.put(0x1F486, EmojiResource.emoji_1f486);
        map.put(0x1F487, EmojiResource.emoji_1f487);
        map.put(0x1F485, EmojiResource.emoji_1f485);
        map.put(0x1F470, EmojiResource.emoji_1f470);
        map.put(0x1F64E, EmojiResource.emoji_1f64e);
        map.put(0x1F64D, EmojiResource.emoji_1f64d);
        map.put(0x1F647, EmojiResource.emoji_1f647);
        map.put(0x1F3A9, EmojiResource.emoji_1f3a9);
        map.put(0x1F451, EmojiResource.emoji_1f451);
        map.put(0x1F452, EmojiResource.emoji_1f452);
        map.put(0x1F45F, EmojiResource.emoji_1f45f);
        map.put(0x1F45E, EmojiResource.emoji_1f45e);
        map.put(0x1F461, EmojiResource.emoji_1f461);
        map.put(0x1F460, EmojiResource.emoji_1f460);
        map.put(0x1F462, EmojiResource.emoji_1f462);
        map.put(0x1F455, EmojiResource.emoji_1f455);
        map.put(0x1F454, EmojiResource.emoji_1f454);
        map.put(0x1F45A, EmojiResource.emoji_1f45a);
        map.put(0x1F457, EmojiResource.emoji_1f457);
        map.put(0x1F3BD, EmojiResource.emoji_1f3bd);
        map.put(0x1F456, EmojiResource.emoji_1f456);
        map.put(0x1F458, EmojiResource.emoji_1f458);
        map.put(0x1F459, EmojiResource.emoji_1f459);
        map.put(0x1F4BC, EmojiResource.emoji_1f4bc);
        map.put(0x1F45C, EmojiResource.emoji_1f45c);
        map.put(0x1F45D, EmojiResource.emoji_1f45d);
        map.put(0x1F45B, EmojiResource.emoji_1f45b);
        map.put(0x1F453, EmojiResource.emoji_1f453);
        map.put(0x1F380, EmojiResource.emoji_1f380);
        map.put(0x1F302, EmojiResource.emoji_1f302);
        map.put(0x1F484, EmojiResource.emoji_1f484);
        map.put(0x1F49B, EmojiResource.emoji_1f49b);
        map.put(0x1F499, EmojiResource.emoji_1f499);
        map.put(0x1F49C, EmojiResource.emoji_1f49c);
        map.put(0x1F49A, EmojiResource.emoji_1f49a);
        // 0x2764 shares emoji_2764 with the private-use key 0xE022. Every other heart in this
        // block is a code point above 0xFFFF.
        map.put(0x2764, EmojiResource.emoji_2764);
        map.put(0x1F494, EmojiResource.emoji_1f494);
        map.put(0x1F497, EmojiResource.emoji_1f497);
        map.put(0x1F493, EmojiResource.emoji_1f493);
        map.put(0x1F495, EmojiResource.emoji_1f495);
        map.put(0x1F496, EmojiResource.emoji_1f496);
        map.put(0x1F49E, EmojiResource.emoji_1f49e);
        map.put(0x1F498, EmojiResource.emoji_1f498);
        map.put(0x1F48C, EmojiResource.emoji_1f48c);
        map.put(0x1F48B, EmojiResource.emoji_1f48b);
        map.put(0x1F48D, EmojiResource.emoji_1f48d);
        map.put(0x1F48E, EmojiResource.emoji_1f48e);
        map.put(0x1F464, EmojiResource.emoji_1f464);
        map.put(0x1F465, EmojiResource.emoji_1f465);
        map.put(0x1F4AC, EmojiResource.emoji_1f4ac);
        map.put(0x1F463, EmojiResource.emoji_1f463);
        // Last put that mirrors EMOJIS. Entries added to the array belong above this line so that
        // the two lists stay in the same order.
        map.put(0x1F4AD, EmojiResource.emoji_1f4ad);
        // Entries not listed in EMOJIS
        map.put(0x1F595, EmojiResource.emoji_1f595);
        // Like the 0x1F595 put just above, these keys resolve to a resource when looked up in the
        // map even though the array offers no entry for them. None of their constants appears in
        // fillPrivateUseMap, so no private-use key reaches them.
        map.put(0x1F918, EmojiResource.emoji_1f918);
        map.put(0x1F590, EmojiResource.emoji_1f590);
        map.put(0x270D, EmojiResource.emoji_270d);
        map.put(0x1F441, EmojiResource.emoji_1f441);
        map.put(0x1F642, EmojiResource.emoji_1f642);
        map.put(0x1F917, EmojiResource.emoji_1f917);
        map.put(0x1F914, EmojiResource.emoji_1f914);
        map.put(0x1F644, EmojiResource.emoji_1f644);
        map.put(0x1F910, EmojiResource.emoji_1f910);
        map.put(0x1F913, EmojiResource.emoji_1f913);
        // 0x2639 is a char-sized code point among the larger ones. The map takes it as an int key
        // like any other, so no special handling is needed here.
        map.put(0x2639, EmojiResource.emoji_2639);
        map.put(0x1F641, EmojiResource.emoji_1f641);
        map.put(0x1F643, EmojiResource.emoji_1f643);
        map.put(0x1F912, EmojiResource.emoji_1f912);
        map.put(0x1F915, EmojiResource.emoji_1f915);
        // Last put. The method returns after adding these keys and never removes one, so a table
        // filled earlier keeps any extra keys a caller put in it.
        map.put(0x1F911, EmojiResource.emoji_1f911);
    }
}
