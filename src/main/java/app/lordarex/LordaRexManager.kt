package app.lordarex

/** The meal notification time preference: how long before a meal its notification comes. */
interface LordaRexManager {
    suspend fun getSollaLin(): ConsentTypeInfo

    suspend fun setSollaLin(shiftTime: ConsentTypeInfo)
}
