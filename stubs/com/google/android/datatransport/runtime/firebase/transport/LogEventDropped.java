// Stand-in for the transport runtime's LogEventDropped: its Reason, number being the stored code.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {}

    public enum Reason {
        /**
         * Only INVALID_PAYLOD exists here; the runtime's Reason has other codes too.
         */
        INVALID_PAYLOD(5);

        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
