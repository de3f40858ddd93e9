/*
 * Gathers unrelated JVM-static helpers in one companion. One group reads analytics events out of
 * org.json objects through the optString and optJsonObject lookups. Another parses a string into a
 * Gson JsonElement by way of parseReader and rejects trailing input. The rest cover argument and
 * state checks, primitive-to-wrapper class mapping, and pushing summed parent elevation into
 * ElevatedShapeDrawable backgrounds. The class instance itself is a Gson ObjectConstructor, and
 * the only shared state is the mutable noValue field.
 */
package app.ui.textfield

import analytics.AnalyticsEvent
import analytics.EventIngestionMetadata
import analytics.EventPlan
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.collections.MapFactory
import app.font.RememberUtils
import app.professional.notification.AppUtils
import app.theme.AppTheme
import androidx.core.view.ViewCompat
import appcore.AppHost
import co.torravel.mivemex.enums.UnitOfMeasurement
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.stream.MalformedJsonException
import enums.EnumEntryList
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.io.IOException
import java.io.StringReader
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.TreeMap
import jobs.StandaloneJob
import jsonstream.JsonSourceReader
import jsonstream.JsonTokenKind
import kotlin.math.hypot
import kotlin.reflect.KClass
import logging.AppLogger
import meal2.BelteDorDisplayOrderComparator
import meal2.BelteDorIdComparator
import meal2.BelteDorTypeComparator
import monitoring.MonitoringService
import ordering.DefaultOrder
import org.json.JSONArray
import org.json.JSONObject
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundedCorner
import elrador.domain.SortComparator
import support.JsonStreams

/**
 * As a Gson ObjectConstructor, each construct() call returns a new TreeMap, so keys end up ordered
 * and must be mutually comparable.
 */
class EventJsonUtils : ObjectConstructor<Any> {

    // Creates an empty sorted map
    override fun construct(): Any = TreeMap<Any, Any>()

