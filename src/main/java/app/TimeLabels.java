package app;

/**
 * The words ExpiryText shows a duration with: none left, or its largest whole unit.
 */
final class TimeLabels {
    static final String noneLabel = "Không";
    static final String monthsLabel = "tháng";
    static final String weeksLabel = "tuần";
    static final String daysLabel = "ngày";
    static final String hoursLabel = "giờ";
    static final String minutesLabel = "phút";
}
