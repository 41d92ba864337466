package app;

/**
 * The words ExpiryText shows a duration with: none left, or its largest whole unit.
 */
final class TimeLabels {
    static final String noneLabel = "Không";
    static final String monthsLabel = app.io.Labels.months;
    static final String weeksLabel = app.io.Labels.weeks;
    static final String daysLabel = app.io.Labels.days;
    static final String hoursLabel = app.io.Labels.hours;
    static final String minutesLabel = app.io.Labels.minutes;
}
