package com.renlara.mechanicalkeyboard;

/**
 * The flags page. Each flag is text: a pair of regional indicator letters that names a country.
 */
public class KeyLabels {
    public static final String[] LABELS = {
            "🇺🇸", "🇬🇧", "🇨🇦", "🇦🇺", "🇳🇿", "🇮🇪", "🇮🇳", "🇳🇵",
            "🇧🇩", "🇵🇰", "🇱🇰", "🇨🇳", "🇯🇵", "🇰🇷", "🇫🇷", "🇩🇪",
            "🇮🇹", "🇪🇸", "🇵🇹", "🇳🇱", "🇧🇪", "🇨🇭", "🇦🇹", "🇸🇪",
            "🇳🇴", "🇩🇰", "🇫🇮", "🇷🇺", "🇺🇦", "🇵🇱", "🇧🇷", "🇦🇷",
            "🇲🇽", "🇿🇦", "🇪🇬", "🇳🇬", "🇰🇪", "🇹🇷", "🇸🇦", "🇦🇪"
    };
}
