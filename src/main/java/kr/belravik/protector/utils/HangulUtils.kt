package kr.belravik.protector.utils

/**
 * Search matching for Korean text: a Hangul initial consonant (초성) in the search text matches any
 * syllable that starts with it, so "ㅎㄱㄷ" finds "홍길동" and "홍ㄱ" finds it as well.
 */
object HangulUtils {

    private const val SYLLABLE_FIRST = 0xAC00
    private const val SYLLABLE_LAST = 0xD7A3
    private const val SYLLABLES_PER_INITIAL = 21 * 28

    private val INITIALS = charArrayOf(
        'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
        'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    )

    /** True when [search] occurs in [value], each of its initial consonants standing for a whole syllable. */
    fun matchString(value: String, search: String): Boolean {
        for (start in 0..value.length - search.length) {
            if (search.indices.all { matchChar(value[start + it], search[it]) }) return true
        }
        return false
    }

    private fun matchChar(value: Char, search: Char): Boolean {
        if (value == search) return true
        if (search !in INITIALS || value.code !in SYLLABLE_FIRST..SYLLABLE_LAST) return false
        return INITIALS[(value.code - SYLLABLE_FIRST) / SYLLABLES_PER_INITIAL] == search
    }
}