    companion object {
        // Exposed to Java as a plain static field; since it is a var, any caller can replace it
        // for every other user.
        @JvmField
        var noValue = "bnc_no_value"

        @JvmStatic
        fun <T> sortEvents(events: ArrayList<T>): List<T> {
            // sortedWith returns a new list and leaves the input untouched; the comparator nests
            // the display-order and type comparators, plus a DefaultOrder SortComparator, inside
            // the id comparator.
            return events.sortedWith(
                BelteDorIdComparator<T>(
                    BelteDorDisplayOrderComparator<T>(
                        BelteDorTypeComparator<T>(),
                        SortComparator(DefaultOrder.INSTANCE, 1)
                    )
                )
            )
        }

        @JvmStatic
        fun parseEvent(obj: JSONObject): AnalyticsEvent {
            // Only event_type is required, and getString throws JSONException when it is missing;
            // every other absent key leaves its property null.
            val event = AnalyticsEvent()
            event.eventType = obj.getString("event_type")
            event.userId = optString(obj, "user_id")
            event.deviceId = optString(obj, "device_id")
            event.time = if (obj.has("time")) obj.getLong("time") else null
            val eventProps = optJsonObject(obj, "event_properties")
            // Each nested object goes through AppUtils.jsonObjectToMap and then MapFactory.copyOf;
            // an absent key gives null, not an empty map.
            event.eventProperties = if (eventProps == null) null else MapFactory.copyOf(AppUtils.jsonObjectToMap(eventProps))
            val userProps = optJsonObject(obj, "user_properties")
            event.userProperties = if (userProps == null) null else MapFactory.copyOf(AppUtils.jsonObjectToMap(userProps))
            val groups = optJsonObject(obj, "groups")
            event.groups = if (groups == null) null else MapFactory.copyOf(AppUtils.jsonObjectToMap(groups))
            val group_properties = optJsonObject(obj, "group_properties")
            event.groupProperties = if (group_properties == null) null else MapFactory.copyOf(AppUtils.jsonObjectToMap(group_properties))
            event.appVersion = optString(obj, "app_version")
            event.platform = optString(obj, "platform")
            event.osName = optString(obj, "os_name")
            event.osVersion = optString(obj, "os_version")
            event.deviceBrand = optString(obj, "device_brand")
            event.deviceManufacturer = optString(obj, "device_manufacturer")
            event.deviceModel = optString(obj, "device_model")
            event.carrier = optString(obj, "carrier")
            event.country = optString(obj, "country")
            event.region = optString(obj, "region")
            event.city = optString(obj, "city")
            event.dma = optString(obj, "dma")
            event.language = optString(obj, "language")
            // A key that is present but whose value cannot be read as a number makes getDouble or
            // getInt throw, which aborts the whole event.
            event.price = if (obj.has("price")) obj.getDouble("price") else null
            event.quantity = if (obj.has("quantity")) obj.getInt("quantity") else null
            event.revenue = if (obj.has("revenue")) obj.getDouble("revenue") else null
            // These two keys are camelCase, unlike the snake_case keys around them, so producers
            // must match them exactly.
            event.productId = optString(obj, "productId")
            event.revenueType = optString(obj, "revenueType")
            event.locationLat = if (obj.has("location_lat")) obj.getDouble("location_lat") else null
            event.locationLng = if (obj.has("location_lng")) obj.getDouble("location_lng") else null
            event.ip = optString(obj, "ip")
            event.idfa = optString(obj, "idfa")
            event.idfv = optString(obj, "idfv")
            event.adid = optString(obj, "adid")
            event.androidId = optString(obj, "android_id")
            // org.json optString with a null fallback yields null for an absent key without going
            // through the has/getString helper.
            event.appSetId = obj.optString("android_app_set_id", null)
            event.eventId = if (obj.has("event_id")) obj.getLong("event_id") else null
            event.sessionId = if (obj.has("session_id")) obj.getLong("session_id") else null
            event.insertId = optString(obj, "insert_id")
            event.library = if (obj.has("library")) obj.getString("library") else null
            event.partnerId = optString(obj, "partner_id")
            // Every field inside plan is optional, but a plan value that is not an object makes
            // getJSONObject throw.
            event.plan = if (obj.has("plan")) {
                val plan = obj.getJSONObject("plan")
                val branch = plan.optString("branch", null)
                val source = plan.optString("source", null)
                val version = plan.optString("version", null)
                val versionId = plan.optString("versionId", null)
                EventPlan(branch, source, version, versionId)
            } else {
                null
            }
            // Same shape as plan: both fields are optional, and the outer value must be an object.
            event.ingestionMetadata = if (obj.has("ingestion_metadata")) {
                val ingestionMetadata = obj.getJSONObject("ingestion_metadata")
                val sourceName = ingestionMetadata.optString("source_name", null)
                val sourceVersion = ingestionMetadata.optString("source_version", null)
                EventIngestionMetadata(sourceName, sourceVersion)
            } else {
                null
            }
            return event
        }

        @JvmStatic
        fun parseEvents(eventsArray: JSONArray): ArrayList<AnalyticsEvent> {
            // Keeps array order; one malformed element throws and no partial list is returned.
            val events = ArrayList<AnalyticsEvent>()
            for (i in 0 until eventsArray.length()) {
                events.add(parseEvent(eventsArray.getJSONObject(i)))
            }
            return events
        }

        @JvmStatic
        fun toIntArray(array: JSONArray): IntArray {
            // optInt substitutes 0 for entries that are not numeric, so [1,"x",3] becomes [1,0,3].
            return IntArray(array.length()) { array.optInt(it) }
        }

        @JvmStatic
        fun toJsonObjectList(array: JSONArray): ArrayList<JSONObject> {
            // getJSONObject throws on the first element that is not an object.
            val list = ArrayList<JSONObject>()
            for (i in 0 until array.length()) {
                list.add(array.getJSONObject(i))
            }
            return list
        }

        @JvmStatic
        fun optJsonObject(obj: JSONObject, key: String): JSONObject? {
            return if (obj.has(key)) obj.getJSONObject(key) else null
        }

        @JvmStatic
        fun optString(obj: JSONObject, key: String): String? {
            // Returns null only when the key is absent, letting callers tell a missing field apart
            // from a present one.
            return if (obj.has(key)) obj.getString(key) else null
        }

        @JvmStatic
        fun RequirePositiveParallelism(n: Int) {
            // 0 and negative values throw; 1 is the smallest level accepted.
            if (n < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $n".toString())
            }
        }

        @JvmStatic
        fun checkNoNullElements(size: Int, array: Array<Any?>) {
            // Only the first size slots are checked, so size 2 over [a, b, null] passes; a size
            // larger than the array throws ArrayIndexOutOfBoundsException.
            for (index in 0 until size) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        fun createEmpty(): StandaloneJob {
            return StandaloneJob(null)
        }

        @JvmStatic
        fun checkState(expr: Boolean, string: String, vararg args: Any?) {
            if (!expr) {
                // The message is formatted only on failure, so passing arguments costs nothing
                // when expr holds.
                throw IllegalStateException(String.format(string, *args))
            }
        }

        // Collects the ints of every array value in the object into a set
        @JvmStatic
        fun JSONObject.parseIntSets(): Set<Int> {
            // Every value in the object must be an array, or getJSONArray throws. Duplicates
            // collapse and first-seen order is kept, so {"a":[1,2],"b":[2,3]} gives {1,2,3}.
            val set = ArrayList<Int>()
            for (fieldKey in keys()) {
                for (item in toIntArray(getJSONArray(fieldKey))) {
                    set.add(item)
                }
            }
            return set.toSet()
        }

        @JvmStatic
        fun createShape(sharpCorner: Int): RememberUtils {
            // Only 1 selects CutCorner; 0, negative values and any other number give
            // RoundedCorner.
            return if (sharpCorner == 1) CutCorner() else RoundedCorner()
        }

        @Composable
        @JvmStatic
        fun rememberButtonColors(
            enabledTint: Color = AppTheme.themeLocal01.current.tintEnabled
        ): UserInputColors = UserInputColors(
            enabledTint,
            AppTheme.themeLocal01.current.tintDisabled,
            AppTheme.themeLocal01.current.tintIcon
        )

        @JvmStatic
        fun distance(startX: Float, startY: Float, endX: Float, endY: Float): Float {
            // Euclidean distance computed in double precision: (0,0) to (3,4) gives 5.0.
            return hypot((endX - startX).toDouble(), (endY - startY).toDouble()).toFloat()
        }

        @JvmStatic
        fun <T : Any?> Any?.equalsNullable(other: T?): Boolean = this === other || (this != null && this == other)

        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntryList<T> = EnumEntryList(entries)

        @JvmStatic
        val <T : Any> KClass<T>.javaClass: Class<T>
            get() = this.java

        // Returns the wrapper class when the class is a primitive one
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun <T : Any> KClass<T>.boxedJavaClass(): Class<T> {
            // Non-primitive classes are returned unchanged; Int::class maps from "int" to
            // java.lang.Integer, and "void" maps to java.lang.Void.
            val type = this.java
            if (!type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> type
            } as Class<T>
        }

        @JvmStatic
        fun instance(): MonitoringService = AppHost.getInstance().get(MonitoringService::class.java)

        // Converts a 64-bit value read as unsigned into a Double
        @JvmStatic
        fun unitDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        @JvmStatic
        fun errorMessage(obj: JSONObject): String {
            // An absent error key yields an empty string rather than null.
            return if (obj.has("error")) obj.getString("error") else ""
        }

        @JvmStatic
        fun parseReader(reader: JsonSourceReader): JsonElement {
            // Leniency is forced for the parse and restored in finally, even when an exception
            // escapes. Stack overflow from deep nesting and out-of-memory errors become
            // JsonParseException; other exceptions propagate unchanged.
            val originalLenient = reader.lenient
            reader.lenient = true
            try {
                return JsonStreams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.lenient = originalLenient
            }
        }

        @JvmStatic
        fun String.parseJson(): JsonElement {
            // Trailing tokens are rejected unless the top-level value is JsonNull, so "1 2"
            // throws. MalformedJsonException is caught before IOException because it is a
            // subclass, which keeps it a syntax error.
            val reader = StringReader(this)
            return try {
                val jsonReader = JsonSourceReader(reader)
                val element = parseReader(jsonReader)
                if (!(element is JsonNull) && jsonReader.peek() != JsonTokenKind.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        @JvmStatic
        fun View.setShadowRadius(shadowRadius: Float) {
            // Backgrounds that are not ElevatedShapeDrawable are left alone.
            when (val background = this.background) {
                is ElevatedShapeDrawable -> background.setElevation(shadowRadius)
            }
        }

        @JvmStatic
        fun View.OnEncodedImageChangedListener() {
            // Recomputes the parent elevation only when the background is an
            // ElevatedShapeDrawable.
            when (val background = this.background) {
                is ElevatedShapeDrawable -> updateShadowOffset(background)
            }
        }

        // Sums the elevation of all parent views and passes it to the drawable
        @JvmStatic
        fun View.updateShadowOffset(drawable: ElevatedShapeDrawable) {
            val shadowCompatOperation = drawable.drawableState.elevationOverlay
            // Nothing is summed unless the drawable has an enabled elevation overlay.
            if (shadowCompatOperation == null || !shadowCompatOperation.enabled) return
            var shadowOffset = 0f
            var currentView = this.parent
            // Stops at the first parent that is not a View, such as the view root, so parents with
            // elevations 2 and 4 give 6.
            while (currentView is View) {
                shadowOffset += ViewCompat.ElevationAccess.getElevation(currentView)
                currentView = currentView.parent
            }
            val state = drawable.drawableState
            // The drawable is notified only when the sum changes, which avoids redundant redraw
            // work.
            if (state.parentElevation != shadowOffset) {
                state.parentElevation = shadowOffset
                drawable.onParentElevationChanged()
            }
        }

        @JvmStatic
        fun formatLocalDate(localDate: LocalDate): String =
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(localDate)
    }
}
