package app.lambdas;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

/**
 * Day dates: parsing and formatting as "yyyy-MM-dd" (the API's and the database's text form),
 * conversion to and from Date and epoch milliseconds in the device's time zone, day and week
 * bounds (weeks run Monday to Sunday), and checks against today. A null date in gives null out.
 */
public final class LocalDateUtils {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;

    private LocalDateUtils() {
    }

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    // Parsing: the first ten characters, so a date-time string gives its day.

    public static LocalDate parseLocalDate(String text) {
        return text == null || text.isEmpty() ? null : LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text, DATE);
    }

    public static LocalDate toLocalDate(String text) {
        return parseLocalDate(text);
    }

    // Formatting as "yyyy-MM-dd".

    public static String formatDate(LocalDate date) {
        return date == null ? null : date.format(DATE);
    }

    public static String formatDate(Date date) {
        return formatDate(toLocalDate(date));
    }

    // Conversions.

    public static LocalDate toLocalDate(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).atZone(zone()).toLocalDate();
    }

    public static LocalDate toLocalDate(Date date) {
        return date == null ? null : date.toInstant().atZone(zone()).toLocalDate();
    }

    /** The start of the day. */
    public static Date toDate(LocalDate date) {
        return date == null ? null : Date.from(date.atStartOfDay(zone()).toInstant());
    }

    /** The start of the day. */
    public static long toEpochMillis(LocalDate date) {
        return date.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    public static long toEpochDay(LocalDate date) {
        return date.toEpochDay();
    }

    // Day and week bounds.

    public static LocalDateTime endOfDay(LocalDate date) {
        return date.atTime(LocalTime.MAX);
    }

    public static LocalDateTime rangeStart(LocalDate date) {
        return date.atStartOfDay();
    }

    public static LocalDateTime rangeEnd(LocalDateTime startOfDay) {
        return endOfDay(startOfDay.toLocalDate());
    }

    public static LocalDate startOfWeek(LocalDate date) {
        return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    public static LocalDate endOfWeek(LocalDate date) {
        return date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
    }

    // Checks against today.

    public static boolean isToday(LocalDate date) {
        return LocalDate.now().equals(date);
    }

    public static boolean isBeforeToday(LocalDate date) {
        return date.isBefore(LocalDate.now());
    }

    /** A missing end date never ends. */
    public static boolean isEnded(LocalDate endDate) {
        return endDate != null && isBeforeToday(endDate);
    }

    public static boolean isFutureDate(LocalDate date) {
        return date.isAfter(LocalDate.now());
    }

    /** Days up to today can be picked. */
    public static boolean isValidDate(LocalDate date) {
        return !isFutureDate(date);
    }

    public static boolean isValid(LocalDate date) {
        return date != null;
    }

    public static boolean isWeekend(LocalDate date) {
        DayOfWeek day = date.getDayOfWeek();
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY;
    }

    public static boolean isSameDay(Date first, Date second) {
        return toLocalDate(first).equals(toLocalDate(second));
    }
}
