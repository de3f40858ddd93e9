/*
 * Finds diary rows whose date lies between two dates, both ends included, and whose meal plan
 * version id is not null, and maps each row to PrivaVex. The date bounds are written into a raw
 * SQL condition, and the null check is added as a second condition.
 */
package app.privavex

import co.torravel.mivemex.privavex.data.local.dao.PrivaVexDao
import java.util.Objects
import app.lambdas.LocalDateUtils
import org.greenrobot.greendao.query.WhereCondition
import privavex.PrivaVex
import mapper2.PrivaVexMapper
import sql.DateUtils.toSqliteDate
import java.time.LocalDate
import java.util.stream.Collectors

internal class GetFoodDiariesWithoutMealPlanContinuation(
    manager: PrivaVexManagerImpl,
    startDate: LocalDate,
    endDate: LocalDate,
) {
    private val manager = manager

    private val startDate = startDate

    private val endDate = endDate

    suspend fun invokeSuspend(): List<PrivaVex> {
        val queryBuilder = manager.privaVexDao.queryBuilder()
        // Both bounds use the same formatter, so the SQL compares them as strings in one format.
        val startString = LocalDateUtils.formatDate(startDate)
        val endString = LocalDateUtils.formatDate(endDate)
        val dateProperty = PrivaVexDao.Properties.Date
        // For bounds "A" and "B" this gives "<date expr> >= 'A' AND <date expr> <= 'B'", so a row
        // dated exactly on either bound is included.
        val searchString = toSqliteDate(dateProperty.columnName) + " >= '" + startString + "' AND " +
                toSqliteDate(dateProperty.columnName) + " <= '" + endString + "'"

        // The empty array adds no further conditions to this call.
        queryBuilder.where(
            WhereCondition.StringCondition(searchString),
            *emptyArray<WhereCondition>()
        )

        val mpvp = PrivaVexDao.Properties.MealPlanVersionId
        // In greenDAO, repeated where calls are joined with AND, so rows must meet both the date
        // rule and this rule.
        queryBuilder.where(
            WhereCondition.PropertyCondition(
                mpvp,
                " IS NOT NULL"
            )
        )

        // Null entities are removed before mapping, and the query order is kept.
        return queryBuilder.list().stream().filter(Objects::nonNull).collect(
            Collectors.toList()
        ).map { entity ->
            PrivaVexMapper.toPrivaVex(entity)
        }
    }
}
