package co.torravel.mivemex.enums;

/**
 * The period a chart or list of records covers.
 */
public enum TemporalScope {
    WEEKLY,
    MONTHLY,
    ANNUALLY
}
