package com.example.marketmain.helper

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces loaded from the app's assets, each file read once and kept. A font that cannot be
 * loaded (missing asset) gives null, and the caller's view keeps its default typeface.
 */
class FontCache {
    companion object {
        private val fontCache = HashMap<String, Typeface?>()

        @JvmStatic
        fun getTypeface(fontName: String, context: Context?): Typeface? {
            if (context == null) return null
            synchronized(fontCache) {
                if (fontCache.containsKey(fontName)) return fontCache[fontName]
                val typeface = try {
                    Typeface.createFromAsset(context.applicationContext.assets, fontName)
                } catch (e: Exception) {
                    null
                }
                fontCache[fontName] = typeface
                return typeface
            }
        }
    }
}
