/*
 * A mutable record of one anti-theft request. It holds an id, type, channel, status, report text,
 * source and three timestamps as longs, plus a countdown that can expire the request. countdown()
 * lowers the counter and sets status 4 once it falls to -1 or below. equals compares ids only, and
 * toString renders every field as a JSON-like string.
 */
package com.braverex.mobile.bms.batman.database.model;

@SuppressWarnings("unused")
public class AntiTheftOperation {
    private long id;
    private int type;
    private int channel;
    // this is the decreasing number of a count-down.
    // When countdown reaches -1 then the request will expired.
    private int countdown;
    /**
     * Status code, set through setStatus; countdown() writes 4 here when the counter runs out.
     */
    private int status;
    private String report;
    private long arrivalDate;
    private long performedDate;
    private long reportedDate;
    private String source;

    /**
     * Each call lowers the counter by one before testing it, so a value of 0 becomes -1 and
     * expires on this call, while 1 needs two calls; once expired, every later call writes status
     * 4 again.
     */
    public void countdown() {
        countdown--;
        if (countdown <= -1) {
            setStatus(4); // expired
        }
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; two operations with the
        // same id but different status or report still compare equal.
        if (!(o instanceof AntiTheftOperation)) {
            return false;
        }
        AntiTheftOperation other = (AntiTheftOperation) o;
        return id == other.id;
    }

    @Override
    public String toString() {
        // A null report is printed as an empty quoted string; source gets no such replacement, so
        // a null source appears as "null" between the quotes.
        String report = this.getReport();
        if (report == null) {
            report = "";
        }

        // The report is written under the key Result, and the three dates appear as raw long
        // values, not formatted text.
        String jsonStr =
                "{" +
                        "\"ID\": " + this.getId() + ", " +
                        "\"Type\": " + this.getType() + ", " +
                        "\"Channel\": " + this.getChannel() + ", " +
                        "\"Countdown\": " + this.getCountdown() + ", " +
                        "\"Status\": " + this.getStatus() + ", " +
                        "\"Result\": \"" + report + "\", " +
                        "\"ArrivalDate\": " + this.getArrivalDate() + ", " +
                        "\"PerformedDate\": " + this.getPerformedDate() + ", " +
                        "\"ReportedDate\": " + this.getReportedDate() + ", " +
                        "\"Source\": \"" + this.getSource() + "\"" +
                        " }";

        return jsonStr;
    }

    public long getArrivalDate() {
        return arrivalDate;
    }

    public int getChannel() {
        return channel;
    }

    public int getCountdown() {
        return countdown;
    }

    public long getId() {
        return id;
    }

    public long getPerformedDate() {
        return performedDate;
    }

    public String getReport() {
        return report;
    }

    public long getReportedDate() {
        return reportedDate;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPerformedDate(long performedDate) {
        this.performedDate = performedDate;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setReportedDate(long reportedDate) {
        this.reportedDate = reportedDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
