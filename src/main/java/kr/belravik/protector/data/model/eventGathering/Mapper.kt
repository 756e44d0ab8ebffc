package kr.belravik.protector.data.model.eventGathering

object Mapper {
    // Converts degrees to a fixed-point integer with seven decimal places
    fun formattedLatOrLon(latOrLon: Double?): Int? {
        // Example: 127.0276 becomes 1270276000, truncated toward zero. Plus or minus 180 degrees
        // fits in an Int. Null stays null.
        return latOrLon?.let {
            (it * 10000000).toInt()
        }
    }
}
