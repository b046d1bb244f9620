/*
 * Tracking response: rst holds a Home and an Abroad Track, and each Track names a provider and
 * tracking number and carries a list of Log entries with text and times. Setting either Track
 * through the Rst setters also writes 0 into that Track's type field.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class TrackLogsResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public void setRst(Rst rst) {
        this.rst = rst;
    }

    public class Rst {
        public Track Home;
        public Track Abroad;

        public Track getHome() {
            return Home;
        }

        /**
         * Stores the Track and then writes 0 into its type, overwriting any earlier value; a null
         * argument throws NullPointerException because home is dereferenced after the assignment.
         */
        public void setHome(Track home) {
            Home = home;
            home.type = 0;
        }

        public Track getAbroad() {
            return Abroad;
        }

        /**
         * Works like setHome: the Abroad track's type is also forced to 0, so both tracks set this
         * way end up with the same type value.
         */
        public void setAbroad(Track abroad) {
            Abroad = abroad;
            abroad.type = 0;
        }

        /**
         * One shipment as reported for a carrier, with provider, tracking number and its list of
         * Log events; type is public and has no accessor, and the Rst setters are the only shown
         * code that writes it.
         */
        public class Track {
            public String logistic_provider;
            public String logistic_no;
            public ArrayList<Log> trackings;
            public int type;

            public String getLogistic_provider() {
                return logistic_provider;
            }

            public void setLogistic_provider(String logistic_provider) {
                this.logistic_provider = logistic_provider;
            }

            public String getLogistic_no() {
                return logistic_no;
            }

            public void setLogistic_no(String logistic_no) {
                this.logistic_no = logistic_no;
            }

            public ArrayList<Log> getTrackings() {
                return trackings;
            }

            public void setTrackings(ArrayList<Log> trackings) {
                this.trackings = trackings;
            }
        }

        /**
         * A single tracking event: context holds the event text, show_time a display string, and
         * ftime and create_time are kept as raw long values with no conversion in this class.
         */
        public class Log {
            public String id;
            public String logistic_no;
            public String logistic_provider;
            public String context;
            public String show_time;
            public long ftime;
            public long create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogistic_no() {
                return logistic_no;
            }

            public void setLogistic_no(String logistic_no) {
                this.logistic_no = logistic_no;
            }

            public String getLogistic_provider() {
                return logistic_provider;
            }

            public void setLogistic_provider(String logistic_provider) {
                this.logistic_provider = logistic_provider;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public long getFtime() {
                return ftime;
            }

            public void setFtime(long ftime) {
                this.ftime = ftime;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }
}
